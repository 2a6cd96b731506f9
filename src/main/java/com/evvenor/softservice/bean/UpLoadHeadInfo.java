/*
 * Response whose obj carries a single url string.
 */
package com.evvenor.softservice.bean;

public class UpLoadHeadInfo extends ResBean<UpLoadHeadInfo.ObjBean> {
    public static class ObjBean {
        private String url;

        public String getUrl() { return url; }
    }
}
