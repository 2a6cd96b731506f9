/*
 * Lets the user edit the real name, prefilled from the cached user and saved under the key
 * "trueName".
 */
package com.evvenor.softservice.ui.activity.mine;

import com.evvenor.softservice.bean.UserInfo;

public class ModifyNameActivity extends ModifyOneFieldActivity {
    public ModifyNameActivity() {
        // The empty-input prompt strips "修改" from this title, so its label becomes "姓名".
        super("trueName", "修改姓名");
    }

    @Override
    protected String value(UserInfo.ObjBean user) {
        return user.getTrueName();
    }
}
