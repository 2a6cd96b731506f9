/*
 * Shows reportedhours for each record with the prefix "报工工时：", so a value of 8 becomes "报工工时：8".
 */
package com.evvenor.softservice.ui.fragement.task;

import com.evvenor.softservice.bean.task.TaskHourInfo;

/**
 * 报工工时
 */
public class ReportTimeFragment extends BaseHourFragment {

    public static ReportTimeFragment newInstance(String param1, String param2) {
        return withArgs(new ReportTimeFragment(), param1, param2);
    }

    @Override
    protected String hourText(TaskHourInfo.ObjBean.RecordsBean item) {
        return "报工工时：" + item.getReportedhours();
    }
}
