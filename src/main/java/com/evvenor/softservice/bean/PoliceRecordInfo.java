/*
 * Paged response whose records hold title, name, mobile, policetime and policedesc, all as
 * strings. The records are Serializable, so a single record can travel in an Intent.
 */
package com.evvenor.softservice.bean;

import java.io.Serializable;

public class PoliceRecordInfo extends ResBean<PoliceRecordInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean implements Serializable {
            private String title;
            private String name;
            private String mobile;
            private String policetime;
            private String policedesc;

            public String getTitle() { return title; }
            public String getName() { return name; }
            public String getMobile() { return mobile; }
            public String getPolicetime() { return policetime; }
            public String getPolicedesc() { return policedesc; }
        }
    }
}
