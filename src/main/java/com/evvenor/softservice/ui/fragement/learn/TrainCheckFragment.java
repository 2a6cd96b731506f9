/*
 * Shows a scrollable list of check records fetched once from the server. initView, which the base
 * fragment invokes, wires a vertical RecyclerView to a CheckListAdapter and then requests the
 * first page. The response is parsed with Gson; on status "200" its records replace the adapter's
 * list, and any other status shows the server message as a short toast. The training record passed
 * in through setTrainInfo is kept on the fragment, but the request body is built only from fixed
 * paging values.
 */
package com.evvenor.softservice.ui.fragement.learn;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.learn.CheckListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.learn.CheckInfo;
import com.evvenor.softservice.bean.learn.TrainInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class TrainCheckFragment extends BaseLazyLoadFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private RecyclerView recycler_view;

    private CheckListAdapter mCheckListAdapter;

    /**
     * Set from outside through setTrainInfo after construction, not through the arguments bundle,
     * so it lives only on this instance.
     */
    TrainInfo.ObjBean.RecordsBean mTrainInfo;

    public TrainCheckFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle, which onCreate reads back; the empty public
     * constructor stays so the framework can recreate the fragment.
     */
    public static TrainCheckFragment newInstance(String param1, String param2) {
        TrainCheckFragment fragment = new TrainCheckFragment();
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

        recycler_view = findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recycler_view.setLayoutManager(linearLayoutManager);

        // The adapter must be attached before getCheckList runs, because the success callback
        // writes straight into mCheckListAdapter.
        mCheckListAdapter = new CheckListAdapter(getActivity());
        recycler_view.setAdapter(mCheckListAdapter);


        getCheckList();
    }

    private void getCheckList() {
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        // Asks for page 1 with up to 100 items and never asks for a later page, so records past
        // the first 100 are not shown.
        objectObjectHashMap.put("current", 1);
        objectObjectHashMap.put("size", 100);

        String url = HttpSetUitl.GET_CHECK_FILE;

        OkHttpManager.getInstance().postJson(url, objectObjectHashMap, new CallBackUTF8() {

            @Override
            public void onError(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("getCheckList", result);
                    // The status is compared as the string "200". A null parse result is skipped
                    // without notice, and an exception from parsing or from getObj() is caught and
                    // only printed, leaving the list as it was.
                    CheckInfo mCheckInfo = GsonUtil.GsonToBean(result, CheckInfo.class);
                    if (mCheckInfo != null) {
                        if ("200".equals(mCheckInfo.getStatus())) {
                            mCheckListAdapter.setList(mCheckInfo.getObj().getRecords());
                        } else {
                            ZJToastUtil.showShort(mCheckInfo.getMsg());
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


    public void setTrainInfo(TrainInfo.ObjBean.RecordsBean mTrainInfo) {
        this.mTrainInfo = mTrainInfo;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_train_check;
    }

}
