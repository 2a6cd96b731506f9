/*
 * Base for work-hour lists, where each row shows the date and a subclass-formatted hour text.
 * Subclasses supply only hourText; the layout, adapter and list handling live here. A null
 * mAdapter means initView has not run yet.
 */
package com.evvenor.softservice.ui.fragement.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.task.TaskHourInfo;

import java.util.List;

/**
 * 工时列表，一行一条记录：日期和工时。setList可在界面创建前调用，先保存，initView时显示
 */
public abstract class BaseHourFragment extends BaseLazyLoadFragment {
    /**
     * Latest list given to setList; may still be null when initView runs.
     */
    private List<TaskHourInfo.ObjBean.RecordsBean> mList;
    private BaseListAdapter<TaskHourInfo.ObjBean.RecordsBean> mAdapter;

    /** 行的工时文字 */
    protected abstract String hourText(TaskHourInfo.ObjBean.RecordsBean item);

    @Override
    protected int setContentView() {
        return R.layout.fragment_hour_list;
    }

    @Override
    protected void initView() {
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseListAdapter<TaskHourInfo.ObjBean.RecordsBean>(getActivity()) {
            @Override
            protected void onBind(ViewHolder holder, TaskHourInfo.ObjBean.RecordsBean item, int position) {
                // The second text comes from the subclass and the third slot is left null.
                holder.setTexts(item.getWorkdate(), hourText(item), null);
            }
        };
        recycler_view.setAdapter(mAdapter);
        // Applies whatever setList stored earlier; null is passed on unchanged.
        mAdapter.setList(mList);
    }

    public void setList(List<TaskHourInfo.ObjBean.RecordsBean> list) {
        mList = list;
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }
}
