/*
 * Models a paged response of education records (id, school, major, degree, start time and end
 * time), all strings. EducationListAdapter shows them and puts a record into the Intent for
 * EducationActivity, which needs RecordsBean to be Serializable.
 */
package com.evvenor.softservice.bean;

import java.io.Serializable;

public class EducationInfo extends ResBean<EducationInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean implements Serializable {
            private String id;
            private String school;
            private String major;
            private String degree;
            private String starttime;
            private String endtime;

            public String getId() { return id; }
            public String getSchool() { return school; }
            public String getMajor() { return major; }
            public String getDegree() { return degree; }
            public String getStarttime() { return starttime; }
            public String getEndtime() { return endtime; }
        }
    }
}
