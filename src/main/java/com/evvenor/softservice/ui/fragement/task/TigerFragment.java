/*
 * Shows one year's list in a pull-to-refresh RecyclerView: either project profit-and-loss records
 * or personal performance records, chosen by an int type passed in the fragment arguments.
 * newInstance stores the type and year in the Bundle, and initView reads them back, wires the
 * refresh layout, adapter and status layout, then makes the first request. Every load goes through
 * getDataList, which shows the loading view and uses mType to pick one of two POST requests. Their
 * callbacks parse the JSON, hand the records to the shared TigerListAdapter and switch the status
 * layout to success, empty or error. setYear lets the host change the year and reload.
 */
package com.evvenor.softservice.ui.fragement.task;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.TigerListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.task.PersonalPerformance;
import com.evvenor.softservice.bean.task.ProejectProfitAndLossInfo;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

public class TigerFragment extends BaseLazyLoadFragment {

    /**
     * Bundle keys used by newInstance to write and by initView and setYear to read or update the
     * type and year.
     */
    private static final String TYPE_INFO = "type_info";
    private static final String YEAR_INFO = "year_info";
    /**
     * Accepted values for mType; any other value makes getDataList show the loading layout without
     * sending a request, so it stays on loading.
     */
    public static final int TYPE_PROJECT_PROFIT_LOSS = 10;
    public static final int TYPE_PERSONAL_PERFORMANCE = 11;
    private int mType;

    private SmartRefreshLayout smart_refresh;
    private StatusLayoutManager mStatusLayoutManager;
    private RecyclerView recycler_view;
    private TigerListAdapter mTigerListAdapter;

    /**
     * Most recent profit-and-loss records; each successful response replaces the reference with
     * the server's list, so it may become null.
     */
    private List<ProejectProfitAndLossInfo.ObjBean.RecordsBean> mProfitAndLossList;

    /**
     * Sent as the page size for profit-and-loss so one request asks for every record; personal
     * performance sends 1000 instead.
     */
    private static final int PAGE_SIZE = Integer.MAX_VALUE;
    /**
     * Only read here, never advanced, so both requests always ask for page 1.
     */
    private int mCurrentPage = 1;
    /**
     * Year value sent as the ymweek query parameter; it must be non-null when a request is built,
     * because URLEncoder.encode reads its characters.
     */
    private String syear;

