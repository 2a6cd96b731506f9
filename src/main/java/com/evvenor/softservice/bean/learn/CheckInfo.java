package com.evvenor.softservice.bean.learn;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class CheckInfo extends ResBean<CheckInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String id;
            private String title;
            private String parentid;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getParentid() { return parentid; }
        }
    }
}
