/*
 * Response type whose body is a page of contract entries: title, customer, amount and sign date.
 */
package com.evvenor.softservice.bean.task;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class CrmProject extends ResBean<CrmProject.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String contracttitle;
            private String customer;
            /**
             * The amount and the sign date arrive as strings, so summing or sorting them needs
             * parsing first; in string order "9" comes after "10".
             */
            private String contractamount;
            private String signdate;

            public String getContracttitle() { return contracttitle; }
            public String getCustomer() { return customer; }
            public String getContractamount() { return contractamount; }
            public String getSigndate() { return signdate; }
        }
    }
}
