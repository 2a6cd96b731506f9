package com.evvenor.softservice.bean.task;

import java.util.List;

public class ProejectProfitAndLossInfo {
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
            private String profitloss;
            private String ymweek;

            public String getId() { return id; }
            public String getProjectname() { return projectname; }
            public String getProfitloss() { return profitloss; }
            public String getYmweek() { return ymweek; }
        }
    }
}
