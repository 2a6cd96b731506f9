/*
 * A paged list of notices. It posts a filter, a page number, a page size of 20 and a `createTime`
 * sort. The first page replaces the list, later pages append to it, and the page count from the
 * server decides whether load-more may run again. A status layout swaps between loading, list,
 * empty and error views. The empty and error views both offer a retry from page 1.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.home.HomeNoticeAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.MsgInfo;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import okhttp3.Call;
import okhttp3.Response;

//通知公告：公告栏目的全部公告（已读和未读），新的在前，分页加载
public class NoticeMessageActivity extends DSBaseActivity implements OnRefreshLoadmoreListener, OnStatusChildClickListener {
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page number of the next request, and it is sent as the pager's "current" value.
     */
    private int mCurrentPage = 1;
    /**
     * Cleared once the server reports the last page, and reset to true by a reload from page 1.
     */
    private boolean isCanLoadMore = true;
    private SmartRefreshLayout smart_refresh;
    private StatusLayoutManager mStatusLayoutManager;
    private HomeNoticeAdapter mHomeNoticeAdapter;
    /**
     * Holds every record from page 1 up to the last page loaded.
     */
    private final List<MsgInfo.ObjBean.RecordsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_message);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        initTitleView();
        tv_main_title.setText("通知公告");
        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setOnRefreshLoadmoreListener(this);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mHomeNoticeAdapter = new HomeNoticeAdapter(this);
        recycler_view.setAdapter(mHomeNoticeAdapter);
        mStatusLayoutManager = DSFactory.getStatusLayoutManager(smart_refresh, this);
        // The loading view stays until the first reply picks the success, empty or error view.
        mStatusLayoutManager.showLoadingLayout();
        getMsgList();
    }

    private void getMsgList() {
        Map<String, Object> entity = new HashMap<>();
        // The list is filtered by one fixed column id.
        entity.put("columnid", "1264725273699278850");
        Map<String, Object> sort = new HashMap<>();
        sort.put("key", "createTime");
        // With `createTime` as the key, false asks for descending order, so newer notices come
        // first.
        sort.put("value", false);
        Map<String, Object> pager = new HashMap<>();
        pager.put("current", mCurrentPage);
        pager.put("size", PAGE_SIZE);
        pager.put("sortProps", Collections.singletonList(sort));
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_MSG_LIST, entity, pager, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                // Both the refresh and the load-more animations are stopped, because this request
                // may have been started by either.
                stopRefresh();
                MsgInfo msgInfo = GsonUtil.GsonToBean(result, MsgInfo.class);
                // A parse failure or a non-"200" status shows the error view. Rows already in
                // `mList` are kept.
                if (msgInfo == null || !"200".equals(msgInfo.getStatus())) {
                    if (msgInfo != null) {
                        ZJToastUtil.showShort(msgInfo.getMsg());
                    }
                    mStatusLayoutManager.showErrorLayout();
                    return;
                }
                MsgInfo.ObjBean obj = msgInfo.getObj();
                // 第一页替换，之后追加，最后一页后不再加载更多
                if (obj.getCurrent() == 1) {
                    mList.clear();
                }
                mList.addAll(obj.getRecords());
                // For example, with current 2 of 3 pages more can load; at 3 of 3 the next
                // load-more shows no more data.
                isCanLoadMore = obj.getCurrent() < obj.getPages();
                // The adapter gets a copy, so later changes to `mList` do not touch the list it is
                // showing.
                mHomeNoticeAdapter.setmList(new ArrayList<>(mList));
                if (mList.isEmpty()) {
                    mStatusLayoutManager.showEmptyLayout();
                } else {
                    mStatusLayoutManager.showSuccessLayout();
                }
            }

            @Override
            public void onComplete(String result) {
                // This path is treated like a network error and shows the error view.
                onError(null, null);
            }

            @Override
            public void onError(Call call, IOException e) {
                stopRefresh();
                mStatusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Either call is harmless when that animation is not running.
     */
    private void stopRefresh() {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadmore();
    }

    /** 从第一页重新加载 */
    private void getListHead() {
        // Resetting both lets the page-1 reply clear the list and work out load-more again.
        mCurrentPage = 1;
        isCanLoadMore = true;
        getMsgList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This clears the "no more data" footer state so load-more works again after a refresh.
        smart_refresh.resetNoMoreData();
        getListHead();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isCanLoadMore) {
            // The page is incremented before the request. The reply's current page then decides
            // whether the list is cleared or appended.
            mCurrentPage++;
            getMsgList();
        } else {
            // No request is sent; the footer just shows that there is no more data.
            smart_refresh.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onEmptyChildClick(View view) {
        // A retry shows the loading view first, then reloads from page 1.
        mStatusLayoutManager.showLoadingLayout();
        getListHead();
    }

    @Override
    public void onErrorChildClick(View view) {
        // A tap on the error view retries in the same way as a tap on the empty view.
        onEmptyChildClick(view);
    }

    @Override
    public void onCustomerChildClick(View view) {
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
