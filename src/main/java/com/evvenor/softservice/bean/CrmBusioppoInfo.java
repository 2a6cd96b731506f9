/*
 * Models a paged response of business-opportunity records. ResBean carries status, msg and obj;
 * obj is a PageBean page with records, current and pages; and each record is a RecordsBean of
 * string fields. Callers reach a record through getObj().getRecords(). The records are
 * Serializable, so one can be put into an Intent as an extra.
 */
package com.evvenor.softservice.bean;

import java.io.Serializable;

public class CrmBusioppoInfo extends ResBean<CrmBusioppoInfo.ObjBean> {
    /**
     * Adds no members of its own; it only fixes PageBean's record type to RecordsBean.
     */
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean implements Serializable {
            /**
             * Every field is a String, including the amount-, date- and time-like ones, so any
             * numeric or date handling falls to the code that reads them.
             */
            private String busioppotitle;
            private String customer;
            private String estisalamount;
            private String estisigndate;
            private String signpossibility;
            private String salesstage;
            private String projectleader;
            private String projectno;
            private String appointvisitday;
            private String nextfolltime;
            private String busioppotype;
            private String planleader;
            private String designdirector;
            private String busioppogetdate;
            private String agreementbusioppo;
            private String busioppofrom;
            private String remarks;
            private String region;
            private String constructgoal;
            private String decisionprocess;
            private String affiliatesales;
            private String isitspecial;
            private String founder;
            private String fopersonincharge;
            private String fodepartments;
            private String personincharge;
            private String departments;
            private String creattime;
            private String updatetime;

            /**
             * Only getters exist; the shown code never assigns these fields.
             */
            public String getBusioppotitle() { return busioppotitle; }
            public String getCustomer() { return customer; }
            public String getEstisalamount() { return estisalamount; }
            public String getEstisigndate() { return estisigndate; }
            public String getSignpossibility() { return signpossibility; }
            public String getSalesstage() { return salesstage; }
            public String getProjectleader() { return projectleader; }
            public String getProjectno() { return projectno; }
            public String getAppointvisitday() { return appointvisitday; }
            public String getNextfolltime() { return nextfolltime; }
            public String getBusioppotype() { return busioppotype; }
            public String getPlanleader() { return planleader; }
            public String getDesigndirector() { return designdirector; }
            public String getBusioppogetdate() { return busioppogetdate; }
            public String getAgreementbusioppo() { return agreementbusioppo; }
            public String getBusioppofrom() { return busioppofrom; }
            public String getRemarks() { return remarks; }
            public String getRegion() { return region; }
            public String getConstructgoal() { return constructgoal; }
            public String getDecisionprocess() { return decisionprocess; }
            public String getAffiliatesales() { return affiliatesales; }
            public String getIsitspecial() { return isitspecial; }
            public String getFounder() { return founder; }
            public String getFopersonincharge() { return fopersonincharge; }
            public String getFodepartments() { return fodepartments; }
            public String getPersonincharge() { return personincharge; }
            public String getDepartments() { return departments; }
            public String getCreattime() { return creattime; }
            public String getUpdatetime() { return updatetime; }
        }
    }
}
