package com.evvenor.softservice.bean;

public class ReportRelInfo extends ResBean<ReportRelInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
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
