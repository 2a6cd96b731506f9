/*
 * Drives the password screen against the test server. A wrong old password must be refused with a
 * toast and leave the new password unusable; the right one then saves it and closes the screen.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.mine.AccountManageActivity;

import org.junit.Test;

/** The password is checked and changed, as typed. */
public class AccountManageTest extends MineTestBase {
    /**
     * Asks the server directly, bypassing the app, whether the account accepts pw, by looking for
     * the login success message in the reply.
     */
    private boolean logsIn(String pw) throws Exception {
        return http("POST", "/member/home/wxbackAjaxLogin", "{\"account\":\"zhangsan\",\"password\":\"" + pw + "\"}").contains("登录成功");
    }

    @Test
    public void checksAndChangesPassword() throws Exception {
        login();
        AccountManageActivity a = start(AccountManageActivity.class);
        // The trailing space checks that the new password is stored exactly as typed, not trimmed.
        // The later successful login includes the space.
        type(a, R.id.et_new_password, "654321 ");
        type(a, R.id.et_old_password, "bad");
        tap(a, R.id.btn_save);
        waitUntil(() -> "原密码错误".equals(lastToast()));
        assertFalse(logsIn("654321"));
        type(a, R.id.et_old_password, "123456");
        tap(a, R.id.btn_save);
        waitUntil(a::isFinishing);
        assertTrue(logsIn("654321 "));
        assertFalse(logsIn("123456"));
    }
}
