/*
 * Response type whose body is a page of entries, each carrying just a title string, which stays
 * null when the JSON has no such key.
 */
package com.evvenor.softservice.bean.learn;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class CheckInfo extends ResBean<CheckInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String title;

            public String getTitle() { return title; }
        }
    }
}
