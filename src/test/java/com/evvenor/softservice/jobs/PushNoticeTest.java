/*
 * Checks that a notice posted to the server reaches MainActivity's socket client and becomes a
 * system notification. Its title must be the notice title, its text the HTML content without tags,
 * and its content intent must open NoticeMessageDetailActivity carrying that notice. A second
 * notice must show up first with its own notice in the intent, and closing the socket must be
 * followed by an automatic reconnect.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.evvenor.softservice.bean.MsgInfo;
import com.evvenor.softservice.tools.okhttp.EmptyClient;
import com.evvenor.softservice.ui.activity.NoticeMessageDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PushNoticeTest extends MainScreen {
    /** Each pushed notice posts a notification opening its own detail; the 10 s timer reconnects the socket. */
    @Test
    public void pushedNoticeNotifiesAndSocketReconnects() throws Exception {
        main();
        EmptyClient client = ReflectionHelpers.getField(mMain, "mEmptyClient");
        // Notices are pushed over this socket, so the test waits for it to open before posting.
        waitUntil(client::isOpen);
        http("POST", "/anbao/notifymsg", "{\"title\":\"停电通知\",\"content\":\"<p>周六停电</p>\"}");
        var manager = shadowOf(mMain.getSystemService(NotificationManager.class));
        waitUntil(() -> manager.size() == 1);
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals("停电通知", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("周六停电", notification.extras.getString(Notification.EXTRA_TEXT).trim());
        Intent detail = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NoticeMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("停电通知", ((MsgInfo.ObjBean.RecordsBean) detail.getSerializableExtra("msg_info")).getTitle());
        http("POST", "/anbao/notifymsg", "{\"title\":\"停水通知\",\"content\":\"<p>周日停水</p>\"}");
        waitUntil(() -> "停水通知".equals(manager.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE)));
        detail = shadowOf(manager.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("停水通知", ((MsgInfo.ObjBean.RecordsBean) detail.getSerializableExtra("msg_info")).getTitle());
        // closeBlocking returns only once the socket is closed, so the following wait can pass
        // only through a reconnect.
        client.closeBlocking();
        waitUntil(client::isOpen);
    }
}
