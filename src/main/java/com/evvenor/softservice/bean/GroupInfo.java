/*
 * Department-tree response: obj is a list of root departments, and each department holds its own
 * child list, which may be null.
 */
package com.evvenor.softservice.bean;

import java.util.List;

public class GroupInfo extends ResBean<List<GroupInfo.ObjBean>> {
    public static class ObjBean {
        private String name;
        private List<ObjBean> children;

        public String getName() { return name; }
        public List<ObjBean> getChildren() { return children; }
    }
}
