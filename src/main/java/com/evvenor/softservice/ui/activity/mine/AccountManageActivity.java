/*
 * Changes the password in two requests. First the old password is verified against the user id.
 * Only when that verification returns status "200" is the new password sent through the shared
 * user-info modify call, which toasts and closes the page.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;

//账号管理：校验原密码后修改密码
public class AccountManageActivity extends MineBaseActivity {
    /**
     * Saved at click time because it is used later, once the verification reply arrives.
     */
    private String mNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_account_manage, "账号管理");
        click(R.id.btn_save);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_save) {
            // Both passwords are read untrimmed, so spaces count as characters.
            String old = typed(R.id.et_old_password);
            mNewPassword = typed(R.id.et_new_password);
            if (!isEmpty(old, "原密码") && !isEmpty(mNewPassword, "新密码")) {
                send(HttpSetUitl.VERIFICATION_PASSWORD, map("id", AccountUtils.getsUserId(), "password", old), false);
            }
        }
    }

    @Override
    protected void onResOk() {
        // This runs only after the server accepts the old password. The modify result then goes to
        // the base class handlers.
        modify(map("password", mNewPassword));
    }
}
