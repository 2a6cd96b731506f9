/*
 * Shows the files attached to one training record. The record must be handed in with setTrainInfo
 * before initView runs, because initView calls getFileList at once and getFileList reads the
 * record's id; with no record set, that call throws before any request is sent. The request body
 * nests a pager map inside a picture map. A "200" response replaces the LearnFileListAdapter's
 * list with the returned records, and any other status shows the server message as a toast.
 */
package com.evvenor.softservice.ui.fragement.learn;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.learn.LearnFileListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.learn.LearnFileInfo;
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

public class TrainFileFragment extends BaseLazyLoadFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private RecyclerView recycler_view;

    private LearnFileListAdapter mLearnFileListAdapter;

    /**
     * Package-private and unset until setTrainInfo is called; getFileList dereferences it without
     * a null check.
     */
    TrainInfo.ObjBean.RecordsBean mTrainInfo;

    public TrainFileFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle for onCreate to read back; the empty constructor
     * stays so the framework can recreate the fragment.
     */
    public static TrainFileFragment newInstance(String param1, String param2) {
        TrainFileFragment fragment = new TrainFileFragment();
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

        // The adapter is attached before getFileList is called, because the success callback fills
        // mLearnFileListAdapter directly.
        mLearnFileListAdapter = new LearnFileListAdapter(getActivity());
        recycler_view.setAdapter(mLearnFileListAdapter);
        getFileList();
    }

    private void getFileList() {
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        // The inner maps go into the outer map before they are filled. This works because the
        // outer map holds references, so the body sent is
        // {"pager":{"current":1,"size":100},"picture":{"sign":2,"dataId":<record
        // id>,"tableid":...}}.
        HashMap<Object, Object> picture = new HashMap<>();
        HashMap<Object, Object> pager = new HashMap<>();

        objectObjectHashMap.put("pager", pager);
        objectObjectHashMap.put("picture", picture);

        // sign and tableid are fixed values sent as they are; only dataId changes with the
        // training record.
        picture.put("sign", 2);
        picture.put("dataId", mTrainInfo.getId());
        picture.put("tableid", "1290918861285978113");

        // Only the first page of at most 100 files is requested.
        pager.put("current", 1);
        pager.put("size", 100);

        String url = HttpSetUitl.GET_LEARN_FILE;

        OkHttpManager.getInstance().postJson(url, objectObjectHashMap, new CallBackUTF8() {

            @Override
            public void onError(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("getFileList", result);
                    LearnFileInfo mLearnFileInfo = GsonUtil.GsonToBean(result, LearnFileInfo.class);
                    // A null parse result is ignored. An exception from parsing or from getObj()
                    // is caught and printed, and the list stays unchanged.
                    if (mLearnFileInfo != null) {
                        if ("200".equals(mLearnFileInfo.getStatus())) {
                            mLearnFileListAdapter.setList(mLearnFileInfo.getObj().getRecords());
                        } else {
                            ZJToastUtil.showShort(mLearnFileInfo.getMsg());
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
        return R.layout.fragment_train_file;
    }

}
