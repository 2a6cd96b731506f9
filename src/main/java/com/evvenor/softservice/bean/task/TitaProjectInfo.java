package com.evvenor.softservice.bean.task;

import java.util.List;

public class TitaProjectInfo {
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
