/*
 * Lists the child tasks one level below a given task. param1 carries the target level as a string
 * from "2" to "6". getChildTaskList picks the matching endpoint and adds, URL-encoded, the name of
 * every ancestor level from the task record, so deeper levels send longer query strings; it then
 * adds the project number. The request starts from onActivityCreated, so setTaskInfo must be
 * called before then. A missing record or an unknown level ends the method with no request.
 * Pull-to-refresh and load-more are both off, so each instance sends one request for page 1 with
 * up to 1000 items, and the records go to the adapter together with the level.
 */
package com.evvenor.softservice.ui.fragement.task;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.task.ChildTaskListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChildTaskFragment extends BaseLazyLoadFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The values param1 may hold; each picks one list endpoint and how many ancestor task names go
     * into its query.
     */
    public final static String LEVEL_TWO = "2";
    public final static String LEVEL_THREE = "3";
    public final static String LEVEL_FOUR = "4";
    public final static String LEVEL_FIVE = "5";
    public final static String LEVEL_SIX = "6";


    private String mParam1;
    private String mParam2;

    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;

    private ChildTaskListAdapter mChildTaskListAdapter;

    /**
     * Holds the current rows. On a page-1 response it is replaced by the response's own records
     * list rather than copied into.
     */
    private List<TitaTaskInfo.ObjBean.RecordsBean> mTitaTaskList;

    /**
     * 任务数据实体
     */
    private TitaTaskInfo.ObjBean.RecordsBean mTaskInfo;
    public ChildTaskFragment() {
        // Required empty public constructor
    }


    public static ChildTaskFragment newInstance(String param1, String param2) {
        ChildTaskFragment fragment = new ChildTaskFragment();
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
        // Both gestures are turned off, so the layout only hosts the list and nothing here asks
        // for a second page.
        smart_refresh.setEnableLoadmore(false);
        smart_refresh.setEnableRefresh(false);

        recycler_view = findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recycler_view.setLayoutManager(linearLayoutManager);

        // The adapter is created here, before the request is made, because the success callback
        // calls setmList on it.
        mChildTaskListAdapter = new ChildTaskListAdapter(getActivity());
        recycler_view.setAdapter(mChildTaskListAdapter);

    }

    /**
     * Must be set before onActivityCreated, where the list request is made; setting it later does
     * not run the request again.
     */
    public void setTaskInfo(TitaTaskInfo.ObjBean.RecordsBean taskInfo) {
        this.mTaskInfo = taskInfo;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the request each time this callback fires; with a null mTaskInfo it returns without
        // sending.
        getChildTaskList();
    }

    /**
     * 获取子任务列表
     */
    private void getChildTaskList() {
        if (mTaskInfo == null)
            return;

        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("current", 1);
        objectObjectHashMap.put("size", 1000);

        // Example: with param1 "3" the url becomes GET_THREE_TASK_LIST + "?firstleveltask=" +
        // encoded first name + "&twoleveltask=" + encoded second name. Level "6" adds the third,
        // fourth and fifth names the same way.
        String url = "";
        if (LEVEL_TWO.equals(mParam1)) {
            url = HttpSetUitl.GET_TWO_TASK_LIST
                    + "?firstleveltask=" + URLEncoder.encode(mTaskInfo.getFirstleveltask());
        } else if (LEVEL_THREE.equals(mParam1)) {
            url = HttpSetUitl.GET_THREE_TASK_LIST
                    + "?firstleveltask=" + URLEncoder.encode(mTaskInfo.getFirstleveltask())
                    + "&twoleveltask=" + URLEncoder.encode(mTaskInfo.getTwoleveltask());
        } else if (LEVEL_FOUR.equals(mParam1)) {
            url = HttpSetUitl.GET_FOUR_TASK_LIST
                    + "?firstleveltask=" + URLEncoder.encode(mTaskInfo.getFirstleveltask())
                    + "&twoleveltask=" + URLEncoder.encode(mTaskInfo.getTwoleveltask()) + "&threeleveltask=" + URLEncoder.encode(mTaskInfo.getThreeleveltask());
        } else if (LEVEL_FIVE.equals(mParam1)) {
            url = HttpSetUitl.GET_FIVE_TASK_LIST
                    + "?firstleveltask=" + URLEncoder.encode(mTaskInfo.getFirstleveltask())
                    + "&twoleveltask=" + URLEncoder.encode(mTaskInfo.getTwoleveltask()) + "&threeleveltask=" + URLEncoder.encode(mTaskInfo.getThreeleveltask())
                    + "&fourleveltask=" + URLEncoder.encode(mTaskInfo.getFourleveltask());
        } else if (LEVEL_SIX.equals(mParam1)) {
            url = HttpSetUitl.GET_SIX_TASK_LIST
                    + "?firstleveltask=" + URLEncoder.encode(mTaskInfo.getFirstleveltask())
                    + "&twoleveltask=" + URLEncoder.encode(mTaskInfo.getTwoleveltask()) + "&threeleveltask=" + URLEncoder.encode(mTaskInfo.getThreeleveltask())
                    + "&fourleveltask=" + URLEncoder.encode(mTaskInfo.getFourleveltask()) + "&fiveleveltask=" + URLEncoder.encode(mTaskInfo.getFiveleveltask());
        } else {
            // Any other param1, including null, returns here, so the empty url is never posted.
            return;
        }
        // The project number is added without URL encoding, after the level parameters. Every
        // branch that reaches this line has already opened the query with "?", so "&" joins it
        // correctly.
        url += "&projectno=" + mTaskInfo.getProjectno();
        // The paging values go in the JSON body, while the task filters go in the query string.
        OkHttpManager.getInstance().postJson(url, objectObjectHashMap, new CallBackUTF8() {

            @Override
            public void onError(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("getChildTaskList", "result" + result);
                    TitaTaskInfo mTitaTaskInfo = GsonUtil.GsonToBean(result, TitaTaskInfo.class);
                    if (mTitaTaskInfo != null) {
                        if ("200".equals(mTitaTaskInfo.getStatus())) {
                            if (mTitaTaskList == null)
                                mTitaTaskList = new ArrayList<>();

                            List<TitaTaskInfo.ObjBean.RecordsBean> records = mTitaTaskInfo.getObj().getRecords();
                            // The body always asks for page 1, so a response for that page takes
                            // this branch. clear() empties the old list object before the field is
                            // pointed at the new records.
                            if (mTitaTaskInfo.getObj().getCurrent() == 1) {
                                mTitaTaskList.clear();
                                mTitaTaskList = records;
                            } else {
                                mTitaTaskList.addAll(records);
                            }
                            // The adapter receives the level string along with the rows.
                            mChildTaskListAdapter.setmList(mParam1, mTitaTaskList);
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
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_child_task;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
