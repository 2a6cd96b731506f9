package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class PersonalPerformance extends ResBean<PersonalPerformance.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String id;
            private String username;
            private String achievement;
            private String ymweek;
            private String columnid;

            public String getId() { return id; }
            public String getUsername() { return username; }
            public String getAchievement() { return achievement; }
            public String getYmweek() { return ymweek; }
            public String getColumnid() { return columnid; }
        }
    }
}
