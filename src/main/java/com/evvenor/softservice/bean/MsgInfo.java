/*
 * Paged notice response in which each record has an id, title, content and creation time. Records
 * are Serializable, so HomeNoticeAdapter can pass one to the detail screen as an Intent extra.
 */
package com.evvenor.softservice.bean;

import java.io.Serializable;

public class MsgInfo extends ResBean<MsgInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        public static class RecordsBean implements Serializable {
            private String id;
            private String title;
            private String content;
            private String createTime;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
        }
    }
}
