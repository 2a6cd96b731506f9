package com.evvenor.softservice.bean;

import java.util.List;

public class GroupInfo {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() { return status; }
    public String getMsg() { return msg; }
    public List<ObjBean> getObj() { return obj; }

    public static class ObjBean {
        private String id;
        private String name;
        private List<ObjBean> children;

        public String getId() { return id; }
        public String getName() { return name; }
        public List<ObjBean> getChildren() { return children; }
    }
}
