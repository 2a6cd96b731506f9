/*
 * Lists the contracts that belong to one business opportunity. setInfo supplies the record. When
 * initView runs, getContractList POSTs a request for the first page of up to 100 contracts, with
 * the record's project number in the query string. The parsed records are handed to
 * ContractListAdapter. Without a record or project number no request is made and the list stays
 * empty.
 */
package com.evvenor.softservice.ui.fragement;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.ContractListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.CrmBusioppoInfo;
import com.evvenor.softservice.bean.task.CrmProject;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 合同的
 */
public class ContractFragment extends BaseLazyLoadFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView recycler_view;
    private ContractListAdapter mContractListAdapter;

    private String mParam1;
    private String mParam2;
    /**
     * Supplies the project number for the contract query. It must be set through setInfo before
     * initView runs.
     */
    private CrmBusioppoInfo.ObjBean.RecordsBean mCrmBusioppoInfo;

    /**
     * Factory that stores both strings in the argument Bundle for onCreate to read back.
     */
    public static ContractFragment newInstance(String param1, String param2) {
        ContractFragment fragment = new ContractFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created without newInstance, and then both
        // parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_contract;
    }

    @Override
    protected void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);

        mContractListAdapter = new ContractListAdapter(getActivity());
        recycler_view.setAdapter(mContractListAdapter);

        getContractList();
    }

    private void getContractList() {
        // Returns without any request when the record is null or its project number is null or "".
        // For example, a projectno of "" leaves the adapter with no items.
        if(mCrmBusioppoInfo == null || mCrmBusioppoInfo.getProjectno() == null || mCrmBusioppoInfo.getProjectno().length() == 0) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        // Paging goes in the JSON body with current 1 and size 100, so at most the first 100
        // contracts appear and no further page is requested.
        map.put("current", 1);
        map.put("size", 100);

        String projectno = mCrmBusioppoInfo.getProjectno();
        // The project number is appended to the query string while the paging map is sent as the
        // JSON body.
        OkHttpManager.getInstance().postJson("http://203.0.113.1:8999/anbao/crmcontractinfo/list?projectno=" + projectno,
                map,
                new CallBackUTF8() {
                    @Override
                    public void onSuccess(Response response, String content) {
                        try {
                            // Logs the raw response body under the tag getContractList.
                            Log.d("getContractList", content);
                            CrmProject mCrmProject = GsonUtil.GsonToBean(content, CrmProject.class);
                            if (mCrmProject != null) {
                                // Only status "200" updates the list. Any other status leaves the
                                // adapter unchanged and shows no message.
                                if("200".equals(mCrmProject.getStatus())){
                                    //成功
                                    List<CrmProject.ObjBean.RecordsBean> records = mCrmProject.getObj().getRecords();
                                    mContractListAdapter.setList(records);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, IOException e) {
                    }

                    @Override
                    public void onComplete(String content) {
                    }
                });
    }

    /**
     * Only stores the reference and starts no fetch. It must come before initView for
     * getContractList to find a project number.
     */
    public void setInfo(CrmBusioppoInfo.ObjBean.RecordsBean infoProject) {
        mCrmBusioppoInfo = infoProject;
    }
}
