/*
 * Response type whose body is a page of per-day entries: the work date, the daily hours and the
 * reported hours.
 */
package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class TaskHourInfo extends ResBean<TaskHourInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String workdate;
            /**
             * Hours are strings, so comparing daily with reported hours needs both parsed to
             * numbers; an absent key gives null, not "0".
             */
            private String dailyhours;
            private String reportedhours;

            public String getWorkdate() { return workdate; }
            public String getDailyhours() { return dailyhours; }
            public String getReportedhours() { return reportedhours; }
        }
    }
}
