package com.evvenor.softservice.bean;

import java.io.Serializable;
import java.util.List;

public class PoliceRecordInfo {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() { return status; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private List<RecordsBean> records;
        private int current;
        private int pages;
        private int total;

        public List<RecordsBean> getRecords() { return records; }
        public int getCurrent() { return current; }
        public int getPages() { return pages; }
        public int getTotal() { return total; }

        public static class RecordsBean implements Serializable {
            private String id;
            private String title;
            private String name;
            private String mobile;
            private String policetime;
            private String policedesc;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getName() { return name; }
            public String getMobile() { return mobile; }
            public String getPolicetime() { return policetime; }
            public String getPolicedesc() { return policedesc; }
        }
    }
}
