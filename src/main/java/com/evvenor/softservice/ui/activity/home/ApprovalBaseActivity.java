/*
 * Shows one paged list of pending approval records, choosing the endpoint, column id and title
 * from the integer type passed in the launching intent. onCreate wires the pull-to-refresh layout,
 * the status layout and the adapter, then requests page one. getApprovalList posts a JSON body of
 * entity filters and pager fields. Its callback replaces or appends records and switches the
 * status layout between success, empty and error. Pull-to-refresh and the status layout's retry
 * buttons go back to page one through getListHead, while load-more raises mCurrentPage only while
 * isCanLoadMore holds.
 */
package com.evvenor.softservice.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.home.ApprovalBaseListAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.home.ApprovalDataInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSFactory;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 待审批列表页面--基类
 */
public class ApprovalBaseActivity extends DSBaseActivity {
    /** 列表当前页 */
    private int mCurrentPage = 1;
    /** 一页数据量 */
    public static final int PAGE_SIZE = 20;

    /** 是否可以加载更多 */
    private boolean isCanLoadMore = true;

    /** 智能刷新 */
    private SmartRefreshLayout smart_refresh;

    /**
     * Wraps smart_refresh so the loading, empty, error and success views can be swapped over the
     * list.
     */
    private StatusLayoutManager mStatusLayoutManager;
    private RecyclerView recycler_view;

    /** 待审批Adapter*/
    private ApprovalBaseListAdapter mApprovalBaseListAdapter;

    /**
     * Records handed to the adapter; on page one this reference is replaced by the response's own
     * list, and on later pages the new records are appended to it.
     */
    private List<ApprovalDataInfo.ObjBean.RecordsBean> mApprovalDataInfoList;

    //http服务接口
    private String mStrHttpUrl;

    //请求参数
    private Map<Object, Object> mQueryMap;

    /** 待审批，借款；1264724773692104706，培训；1264724864645586945*/
    private String mColumnid;

    /**
     * Values read from the TYPE_INFO extra; each one selects an endpoint, a column id and a title
     * in onCreate, and is passed to the adapter.
     */
    public static final int TYPE_JIEKUAN = 1;//借款
    public static final int TYPE_TRAIN = 2;//培训
    public static final int TYPE_WUPIN_SHENLING = 3;//物品申领
    public static final int TYPE_WAI_CHU = 4;//外出
    public static final int TYPE_YONG_ZHANG = 5;//用章

    /** 跳转界面需传递Type标志 */
    public static final String TYPE_INFO = "type";

