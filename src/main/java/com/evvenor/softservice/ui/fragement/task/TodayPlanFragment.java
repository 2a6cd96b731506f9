/*
 * Lists the signed-in user's tasks for one day in a pull-to-refresh RecyclerView. initView wires
 * the refresh layout, adapter and status layout and then loads. Every reload goes through
 * getListHead, which resets paging before getTaskList posts a query filtered by the user's name
 * and the chosen day. Returned records replace or extend mTitaTaskList, which is handed to
 * TodayPlanListAdapter while the status layout switches to success, empty or error. onChangeDate
 * lets the host pick another day; with no date set, the request falls back to
 * DSDataUtil.getDateTime().
 */
package com.evvenor.softservice.ui.fragement.task;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.task.TodayPlanListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSDataUtil;
import com.evvenor.softservice.tools.DSFactory;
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

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

public class TodayPlanFragment extends BaseLazyLoadFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private StatusLayoutManager mStatusLayoutManager;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private TodayPlanListAdapter mTodayPlanListAdapter;

    private String mParam1;
    private String mParam2;

    /**
     * Tasks collected across pages; page 1 replaces it with the response list, and later pages
     * append to it.
     */
    private List<TitaTaskInfo.ObjBean.RecordsBean> mTitaTaskList;
    /**
     * Reset to true by getListHead and set false once the page received equals the server's page
     * count.
     */
    private boolean isCanLoadMore = true;
    private int mCurrentPage = 1;
    /**
     * Day used as both start and end of the query; getTaskList fills it when empty and makes it
     * end in " 00:00:00".
     */
    private String mCurrentDate;

    /**
     * Empty and error views both retry from page 1 and switch back to the loading view.
     */
    private OnStatusChildClickListener mOnStatusChildClickListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            getListHead();
            mStatusLayoutManager.showLoadingLayout();
        }

        @Override
        public void onErrorChildClick(View view) {
            getListHead();
            mStatusLayoutManager.showLoadingLayout();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    private OnRefreshLoadmoreListener mOnRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Clears any no-more-data state on the refresh layout before reloading from page 1.
            smart_refresh.resetNoMoreData();
            getListHead();
        }

        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {

        }
    };

    /**
     * Android recreates fragments through this constructor and restores state from the arguments
     * Bundle, so setup belongs in newInstance.
     */
    public TodayPlanFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TodayPlanFragment.
     */
    public static TodayPlanFragment newInstance(String param1, String param2) {
        TodayPlanFragment fragment = new TodayPlanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created with the plain constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected void initView() {
        smart_refresh = findViewById(R.id.smart_refresh);
        recycler_view = findViewById(R.id.recycler_view);

        smart_refresh.setOnRefreshLoadmoreListener(mOnRefreshLoadmoreListener);
        // Pull-up loading is off, so only the first page of 20 is ever requested from this screen.
        smart_refresh.setEnableLoadmore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        mTodayPlanListAdapter = new TodayPlanListAdapter(getActivity());
        recycler_view.setAdapter(mTodayPlanListAdapter);

        mStatusLayoutManager = DSFactory.getStatusLayoutManager(smart_refresh, mOnStatusChildClickListener);

        getListHead();
        mStatusLayoutManager.showLoadingLayout();
    }

    /**
     * A null or empty date sends no request but still clears the field, so the next load falls
     * back to the default date.
     */
    public void onChangeDate(String date) {
        mCurrentDate = date;
        if (mCurrentDate != null && mCurrentDate.length() > 0) {
            getListHead();
            mStatusLayoutManager.showLoadingLayout();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_today_plan;
    }


    /**
     * Every reload starts over from page 1 and re-enables further loading.
     */
    private void getListHead() {
        mCurrentPage = 1;
        isCanLoadMore = true;
        getTaskList();
    }


    /**
     * Ends both the refresh and load-more animations, whichever is running.
     */
    private void stopRefresh() {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadmore();
    }


    private void getTaskList() {
        Map<String, Object> param = new HashMap<>();
        // mCurrentPage is only set by getListHead, so requests sent from here ask for page 1.
        param.put("current", mCurrentPage);
        param.put("size", 20);
        if (mCurrentDate == null || mCurrentDate.length() == 0) {
            mCurrentDate = DSDataUtil.getDateTime();
        }

        // A plain day such as "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00"; a value that already
        // contains "00:00:00" is kept as is.
        if (!mCurrentDate.contains("00:00:00")) {
            mCurrentDate = mCurrentDate + " 00:00:00";
        }
        // Start and end are the same value, so the query covers one day.
        String urlParams = "&startdate=" + mCurrentDate + "&enddate=" + mCurrentDate + "&tkcompletionrate=-";
        // The executor filter is the signed-in user's true name, URL-encoded, so
        // AccountUtils.getUser() must return a user here.
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_PROJECT_TASK_INFO + "?executor=" + URLEncoder.encode(AccountUtils.getUser().getTrueName()) + urlParams, param, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("getTaskList", "result" + result);
                    stopRefresh();
                    TitaTaskInfo taskInfo = GsonUtil.GsonToBean(result, TitaTaskInfo.class);
                    if (taskInfo != null) {
                        if ("200".equals(taskInfo.getStatus())) {
                            if (mTitaTaskList == null) {
                                mTitaTaskList = new ArrayList<>();
                            }
                            List<TitaTaskInfo.ObjBean.RecordsBean> list = taskInfo.getObj().getRecords();
                            // Example: with pages = 3, a response for current = 3 is appended to
                            // the list and sets isCanLoadMore to false; a response for current = 1
                            // replaces the list.
                            if (taskInfo.getObj().getCurrent() == 1) {
                                mTitaTaskList.clear();
                                mTitaTaskList = list;
                            } else {
                                mTitaTaskList.addAll(list);
                                if (taskInfo.getObj().getCurrent() == taskInfo.getObj().getPages()) {
                                    isCanLoadMore = false;
                                }
                            }
                            // A page-1 response with null or empty records shows the empty view.
                            if (mTitaTaskList != null && mTitaTaskList.size() > 0) {
                                mTodayPlanListAdapter.setmList(mTitaTaskList);
                                mStatusLayoutManager.showSuccessLayout();
                            } else {
                                mStatusLayoutManager.showEmptyLayout();
                            }
                        } else {
                            // Non-"200" status: show the server's message and the retryable error
                            // view.
                            ZJToastUtil.showShort(taskInfo.getMsg());
                            mStatusLayoutManager.showErrorLayout();
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or null-access exception ends in the error view.
                    e.printStackTrace();
                    mStatusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Network or I/O failure: stop both animations and show the error view.
                stopRefresh();
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onComplete(String result) {
                stopRefresh();
                mStatusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    public void onDetach() {
        // Only forwards to the superclass; nothing is released here.
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