    /**
     * Tapping the empty or error view retries the same load as a pull-to-refresh; the custom child
     * has no action.
     */
    private OnStatusChildClickListener mOnStatusChildClickListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            getDataList();
        }

        @Override
        public void onErrorChildClick(View view) {
            getDataList();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * Load-more is disabled in initView, so only pull-to-refresh reaches this listener.
     */
    private OnRefreshLoadmoreListener mOnRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getDataList();
        }

        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
        }
    };


    public static TigerFragment newInstance(int type, String syear) {
        TigerFragment fragment = new TigerFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_INFO, type);
        args.putString(YEAR_INFO, syear);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.tiger_fragment;
    }

    @Override
    protected void initView() {
        // Assumes the fragment was built through newInstance; without arguments, getArguments() is
        // null and this throws.
        mType = getArguments().getInt(TYPE_INFO);
        syear = getArguments().getString(YEAR_INFO);

        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setOnRefreshLoadmoreListener(mOnRefreshLoadmoreListener);
        // Each request fetches the whole list at once, so there is no second page to pull up for.
        smart_refresh.setEnableLoadmore(false);

        recycler_view = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager1);
        mTigerListAdapter = new TigerListAdapter(getActivity());
        recycler_view.setAdapter(mTigerListAdapter);
        mTigerListAdapter.notifyDataSetChanged();


        // Must be created before getDataList runs, since every load starts by calling
        // showLoadingLayout on it.
        mStatusLayoutManager = DSFactory.getStatusLayoutManager(smart_refresh, mOnStatusChildClickListener);

        getDataList();
    }

    /**
     * Writing the year back into the arguments means a recreated view, whose initView reads
     * YEAR_INFO again, loads the new year instead of the old one. Call only after initView,
     * because getDataList needs mStatusLayoutManager.
     */
    public void setYear(String date) {
        syear = date;
        getArguments().putString(YEAR_INFO, date);
        getDataList();
    }

    private void getDataList() {
        mStatusLayoutManager.showLoadingLayout();
        if (this.mType == TYPE_PROJECT_PROFIT_LOSS) {
            getProejectProfitAndLossList();
        } else if (this.mType == TYPE_PERSONAL_PERFORMANCE) {
            getPersonalPerformanceList(syear);
        }

    }

    /**
     * Asks for page 1 with up to 1000 records for the given year, plus a fixed columnid in the
     * query string. URLEncoder turns spaces into '+' and escapes reserved characters, so the year
     * can be any text.
     */
    private void getPersonalPerformanceList(String year) {
        Map<String, Object> param = new HashMap<>();
        param.put("current", mCurrentPage);
        param.put("size", 1000);
        DSDataUtil.getPastDate(7, Calendar.getInstance().getTime());
        String urlParams = "?ymweek=" + URLEncoder.encode(year) + "&columnid=1264806095605321730";
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_PERSONAL_PERFORMANCE + urlParams, param, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {

                try {
                    // Stopping the refresh spinner first means it stops even if parsing below
                    // throws.
                    smart_refresh.finishRefresh();
                    PersonalPerformance performance = GsonUtil.GsonToBean(result, PersonalPerformance.class);
                    if (performance != null) {
                        // Status arrives as a string; any value other than "200" shows the
                        // server's message and the error view, whose tap retries.
                        if ("200".equals(performance.getStatus())) {
                            // Null or empty records show the empty view instead of an empty list.
                            if (performance.getObj().getRecords() != null && performance.getObj().getRecords().size() > 0) {
                                mTigerListAdapter.setPersonalList(performance.getObj().getRecords());
                                mStatusLayoutManager.showSuccessLayout();
                            } else {
                                mStatusLayoutManager.showEmptyLayout();
                            }
                        } else {
                            ZJToastUtil.showShort(performance.getMsg());
                            mStatusLayoutManager.showErrorLayout();
                        }
                    }

                } catch (Exception e) {
                    // Any exception here, including a NullPointerException from a response without
                    // obj, ends in the error view.
                    e.printStackTrace();
                    mStatusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Network or I/O failure: stop the spinner and show the retryable error view.
                smart_refresh.finishRefresh();
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onComplete(String result) {
                smart_refresh.finishRefresh();
                mStatusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Same flow as the performance request, but only ymweek is sent in the query and the size is
     * PAGE_SIZE.
     */
    private void getProejectProfitAndLossList() {
        Map<String, Object> param = new HashMap<>();
        param.put("current", mCurrentPage);
        param.put("size", PAGE_SIZE);
        DSDataUtil.getPastDate(7, Calendar.getInstance().getTime());
        String urlParams = "?ymweek=" + URLEncoder.encode(syear);
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_PROJECT_PROFIT_LOSS + urlParams, param, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {

                try {
                    // Logs the full response body at debug level.
                    Log.d("tiger", "getProejectProfitAndLossList   result = " + result);
                    smart_refresh.finishRefresh();
                    ProejectProfitAndLossInfo profitAndLossInfo = GsonUtil.GsonToBean(result, ProejectProfitAndLossInfo.class);
                    if (profitAndLossInfo != null) {
                        if ("200".equals(profitAndLossInfo.getStatus())) {
                            // After clearing, the field is pointed at the response's own records
                            // list, so the list created here is dropped whenever records are
                            // returned.
                            if (mProfitAndLossList == null) {
                                mProfitAndLossList = new ArrayList<>();
                            }
                            mProfitAndLossList.clear();
                            mProfitAndLossList = profitAndLossInfo.getObj().getRecords();
                            // A null or empty records list shows the empty view.
                            if (mProfitAndLossList != null && mProfitAndLossList.size() > 0) {
                                mTigerListAdapter.setmProfitAndLossList(mProfitAndLossList, true);
                                mStatusLayoutManager.showSuccessLayout();
                            } else {
                                mStatusLayoutManager.showEmptyLayout();
                            }

                        } else {
                            // Non-"200" status: show the error view and the server's message.
                            mStatusLayoutManager.showErrorLayout();
                            ZJToastUtil.showShort(profitAndLossInfo.getMsg());
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    mStatusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                smart_refresh.finishRefresh();
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onComplete(String result) {
                smart_refresh.finishRefresh();
                mStatusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Only forwards to the superclass; all setup happens in initView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
