package com.evvenor.softservice.bean.learn;

import java.util.List;

public class LearnFileInfo {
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

        public static class RecordsBean {
            private String id;
            private String name;
            private String url;
            private String dataId;
            private String sign;
            private String tableid;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getUrl() { return url; }
            public String getDataId() { return dataId; }
            public String getSign() { return sign; }
            public String getTableid() { return tableid; }
        }
    }
}
