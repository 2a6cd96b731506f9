package com.evvenor.softservice.bean.learn;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class LearnFileInfo extends ResBean<LearnFileInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String id;
            private String name;
            private String url;
            private String dataId;
            private String sign;
            private String tableid;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getUrl() { return url; }
            public String getDataId() { return dataId; }
            public String getSign() { return sign; }
            public String getTableid() { return tableid; }
        }
    }
}
