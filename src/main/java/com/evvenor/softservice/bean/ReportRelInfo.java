package com.evvenor.softservice.bean;

import java.util.List;

public class ReportRelInfo {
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
            private String userid;
            private String username;
            private String partyid;
            private String partyname;
            private String reportrel;

            public String getId() { return id; }
            public String getUserid() { return userid; }
            public String getUsername() { return username; }
            public String getPartyid() { return partyid; }
            public String getPartyname() { return partyname; }
            public String getReportrel() { return reportrel; }
        }
    }
}
