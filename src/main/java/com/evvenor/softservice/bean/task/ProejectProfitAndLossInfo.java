/*
 * Response type whose body is a page of entries pairing a project name with a profit-or-loss
 * value. The value is kept as a string, so any sign or number formatting in the reply passes
 * through unchanged.
 */
package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class ProejectProfitAndLossInfo extends ResBean<ProejectProfitAndLossInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String projectname;
            private String profitloss;

            public String getProjectname() { return projectname; }
            public String getProfitloss() { return profitloss; }
        }
    }
}
