package com.evvenor.softservice.bean.task;

import java.util.List;

public class TaskHourInfo {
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
            private String taskname;
            private String executor;
            private String projectno;
            private String workdate;
            private String dailyhours;
            private String reportedhours;

            public String getId() { return id; }
            public String getTaskname() { return taskname; }
            public String getExecutor() { return executor; }
            public String getProjectno() { return projectno; }
            public String getWorkdate() { return workdate; }
            public String getDailyhours() { return dailyhours; }
            public String getReportedhours() { return reportedhours; }
        }
    }
}
