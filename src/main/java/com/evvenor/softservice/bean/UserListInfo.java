package com.evvenor.softservice.bean;

import java.util.List;

public class UserListInfo {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() { return status; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private List<UserInfo.ObjBean> records;
        private int current;
        private int pages;
        private int total;

        public List<UserInfo.ObjBean> getRecords() { return records; }
        public int getCurrent() { return current; }
        public int getPages() { return pages; }
        public int getTotal() { return total; }
    }
}
