package com.evvenor.softservice.bean;

import java.io.Serializable;
import java.util.List;

public class MsgInfo {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() { return status; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private List<RecordsBean> records;
        private int current;
        private int pages;
        private int total;

        public List<RecordsBean> getRecords() { return records; }
        public int getCurrent() { return current; }
        public int getPages() { return pages; }
        public int getTotal() { return total; }

        public static class RecordsBean implements Serializable {
            private String id;
            private String title;
            private String content;
            private String createTime;
            private String columnid;
            private String readlist;
            private String docstatus;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
            public String getColumnid() { return columnid; }
            public String getReadlist() { return readlist; }
            public String getDocstatus() { return docstatus; }
        }
    }
}
