/*
 * Response type whose body is a page of project entries holding a name, a leader, a start time and
 * a cutoff time.
 */
package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class TitaProjectInfo extends ResBean<TitaProjectInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String projectname;
            private String projectleader;
            /**
             * Start and cutoff are plain strings whose format this class never checks;
             * DSDataUtil.getDayNum works only if their first 10 characters are yyyy-MM-dd.
             */
            private String starttime;
            private String cutofftime;

            public String getProjectname() { return projectname; }
            public String getProjectleader() { return projectleader; }
            public String getStarttime() { return starttime; }
            public String getCutofftime() { return cutofftime; }
        }
    }
}
