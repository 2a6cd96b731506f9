/*
 * Exercises the 我的 tab of a fully set-up MainActivity. Its header shows the user's details and
 * reloads after the server's user record changes, both on resume and on returning to the tab. Each
 * entry opens its screen. Logging out clears the login, notifies the server and starts the login
 * screen. Once the activity is destroyed, its websocket client must close and its timer thread
 * must stop.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.okhttp.EmptyClient;
import com.evvenor.softservice.ui.activity.LoginActivity;
import com.evvenor.softservice.ui.activity.MainActivity;
import com.evvenor.softservice.ui.activity.mine.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The 我的 tab's header, refresh, entries and log out, which ends its websocket and timer. */
public class MineTest extends MineTestBase {
    @Test
    public void headerEntriesAndLogOut() throws Exception {
        login();
        // The ActivityController is kept so the same activity can be paused, resumed and destroyed
        // later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        // The websocket client and timer thread are taken before logout so that their shutdown can
        // still be checked after destroy.
        EmptyClient client = ReflectionHelpers.getField(m, "mEmptyClient");
        Thread timer = ReflectionHelpers.getField(m, "mThread");
        tap(m, R.id.ll_mine_btn_parent);
        waitForText(m, "张三|开发工程师|软件一部|东方信息技术有限公司|");
        // Changes the role directly on the server, bypassing the app, so only a reload can show
        // it.
        http("PUT", "/member/user/1001", "{\"roleName\":\"架构师\"}");
        // Pausing and resuming must be enough to reload the header with the new role.
        c.pause().resume();
        waitForText(m, "|架构师|");
        // A second change, this time picked up by leaving the tab and coming back.
        http("PUT", "/member/user/1001", "{\"groupName\":\"软件二部\"}");
        tap(m, R.id.ll_home_btn_parent);
        tap(m, R.id.ll_mine_btn_parent);
        waitForText(m, "|软件二部|");
        int[] ids = {R.id.rl_edit_user_info, R.id.rl_feed_back, R.id.rl_shangxiaji_set, R.id.rl_account_manage, R.id.rl_about_us};
        Class<?>[] cls = {UserCenterActivity.class, FeedBackActivity.class, SuperiorAndSubordinateManageActivity.class,
                AccountManageActivity.class, AboutUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(m, ids[i]);
            // started pops each intent, so each assertion sees the screen opened by its own tap.
            assertEquals(cls[i].getName(), started(m).getComponent().getClassName());
        }
        tap(m, R.id.rl_login_out);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(m::isFinishing);
        assertFalse(AccountUtils.isLogin());
        assertTrue(mRequests.contains("POST /member/home/ajaxLeave"));
        // The login screen is looked for among the activities started by the application.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        c.destroy();
        // The websocket and timer end only after destroy. If either is still alive, waitUntil
        // fails after its 15 s limit.
        waitUntil(() -> client.isClosed() && !timer.isAlive());
    }
}
