/*
 * Lets the user edit the signature, prefilled from the cached user's signature and saved under the
 * key "signature".
 */
package com.evvenor.softservice.ui.activity.mine;

import com.evvenor.softservice.bean.UserInfo;

public class ModifySignatureActivity extends ModifyOneFieldActivity {
    public ModifySignatureActivity() {
        super("signature", "个性签名");
    }

    @Override
    protected String value(UserInfo.ObjBean user) {
        return user.signature;
    }
}
