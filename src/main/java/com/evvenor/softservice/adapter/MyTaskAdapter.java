/*
 * Shows task rows and, on tap, opens TaskDetailActivity with the task, its display name and the
 * level one below the list's level. Subclasses change the name and subtitle a row shows by
 * overriding getTaskName and getSubText, and set mLevel to describe the list. The click handler
 * calls the same getTaskName, so the detail title matches the row.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;
import android.content.Intent;

import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.ui.activity.task.TaskDetailActivity;

import java.util.List;

/**
 * 任务列表（首页我的任务、今日计划、延期计划），点击打开任务详情，详情里显示下一级子任务
 */
public class MyTaskAdapter extends BaseListAdapter<TitaTaskInfo.ObjBean.RecordsBean> {
    /** 列表中任务的级别 */
    protected String mLevel = "1";

    public MyTaskAdapter(Context context) {
        super(context);
    }

    public void setmList(List<TitaTaskInfo.ObjBean.RecordsBean> list) {
        setList(list);
    }

    protected String getTaskName(TitaTaskInfo.ObjBean.RecordsBean item) {
        return item.getFirstleveltask();
    }

    protected String getSubText(TitaTaskInfo.ObjBean.RecordsBean item) {
        return item.getProjectname();
    }

    @Override
    protected void onBind(ViewHolder holder, TitaTaskInfo.ObjBean.RecordsBean item, int position) {
        holder.setTexts(getTaskName(item), getSubText(item),
                item.getStartdate() + " - " + item.getEnddate() + "  " + item.getTaskstatus());
        // mLevel must hold an integer string; "1" gives child level "2". It is read at bind time,
        // so a changed mLevel takes effect after the next refresh.
        String childLevel = String.valueOf(Integer.parseInt(mLevel) + 1);
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TaskDetailActivity.class)
                .putExtra(TaskDetailActivity.TASK_INFO, item).putExtra(TaskDetailActivity.TASK_LEVEL, childLevel)
                .putExtra(TaskDetailActivity.TASK_NAME, getTaskName(item))));
    }
}
