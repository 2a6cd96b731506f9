/*
 * Shows dailyhours for each record with the prefix "日报工时：", so a value of 8 becomes "日报工时：8".
 */
package com.evvenor.softservice.ui.fragement.task;

import com.evvenor.softservice.bean.task.TaskHourInfo;

/**
 * 日报工时
 */
public class DailyWorkHourFragment extends BaseHourFragment {

    public static DailyWorkHourFragment newInstance(String param1, String param2) {
        return withArgs(new DailyWorkHourFragment(), param1, param2);
    }

    @Override
    protected String hourText(TaskHourInfo.ObjBean.RecordsBean item) {
        return "日报工时：" + item.getDailyhours();
    }
}
