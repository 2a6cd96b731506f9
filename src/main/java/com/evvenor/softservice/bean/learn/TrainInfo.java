/*
 * Response type whose body is a page of entries, each with an id, name, trainer and time, all kept
 * as strings.
 */
package com.evvenor.softservice.bean.learn;

import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.bean.PageBean;
import java.io.Serializable;

public class TrainInfo extends ResBean<TrainInfo.ObjBean> {
    public static class ObjBean extends PageBean<ObjBean.RecordsBean> {
        /**
         * Serializable, with only String fields, so one whole entry can be stored or passed on as
         * serialized data.
         */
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
