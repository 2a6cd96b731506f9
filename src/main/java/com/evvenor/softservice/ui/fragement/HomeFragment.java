/*
 * Builds the home tab from four RecyclerView sections: a four-column top grid, today's schedule,
 * the user's tasks and unread notices. initView wires the views, shows the loading dialog and
 * fetches only the notice list at start. The schedule and task lists are fetched when their
 * refresh icons are tapped and routed through onViewClick. Each fetch posts JSON through
 * OkHttpManager, parses the reply with GsonUtil and hands the records to that section's adapter.
 * It then sets the section's "more" label and either arms or clears the label's click listener;
 * the shared mLoadingDialog is dismissed from the callbacks of all three requests.
 */
package com.evvenor.softservice.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.HomeTopBlockAdapter;
import com.evvenor.softservice.adapter.MyPaiBanAdapter;
import com.evvenor.softservice.adapter.MyTaskAdapter;
import com.evvenor.softservice.adapter.home.HomeNoticeAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.MsgInfo;
import com.evvenor.softservice.bean.task.TitaProjectInfo;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSDataUtil;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.activity.MainActivity;
import com.evvenor.softservice.ui.activity.NoticeMessageActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseLazyLoadFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Four-column grid built in initView; its adapter is given only the activity, and no list is
     * passed to it from this class.
     */
    private RecyclerView recyclerview_top_block;
    private HomeTopBlockAdapter mHomeTopBlockAdapter;

    /**
     * Today's schedule list, filled only by getTodayProjectList after iv_paiban_refresh is tapped.
     */
    private RecyclerView recycler_paiban;
    private MyPaiBanAdapter mMyPaiBanAdapter;

    /**
     * Task list, filled only by getTaskList after iv_renwu_refresh is tapped.
     */
    private RecyclerView recycler_task;
    private MyTaskAdapter mMyTaskAdapter;

    /**
     * Refresh icons; a tap on any of them goes to onViewClick, which reissues the matching
     * request.
     */
    private ImageView iv_notice_refresh, iv_renwu_refresh, iv_paiban_refresh;
    private TextView tv_home_name;

    /**
     * Notice list, set up in initNoticeView, which initView runs before the first getMsgList.
     */
    private RecyclerView recycler_notice;
    private HomeNoticeAdapter mHomeNoticeAdapter;
    /**
     * Per-section "more" labels and arrows. A label gets a click listener only after its list
     * loads with at least one record, and loses it when a load returns none, so an empty section
     * cannot be opened.
     */
    private TextView tv_more_notice, tv_more_task, tv_more_project;
    private ImageView iv_more_notice, iv_more_task, iv_more_project;


    /**
     * The framework recreates fragments through this no-argument constructor, so arguments go
     * through newInstance's Bundle rather than constructor parameters.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values set with setArguments travel with the fragment when the framework recreates it.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        recyclerview_top_block = findViewById(R.id.recyclerview_top_block);
        // Four spans per row, so the top block items sit four across.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),4);
        recyclerview_top_block.setLayoutManager(manager);
        mHomeTopBlockAdapter = new HomeTopBlockAdapter(getActivity());
        recyclerview_top_block.setAdapter(mHomeTopBlockAdapter);
        mHomeTopBlockAdapter.notifyDataSetChanged();


        recycler_paiban = findViewById(R.id.recycler_paiban);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        recycler_paiban.setLayoutManager(manager1);
        mMyPaiBanAdapter = new MyPaiBanAdapter(getActivity());
        recycler_paiban.setAdapter(mMyPaiBanAdapter);
        // The schedule list starts empty and loads only when this icon is tapped.
        iv_paiban_refresh = findViewById(R.id.iv_paiban_refresh);
        iv_paiban_refresh.setOnClickListener(this);

        recycler_task = findViewById(R.id.recycler_task);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        recycler_task.setLayoutManager(manager2);
        mMyTaskAdapter = new MyTaskAdapter(getActivity());
        recycler_task.setAdapter(mMyTaskAdapter);
        mMyTaskAdapter.notifyDataSetChanged();
        // The task list likewise stays empty until this icon is tapped.
        iv_renwu_refresh = findViewById(R.id.iv_renwu_refresh);
        iv_renwu_refresh.setOnClickListener(this);

        tv_home_name = findViewById(R.id.tv_home_name);

        tv_more_project = findViewById(R.id.tv_more_project);
        iv_more_project = findViewById(R.id.iv_more_project);
        tv_more_task = findViewById(R.id.tv_more_task);
        iv_more_task = findViewById(R.id.iv_more_task);

        // The greeting is set only for a logged-in user; otherwise the layout's own text stays.
        if (AccountUtils.isLogin()) {
            tv_home_name.setText("Hello," + AccountUtils.getUser().getTrueName());
        }

        // Shown before the first notice load; getMsgList's callbacks are what dismiss it.
        mLoadingDialog.show();
        // Must run before getMsgList, because that request's callbacks write to
        // mHomeNoticeAdapter, tv_more_notice and iv_more_notice.
        initNoticeView();
        getMsgList();
    }

    private void initNoticeView() {
        recycler_notice = findViewById(R.id.recycler_notice);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_notice.setLayoutManager(manager);
        iv_notice_refresh = findViewById(R.id.iv_notice_refresh);
        iv_notice_refresh.setOnClickListener(this);
        tv_more_notice = findViewById(R.id.tv_more_notice);
        iv_more_notice = findViewById(R.id.iv_more_notice);

        mHomeNoticeAdapter = new HomeNoticeAdapter(getActivity());
        recycler_notice.setAdapter(mHomeNoticeAdapter);
    }

    /**
     * 获取未读公告列表,最多显示4条
     */
    private void getMsgList() {
        // Body shape: {entity: {columnid, readlist, docstatus}, pager: {current, size, sortProps:
        // [{key, value}]}}, with paging values sent as strings.
        Map<Object, Object> map = new HashMap<>();
        Map<String, Object> entity = new HashMap<>();
        Map<String, Object> pager = new HashMap<>();

        map.put("entity", entity);
        map.put("pager", pager);

        //公告id
        entity.put("columnid", "1264725273699278850");

        //用户id
        entity.put("readlist", AccountUtils.sUserId);

        //1是已读  0是未读
        entity.put("docstatus", "0");

        //默认当前第一页
        pager.put("current", String.valueOf(1));

        //默认每页数量
        pager.put("size", String.valueOf(20));

        //createTime降序
        Map<String, Object> sortProp = new HashMap<>();
        sortProp.put("key", "createTime");
        sortProp.put("value", false);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(sortProp);
        pager.put("sortProps", list);

        // The reply's obj.records drive the notice section; up to 20 records are asked for, but at
        // most four are shown.
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_MSG_LIST, map, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // Unlike the schedule and task replies, no status field is checked, so any
                    // parsed body is used. A null obj throws inside this try and is only printed.
                    MsgInfo msgInfo = GsonUtil.GsonToBean(result, MsgInfo.class);
                    mLoadingDialog.dismiss();
                    if (msgInfo != null) {
                        List<MsgInfo.ObjBean.RecordsBean> list = msgInfo.getObj().getRecords();
                        if (list!=null && list.size()>0)
                        {
                            tv_more_notice.setText("查看更多");
                            // Records arrive newest first, so 7 records give subList(0, 4), the
                            // four newest, while 3 records are passed whole.
                            if(list.size()>4){
                                mHomeNoticeAdapter.setmList(list.subList(0, 4));
                            }else{
                                mHomeNoticeAdapter.setmList(list);
                            }

                            iv_more_notice.setVisibility(View.VISIBLE);
                            tv_more_notice.setOnClickListener(HomeFragment.this);
                        }
                        else
                        {
                            // Empty or missing records: the label shows the empty text, the arrow
                            // is hidden and the listener is removed.
                            tv_more_notice.setText("暂无项目");
                            iv_more_notice.setVisibility(View.GONE);
                            tv_more_notice.setOnClickListener(null);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete(String result) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取今日派班列表
     */
    private void getTodayProjectList(){
        // Paging goes in the JSON body as numbers, while the filters go in the query string.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("current", 1);
        paramsMap.put("size", 20);

        StringBuilder stringBuilder = new StringBuilder();
        // starttime and cutofftime are each filled by their own getDateTimeAll() call and appended
        // without encoding.
        stringBuilder.append("&starttime=").append(DSDataUtil.getDateTimeAll())
                .append("&cutofftime=").append(DSDataUtil.getDateTimeAll());
        // The true name is URL-encoded, so "A B" becomes "A+B". getUser() must be non-null here,
        // since no login check comes first.
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_TODAY_PROJECT_LIST + "?projectmembers=" +
                URLEncoder.encode(AccountUtils.getUser().getTrueName())+stringBuilder.toString(), paramsMap, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // The dialog is dismissed before parsing, so it hides even if GsonToBean or
                    // getObj() throws.
                    mLoadingDialog.dismiss();
                    Log.d("getTodayProjectList", "result" + result);

                    TitaProjectInfo projectInfo = GsonUtil.GsonToBean(result, TitaProjectInfo.class);
                    if (projectInfo != null) {
                        // Status is compared as the string "200". Any other status shows the
                        // server's msg as a toast and leaves the list and label as they were.
                        if("200".equals(projectInfo.getStatus())){
                            List<TitaProjectInfo.ObjBean.RecordsBean> recordsBeans1 = projectInfo.getObj().getRecords();
                            if (recordsBeans1!=null && recordsBeans1.size()>0)
                            {
                                tv_more_project.setText("查看更多");
                                // Every returned record goes to the adapter; there is no four-item
                                // cap like the notice list's.
                                mMyPaiBanAdapter.setmList(recordsBeans1);
                                iv_more_project.setVisibility(View.VISIBLE);
                                tv_more_project.setOnClickListener(HomeFragment.this);
                            }
                            else
                            {
                                tv_more_project.setText("暂无项目");
                                iv_more_project.setVisibility(View.GONE);
                                tv_more_project.setOnClickListener(null);
                            }
                        }else{
                            ZJToastUtil.showShort(projectInfo.getMsg());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete(String result) {
                mLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 获取我的任务列表
     */
    private void getTaskList(){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("current", 1);
        paramsMap.put("size", 20);

        StringBuilder stringBuilder = new StringBuilder();
        // tkcompletionrate is sent as a literal "-", and startdate and enddate each come from a
        // separate getDateTimeAll() call.
        stringBuilder
                .append("&startdate=").append(DSDataUtil.getDateTimeAll())
                .append("&enddate=").append(DSDataUtil.getDateTimeAll())
                .append("&tkcompletionrate=").append("-");
        // The executor filter is the URL-encoded true name, built the same way as projectmembers
        // in getTodayProjectList.
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_PROJECT_TASK_INFO + "?executor=" +
                URLEncoder.encode(AccountUtils.getUser().getTrueName())+stringBuilder.toString(), paramsMap, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    mLoadingDialog.dismiss();
                    Log.d("getTaskList", "result" + result);

                    TitaTaskInfo titaTaskInfo = GsonUtil.GsonToBean(result, TitaTaskInfo.class);
                    if (titaTaskInfo != null) {
                        // A non-"200" status toasts msg and keeps the previous task list on
                        // screen.
                        if("200".equals(titaTaskInfo.getStatus())){
                            List<TitaTaskInfo.ObjBean.RecordsBean> recordsBeans = titaTaskInfo.getObj().getRecords();
                            if (recordsBeans!=null && recordsBeans.size()>0)
                            {
                                tv_more_task.setText("查看更多");
                                mMyTaskAdapter.setmList(recordsBeans);

                                iv_more_task.setVisibility(View.VISIBLE);
                                tv_more_task.setOnClickListener(HomeFragment.this);
                            }
                            else
                            {
                                // The task section's empty text differs from the schedule's; both
                                // hide the arrow and drop the listener.
                                tv_more_task.setText("暂无任务");
                                iv_more_task.setVisibility(View.GONE);
                                tv_more_task.setOnClickListener(null);
                            }
                        }else{
                            ZJToastUtil.showShort(titaTaskInfo.getMsg());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete(String result) {
                mLoadingDialog.dismiss();
            }
        });

    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // The "more" ids reach here only while their listeners are armed by a non-empty load.
        switch (v.getId()) {
            case R.id.iv_notice_refresh:
                // Only the notice refresh shows the dialog first; the task and schedule refreshes
                // start without it, though their callbacks still dismiss it.
                mLoadingDialog.show();
                getMsgList();
                break;
            case R.id.iv_renwu_refresh:
                getTaskList();
                break;
            case R.id.iv_paiban_refresh:
                getTodayProjectList();
                break;
            case R.id.tv_more_notice:
                startActivity(new Intent(getActivity(), NoticeMessageActivity.class));
                break;
            case R.id.tv_more_project:
                    // The cast assumes the host is MainActivity; the null check covers a fragment
                    // no longer attached to an activity.
                    MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity!=null){
                    mainActivity.seeMoreProject();
                }
                break;
            case R.id.tv_more_task:
                MainActivity activity = (MainActivity) getActivity();
                if (activity!=null){
                    activity.seeMoreTask();
                }
                break;
        }
    }

    @Override
    protected int setContentView() {
        // Every id looked up in initView and initNoticeView must exist in this layout.
        return R.layout.home_fragment;
    }

}
