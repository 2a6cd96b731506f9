/*
 * Checks that AccountUtils keeps the login across a simulated restart and that a logout through
 * clearUserInfo also survives one.
 */
package com.evvenor.softservice.rules;

import static org.junit.Assert.*;

import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.app.MyApplication;
import com.evvenor.softservice.tools.AccountUtils;
import org.junit.Test;

public class AccountUtilsTest extends AppTestBase {
    /**
     * Clearing both static copies before loadUserInfo means the state can only come from what
     * AccountUtils stored, as after a process restart.
     */
    private static void restart() {
        MyApplication.sUserInfoBean = null;
        AccountUtils.sUserId = null;
        AccountUtils.loadUserInfo();
    }

    @Test // AccountUtils: login survives a restart, log-out survives it too
    public void loginStateAcrossRestart() throws Exception {
        login();
        restart();
        assertTrue(AccountUtils.isLogin());
        assertEquals("张三", AccountUtils.getUser().getTrueName());
        assertEquals("1001", AccountUtils.getsUserId());
        AccountUtils.clearUserInfo();
        assertFalse(AccountUtils.isLogin());
        restart();
        assertFalse(AccountUtils.isLogin());
        assertNull(AccountUtils.getsUserId());
    }
}
