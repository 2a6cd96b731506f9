package com.evvenor.softservice.adapter.task;

import android.content.Context;

import com.evvenor.softservice.adapter.MyTaskAdapter;
import com.evvenor.softservice.bean.task.TitaTaskInfo;

import java.util.List;

/**
 * 子任务列表，level为列表中任务的级别（"2"~"6"）
 */
public class ChildTaskListAdapter extends MyTaskAdapter {

    public ChildTaskListAdapter(Context context) {
        super(context);
    }

    public void setmList(String level, List<TitaTaskInfo.ObjBean.RecordsBean> list) {
        mLevel = level;
        setList(list);
    }

    @Override
    protected String getTaskName(TitaTaskInfo.ObjBean.RecordsBean item) {
        switch (mLevel) {
            case "2":
                return item.getTwoleveltask();
            case "3":
                return item.getThreeleveltask();
            case "4":
                return item.getFourleveltask();
            case "5":
                return item.getFiveleveltask();
            case "6":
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
