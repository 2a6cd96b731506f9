/*
 * Lets the user edit the work place, prefilled from the cached user's workplace and saved under
 * the key "workplace".
 */
package com.evvenor.softservice.ui.activity.mine;

import com.evvenor.softservice.bean.UserInfo;

public class ModifyWorkPlaceActivity extends ModifyOneFieldActivity {
    public ModifyWorkPlaceActivity() {
        super("workplace", "工作单位");
    }

    @Override
    protected String value(UserInfo.ObjBean user) {
        return user.workplace;
    }
}
