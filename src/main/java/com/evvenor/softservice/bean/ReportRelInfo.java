/*
 * Paged response of records that pair a username with a partyname. Unlike the other records here,
 * RecordsBean is not Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.evvenor.softservice.bean;

public class ReportRelInfo extends ResBean<ReportRelInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String username;
            private String partyname;

            public String getUsername() { return username; }
            public String getPartyname() { return partyname; }
        }
    }
}
