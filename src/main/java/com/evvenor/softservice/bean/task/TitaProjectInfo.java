package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class TitaProjectInfo extends ResBean<TitaProjectInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String id;
            private String projectname;
            private String projectno;
            private String projectleader;
            private String projectmembers;
            private String starttime;
            private String cutofftime;

            public String getId() { return id; }
            public String getProjectname() { return projectname; }
            public String getProjectno() { return projectno; }
            public String getProjectleader() { return projectleader; }
            public String getProjectmembers() { return projectmembers; }
            public String getStarttime() { return starttime; }
            public String getCutofftime() { return cutofftime; }
        }
    }
}
