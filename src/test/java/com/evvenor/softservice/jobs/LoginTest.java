/*
 * Follows a login through LoginActivity. An empty account is refused at once with a toast. A wrong
 * password is refused by the server and leaves no stored user. The right password finishes the
 * screen, starts MainActivity and stores the user's details. A second LoginActivity then forwards
 * straight to MainActivity.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.ui.activity.LoginActivity;
import com.evvenor.softservice.ui.activity.MainActivity;

import org.junit.Test;

/** Log in from the launcher and stay logged in. */
public class LoginTest extends AppTestBase {
    @Test
    public void logsInAndStaysLoggedIn() {
        LoginActivity login = start(LoginActivity.class);
        // No wait is needed here: the empty-account check shows its toast without making a
        // request.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号不能为空", lastToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("bad");
        login.findViewById(R.id.btn_login).performClick();
        // The refusal comes back from the server on another thread, so the main looper is run
        // until the toast appears.
        waitUntil(() -> "账号或密码错误".equals(lastToast()));
        assertFalse(AccountUtils.isLogin());
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // isFinishing turns true once a successful answer closes the screen.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("张三", AccountUtils.getUser().getTrueName());
        assertTrue(mRequests.contains("POST /member/home/wxbackAjaxLogin"));

        // The login stored by the first screen remains, so the new screen must start MainActivity
        // and finish itself during setup.
        LoginActivity again = start(LoginActivity.class);
        Intent next = started(again);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
