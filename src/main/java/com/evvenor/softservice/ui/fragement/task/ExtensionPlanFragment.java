/*
 * Lists in-progress tasks assigned to the signed-in user, filtered by an end date on a chosen day.
 * onChangeDate stores the day and, once the views exist, starts again from page 1 through
 * getListHead. getTaskList turns the day into a midnight timestamp and builds the query from the
 * user's true name, that timestamp and a fixed status; it posts the paging values as the JSON
 * body. A page-1 response replaces the list, later pages are appended, and isCanLoadMore is
 * cleared when the last page arrives. Every callback path stops the refresh and load-more
 * indicators. Load-more is turned off in initView, so paging past page 1 happens only if it is
 * turned back on.
 */
package com.evvenor.softservice.ui.fragement.task;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.task.ExtensionPlanListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSDataUtil;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ExtensionPlanFragment extends BaseLazyLoadFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;

    private ExtensionPlanListAdapter mExtensionPlanListAdapter;
    private List<TitaTaskInfo.ObjBean.RecordsBean> mTitaTaskList;

    /**
     * The day filter. After getTaskList has run, it holds a value containing "00:00:00", so the
     * suffix is added once and then stays.
     */
    private String mCurrentDate;
    //当前加载页面
    private int mCurrentPage = 1;
    //是否可以继续加在更多
    private boolean isCanLoadMore = true;


    public ExtensionPlanFragment() {
        // Required empty public constructor
    }

    public static ExtensionPlanFragment newInstance(String param1, String param2) {
        ExtensionPlanFragment fragment = new ExtensionPlanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setEnableLoadmore(false);

        recycler_view = findViewById(R.id.recycler_view);
        // The listener is attached before getListHead runs, so a refresh can follow the first
        // load.
        smart_refresh.setOnRefreshLoadmoreListener(mOnRefreshLoadmoreListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recycler_view.setLayoutManager(linearLayoutManager);

        mExtensionPlanListAdapter = new ExtensionPlanListAdapter(getActivity());
        recycler_view.setAdapter(mExtensionPlanListAdapter);

        getListHead();
    }

    /**
     * Refresh clears the no-more-data state and starts again from page 1. Load-more moves
     * mCurrentPage forward only while isCanLoadMore is true; otherwise it tells the layout there
     * is nothing more.
     */
    private OnRefreshLoadmoreListener mOnRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            smart_refresh.resetNoMoreData();
            getListHead();
        }

        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            if (isCanLoadMore) {
                mCurrentPage++;
                getTaskList();
            } else {
                smart_refresh.finishLoadmoreWithNoMoreData();
            }
        }
    };

    /**
     * A null or empty date returns early, but the field is already overwritten, so the next
     * getTaskList falls back to DSDataUtil.getDateTime(). Before initView, smart_refresh is null,
     * so only the date is stored, and initView's own getListHead uses it.
     */
    public void onChangeDate(String date) {
        mCurrentDate = date;
        if (mCurrentDate == null || mCurrentDate.length() <= 0)
            return;
        if (smart_refresh != null)
            getListHead();
    }

    /**
     * Resets the paging state before fetching, so a refresh or date change does not carry on from
     * an older page.
     */
    private void getListHead() {
        mCurrentPage = 1;
        isCanLoadMore = true;
        getTaskList();

    }


    /**
     * Finishes both indicators whichever one was active, so every callback can call it.
     */
    private void stopRefresh() {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadmore();
    }

    private void getTaskList() {
        Map map = new HashMap();
        map.put("current", mCurrentPage);
        map.put("size", 1000);

        // Example: onChangeDate("D") gives mCurrentDate "D 00:00:00". A value that already
        // contains "00:00:00" anywhere is sent unchanged.
        if (mCurrentDate == null || mCurrentDate.length() == 0)
            mCurrentDate = DSDataUtil.getDateTime() + " 00:00:00";

        if (mCurrentDate != null && !mCurrentDate.contains("00:00:00")) {
            mCurrentDate += " 00:00:00";
        }
        // tkcompletionrate is always sent as the fixed value "-".
        String enddateParam = "&enddateBT2=" + URLEncoder.encode(mCurrentDate) + "&tkcompletionrate=-";

        String taskstatus = "&taskstatus=" + URLEncoder.encode("进行中");

        // The executor is the current account's true name, URL-encoded. The query order is
        // executor, end date, completion rate, then status.
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_PROJECT_TASK_INFO
                + "?executor=" + URLEncoder.encode(AccountUtils.getUser().getTrueName()) + enddateParam + taskstatus, map, new CallBackUTF8() {

            @Override
            public void onError(Call call, IOException e) {
                stopRefresh();
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("getTaskList", "result" + result);
                    stopRefresh();
                    TitaTaskInfo mTitaTaskInfo = GsonUtil.GsonToBean(result, TitaTaskInfo.class);
                    if (mTitaTaskInfo != null) {
                        if ("200".equals(mTitaTaskInfo.getStatus())) {
                            if (mTitaTaskList == null)
                                mTitaTaskList = new ArrayList<>();

                            List<TitaTaskInfo.ObjBean.RecordsBean> records = mTitaTaskInfo.getObj().getRecords();
                            // Example with pages = 3: page 1 replaces the list, page 2 is
                            // appended, and page 3 is appended and sets isCanLoadMore to false.
                            // The next load-more then calls finishLoadmoreWithNoMoreData instead
                            // of sending a request.
                            if (mTitaTaskInfo.getObj().getCurrent() == 1) {
                                mTitaTaskList.clear();
                                mTitaTaskList = records;
                            } else {
                                mTitaTaskList.addAll(records);
                                if (mTitaTaskInfo.getObj().getCurrent() == mTitaTaskInfo.getObj().getPages()) {
                                    isCanLoadMore = false;
                                }
                            }
                            // The adapter receives the whole list every time, not only the newly
                            // added page.
                            mExtensionPlanListAdapter.setmList(mTitaTaskList);
                        } else {
                            ZJToastUtil.showShort(mTitaTaskInfo.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onComplete(String result) {
                // Stops the indicators again. The calls in onSuccess and onError repeat it, so the
                // spinner ends on whichever path the callback takes.
                stopRefresh();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_extension_plan;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
