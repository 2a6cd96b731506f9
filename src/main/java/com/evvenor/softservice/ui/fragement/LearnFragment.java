/*
 * Lists trainings through BaseRefreshListFragment. request posts the first-page pager to the train
 * list URL, and showResult parses TrainInfo into the adapter. Tapping a row opens
 * TrainDetailActivity with the record as an extra.
 */
package com.evvenor.softservice.ui.fragement;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.bean.learn.TrainInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.activity.TrainDetailActivity;

import java.util.HashMap;

/**
 * 学习：培训列表，点击打开培训详情
 */
public class LearnFragment extends BaseRefreshListFragment {
    private BaseListAdapter<TrainInfo.ObjBean.RecordsBean> mAdapter;

    public static LearnFragment newInstance(String param1, String param2) {
        return withArgs(new LearnFragment(), param1, param2);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_learn;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter is kept in mAdapter so showResult can fill it; initView creates it before
        // the first request.
        return mAdapter = new BaseListAdapter<TrainInfo.ObjBean.RecordsBean>(getActivity()) {
            @Override
            protected void onBind(ViewHolder holder, TrainInfo.ObjBean.RecordsBean item, int position) {
                // Row texts in order are the training name, the trainer and the time.
                holder.setTexts(item.getTrainname(), item.getTrainer(), item.getTraintime());
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(mContext, TrainDetailActivity.class)
                        .putExtra(TrainDetailActivity.TRAIN_INFO, item)));
            }
        };
    }

    @Override
    protected void request(CallBackUTF8 callBack) {
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_TRAIN_LIST, new HashMap<>(), firstPage(), callBack);
    }

    @Override
    protected int showResult(String result) {
        TrainInfo info = GsonUtil.GsonToBean(result, TrainInfo.class);
        // A null parsed bean throws here; the base class catches it and shows the error page.
        if (!isOk(info.getStatus(), info.getMsg())) {
            return -1;
        }
        mAdapter.setList(info.getObj().getRecords());
        // The count is read after setList, so an empty records list shows the empty page.
        return mAdapter.getItemCount();
    }
}
