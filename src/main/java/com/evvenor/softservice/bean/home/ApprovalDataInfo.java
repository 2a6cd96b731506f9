package com.evvenor.softservice.bean.home;

import java.util.List;

public class ApprovalDataInfo {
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
            private String applicant;
            private String columnid;
            private String docstatus;
            private String title;
            private String applytime;
            private String amount;

            public String getId() { return id; }
            public String getApplicant() { return applicant; }
            public String getColumnid() { return columnid; }
            public String getDocstatus() { return docstatus; }
            public String getTitle() { return title; }
            public String getApplytime() { return applytime; }
            public String getAmount() { return amount; }
        }
    }
}
