package com.evvenor.softservice.bean.learn;

import java.io.Serializable;
import java.util.List;

public class TrainInfo {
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
            private String trainname;
            private String trainer;
            private String traintime;

            public String getId() { return id; }
            public String getTrainname() { return trainname; }
            public String getTrainer() { return trainer; }
            public String getTraintime() { return traintime; }
        }
    }
}
