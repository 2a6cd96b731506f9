/*
 * Lets the user edit the hobby field, prefilled from the cached user's hobby and saved under the
 * key "hobby".
 */
package com.evvenor.softservice.ui.activity.mine;

import com.evvenor.softservice.bean.UserInfo;

public class ModifyLikeActivity extends ModifyOneFieldActivity {
    public ModifyLikeActivity() {
        super("hobby", "兴趣爱好");
    }

    @Override
    protected String value(UserInfo.ObjBean user) {
        return user.hobby;
    }
}