    /** 跳转界面标志，1：借款；2：培训；3：物品申领；4：外出；5：用章*/
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_base);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));

        initTitleView();

        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setOnRefreshLoadmoreListener(mOnRefreshLoadmoreListener);
        recycler_view = findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);

        // Loading is shown first so the screen has a state while the first request is pending.
        mStatusLayoutManager =  DSFactory.getStatusLayoutManager(smart_refresh, mOnStatusChildClickListener);
        mStatusLayoutManager.showLoadingLayout();

        //获取请求服务接口
        Intent mIntent = getIntent();
        // With no extra, or a value outside 1 to 5, no case matches, so mStrHttpUrl, mColumnid and
        // the title are left unset.
        if (mIntent.hasExtra(TYPE_INFO)){
            mType = mIntent.getIntExtra(TYPE_INFO,0);
            switch (mType){
                case TYPE_JIEKUAN:
                    mStrHttpUrl = HttpSetUitl.GET_JIE_KUAN_LIST;//借款
                    mColumnid="1264724773692104706";
                    tv_main_title.setText("借款申请");
                    break;
                case TYPE_TRAIN:
                    mStrHttpUrl = HttpSetUitl.GET_TRAIN_APPLY_LIST;//培训
                    mColumnid="1264724864645586945";
                    tv_main_title.setText("培训申请");
                    break;
                case TYPE_WUPIN_SHENLING:
                    mStrHttpUrl = HttpSetUitl.GET_WU_PIN_SHENLIANG;//物品申领
                    mColumnid="1273070988200632322";
                    tv_main_title.setText("物品申领");
                    break;
                case TYPE_WAI_CHU:
                    mStrHttpUrl = HttpSetUitl.GET_WAI_CHU;//外出
                    mColumnid="1273071224432222209";
                    tv_main_title.setText("外出申请");
                    break;
                case TYPE_YONG_ZHANG:
                    mStrHttpUrl = HttpSetUitl.GET_YONG_ZHANG_LIST;//用章申请
                    mColumnid="1273071351347666945";
                    tv_main_title.setText("用章申请");
                    break;
            }
        }

        /**
         * 待审批列表适配器
         */
        mApprovalBaseListAdapter = new ApprovalBaseListAdapter(this,mType);
        // The adapter is built only after the switch, so it receives the chosen mType, or 0 when
        // no extra was passed.
        recycler_view.setAdapter(mApprovalBaseListAdapter);

        // Sends the first request with mCurrentPage still at 1.
        getApprovalList();
    }

    /**
     * 获取待审批列表数据
     */
    private void getApprovalList(){
        // The body is built once and reused, so later calls only overwrite values; its shape is
        // entity {applicant, columnid, docstatus} and pager {current, size}.
        if (mQueryMap == null){
            mQueryMap = new HashMap<>();
            Map<Object, Object> mMap = new HashMap<>();
            Map<Object, Object> mQtyMap = new HashMap<>();
            mQueryMap.put("entity", mMap);//封装请求参数
            mQueryMap.put("pager", mQtyMap);

        }
        Map<Object, Object> mMap = (Map<Object, Object>) mQueryMap.get("entity");
        Map<Object, Object> mQtyMap = (Map<Object, Object>) mQueryMap.get("pager");
        // The applicant filter is read again on every call from the current user's true name.
        mMap.put("applicant", AccountUtils.getUser().getTrueName());
        mMap.put("columnid", mColumnid);
        mMap.put("docstatus", "0");
        // For example, after two load-more calls current is 3 and size is 20, which asks for
        // records 41 to 60.
        mQtyMap.put("current",mCurrentPage);
        mQtyMap.put("size", PAGE_SIZE);

        OkHttpManager.getInstance().postJson(mStrHttpUrl, mQueryMap, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String object) {
                try {
                    // Both indicators are stopped before parsing, so a failure further down cannot
                    // leave them running.
                    stopRefresh();
                    ApprovalDataInfo mApprovalDataInfo = GsonUtil.GsonToBean(object, ApprovalDataInfo.class);
                    if (mApprovalDataInfo != null){
                        // Status is compared as the string "200"; any other value shows the
                        // server's message and the error layout.
                        if ("200".equals(mApprovalDataInfo.getStatus())){

                            if (mApprovalDataInfoList == null){
                                mApprovalDataInfoList = new ArrayList<>();
                            }

                            // Branches on the page number echoed by the server, not on
                            // mCurrentPage; page one replaces the list and enables load-more only
                            // when pages is above 1, so pages 3 gives true.
                            if (mApprovalDataInfo.getObj().getCurrent() == 1){
                                mApprovalDataInfoList.clear();
                                mApprovalDataInfoList = mApprovalDataInfo.getObj().getRecords();
                                isCanLoadMore = mApprovalDataInfo.getObj().getPages() > 1;
                            }else {
                                // Later pages are appended; when current equals pages, as in page
                                // 3 of 3, further load-more requests stop.
                                mApprovalDataInfoList.addAll(mApprovalDataInfo.getObj().getRecords());
                                if (mApprovalDataInfo.getObj().getCurrent() == mApprovalDataInfo.getObj().getPages()){
                                    isCanLoadMore = false;
                                }
                            }
                            /**
                             * 成功数据返回集合返回
                             */
                            if (mApprovalDataInfoList != null && mApprovalDataInfoList.size() > 0){

                                // Reached only with at least one record; a null or empty records
                                // list falls through to the empty layout instead.
                                mApprovalBaseListAdapter.setmList(mApprovalDataInfoList);

                                mStatusLayoutManager.showSuccessLayout();
                            }else {
                                mStatusLayoutManager.showEmptyLayout();
                            }
                        }else {
                            ZJToastUtil.showShort(mApprovalDataInfo.getMsg());
                            mStatusLayoutManager.showErrorLayout();
                        }
                    }else {
                        mStatusLayoutManager.showErrorLayout();
                    }
                }catch (Exception e){
                    // Any exception while parsing or updating, such as a response with no obj,
                    // ends in the error layout.
                    e.printStackTrace();
                    mStatusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                stopRefresh();
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onComplete(String s) {
                stopRefresh();
                mStatusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * 下拉刷新和加载取消
     */
    private void stopRefresh(){
        // Both are finished because the same request path serves pull-to-refresh and load-more.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadmore();
    }

    /**
     * 获取列表数据
     */
    private void getListHead(){
        //获取列表数据逻辑
        mCurrentPage = 1;
        // Resetting the flag turns paging back on after the previous list reached its last page.
        isCanLoadMore = true;
        /**
         * 获取列表数据
         */
        getApprovalList();
    }

    /**
     * 列表状态布局按钮事件
     */
    private OnStatusChildClickListener mOnStatusChildClickListener = new OnStatusChildClickListener() {

        @Override
        public void onEmptyChildClick(View view) {
            // 列表数据为空事件
            getListHead();
            // The loading view is shown after the request is issued, and the callback later
            // replaces it with the result.
            mStatusLayoutManager.showLoadingLayout();
        }

        @Override
        public void onErrorChildClick(View view) {
            // 列表数据异常点击事件
            getListHead();
            // Retry after an error takes the same path as retry on the empty view, restarting from
            // page one.
            mStatusLayoutManager.showLoadingLayout();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * 监听列表数据刷新和加载
     */
    private OnRefreshLoadmoreListener mOnRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // isCanLoadMore is set from the last response, so the page number only advances while
            // more pages remain.
            if (isCanLoadMore){
                //加载更多列表，逻辑
                mCurrentPage++;
                /**
                 * 获取待审批列表数据
                 */
                getApprovalList();
            }else {
                // Marks the layout as having no more data; onRefresh clears this mark with
                // resetNoMoreData.
                smart_refresh.finishLoadmoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            //刷新列表数据逻辑
            smart_refresh.resetNoMoreData();
            // A refresh always restarts at page one, and the page-one response replaces any
            // appended pages.
            getListHead();
        }
    };

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the back image is handled here; every click first goes through the base class
        // handler.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
