/*
 * Response type whose body is a page of entries, each a name with a url string. The url is stored
 * as received; ServerSetting.map is applied only when it is loaded through DSImageUtils.
 */
package com.evvenor.softservice.bean.learn;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;

public class LearnFileInfo extends ResBean<LearnFileInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean {
            private String name;
            private String url;

            public String getName() { return name; }
            public String getUrl() { return url; }
        }
    }
}
