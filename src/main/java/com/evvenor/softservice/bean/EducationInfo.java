package com.evvenor.softservice.bean;

import java.io.Serializable;
import java.util.List;

public class EducationInfo {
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
            private String userid;
            private String school;
            private String major;
            private String degree;
            private String starttime;
            private String endtime;

            public String getId() { return id; }
            public String getUserid() { return userid; }
            public String getSchool() { return school; }
            public String getMajor() { return major; }
            public String getDegree() { return degree; }
            public String getStarttime() { return starttime; }
            public String getEndtime() { return endtime; }
        }
    }
}
