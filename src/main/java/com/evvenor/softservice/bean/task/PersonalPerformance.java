/*
 * Response type whose body is a page of entries pairing a username with an achievement value. Both
 * are held as strings, so the value is shown exactly as the JSON gave it.
 */
package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class PersonalPerformance extends ResBean<PersonalPerformance.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String username;
            private String achievement;

            public String getUsername() { return username; }
            public String getAchievement() { return achievement; }
        }
    }
}
