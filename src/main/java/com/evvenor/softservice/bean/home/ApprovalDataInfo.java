/*
 * Response type whose body is a page of entries, each holding an applicant, title, apply time and
 * amount. All four are strings with no setters, so they are filled only by reflection-based
 * parsing such as Gson, and a key missing from the JSON leaves its field null.
 */
package com.evvenor.softservice.bean.home;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class ApprovalDataInfo extends ResBean<ApprovalDataInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String applicant;
            private String title;
            private String applytime;
            private String amount;

            public String getApplicant() { return applicant; }
            public String getTitle() { return title; }
            public String getApplytime() { return applytime; }
            public String getAmount() { return amount; }
        }
    }
}
