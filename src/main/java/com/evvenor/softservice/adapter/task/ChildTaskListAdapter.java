/*
 * Lists the subtasks of one level. setmList records the level and the rows, getTaskName picks the
 * name field for that level, and the subtitle shows the executor. Taps handled by MyTaskAdapter
 * open the next level down, which is derived from mLevel.
 */
package com.evvenor.softservice.adapter.task;

import android.content.Context;

import com.evvenor.softservice.adapter.MyTaskAdapter;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.ui.fragement.task.ChildTaskFragment;

import java.util.List;

/**
 * 子任务列表，level为列表中任务的级别（"2"~"6"）
 */
public class ChildTaskListAdapter extends MyTaskAdapter {

    public ChildTaskListAdapter(Context context) {
        super(context);
    }

    public void setmList(String level, List<TitaTaskInfo.ObjBean.RecordsBean> list) {
        // Must be set before setList, because the refresh that setList triggers binds the rows
        // with this level.
        mLevel = level;
        setList(list);
    }

    @Override
    protected String getTaskName(TitaTaskInfo.ObjBean.RecordsBean item) {
        // A string switch compares with equals. Any level that matches none of the constants, "1"
        // included, falls back to the first-level name, and a null mLevel throws
        // NullPointerException.
        switch (mLevel) {
            case ChildTaskFragment.LEVEL_TWO:
                return item.getTwoleveltask();
            case ChildTaskFragment.LEVEL_THREE:
                return item.getThreeleveltask();
            case ChildTaskFragment.LEVEL_FOUR:
                return item.getFourleveltask();
            case ChildTaskFragment.LEVEL_FIVE:
                return item.getFiveleveltask();
            case ChildTaskFragment.LEVEL_SIX:
                return item.getSixleveltask();
            default:
                return item.getFirstleveltask();
        }
    }

    @Override
    protected String getSubText(TitaTaskInfo.ObjBean.RecordsBean item) {
        return "执行人：" + item.getExecutor();
    }
}
