/*
 * Response type whose body is a page of task entries. Each RecordsBean holds one task: six
 * level-name fields from firstleveltask to sixleveltask, a status, a start and end date, the
 * project name, leader and number, remarks, the executor and estimated hours. Every value is a
 * string, and a key absent from the JSON leaves its field null. RecordsBean is Serializable, so
 * one whole task can be stored or passed on as serialized data.
 */
package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;
import java.io.Serializable;

public class TitaTaskInfo extends ResBean<TitaTaskInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean implements Serializable {
            private String id;
            /**
             * The six level fields are independent strings; any of them may be null when the reply
             * omits it, so code joining or showing them must check each one.
             */
            private String firstleveltask;
            private String twoleveltask;
            private String threeleveltask;
            private String fourleveltask;
            private String fiveleveltask;
            private String sixleveltask;
            private String taskstatus;
            /**
             * Dates are strings in whatever form the server sends; nothing here parses or
             * validates them.
             */
            private String startdate;
            private String enddate;
            private String projectname;
            private String projectleader;
            private String describeremarks;
            private String executor;
            private String projectno;
            /**
             * Estimated hours stay text, so arithmetic needs parsing, and an absent value is null
             * rather than zero.
             */
            private String estimatehours;

            public String getId() { return id; }
            public String getFirstleveltask() { return firstleveltask; }
            public String getTwoleveltask() { return twoleveltask; }
            public String getThreeleveltask() { return threeleveltask; }
            public String getFourleveltask() { return fourleveltask; }
            public String getFiveleveltask() { return fiveleveltask; }
            public String getSixleveltask() { return sixleveltask; }
            public String getTaskstatus() { return taskstatus; }
            public String getStartdate() { return startdate; }
            public String getEnddate() { return enddate; }
            public String getProjectname() { return projectname; }
            public String getProjectleader() { return projectleader; }
            public String getDescriberemarks() { return describeremarks; }
            public String getExecutor() { return executor; }
            public String getProjectno() { return projectno; }
            public String getEstimatehours() { return estimatehours; }
        }
    }
}
