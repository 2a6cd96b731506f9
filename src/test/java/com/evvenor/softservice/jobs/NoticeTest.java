/*
 * Checks the home page's notice list and the notice screens. A newly posted notice leads the four
 * unread rows, the refresh icon repeats the getInfos request, and 查看更多 lists seven notices.
 * Opening one sends readUpdate, and a final direct getInfos query for user 1001's unread notices
 * must hold 2004 but no longer 2003.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.NoticeMessageActivity;
import com.evvenor.softservice.ui.activity.NoticeMessageDetailActivity;

import org.junit.Test;

public class NoticeTest extends MainScreen {
    /** Home shows the four newest unread notices, refreshes, 查看更多 lists all, a detail marks it read. */
    @Test
    public void unreadNoticesMoreAndDetail() throws Exception {
        http("POST", "/anbao/notifymsg", "{\"title\":\"停电通知\"}");
        main();
        RecyclerView home = v(R.id.recycler_notice);
        waitForText(mMain, "优秀员工");
        assertEquals(4, home.getAdapter().getItemCount());
        String unread = textOf(home);
        assertTrue(unread.startsWith("停电通知|") && !unread.contains("信息安全") && !unread.contains("关于元旦"));
        tap(R.id.iv_notice_refresh);
        // Two matching requests mean the first load plus the one the refresh tap caused.
        waitUntil(() -> mRequests.stream().filter(r -> r.equals("POST /anbao/notifymsg/getInfos")).count() == 2);
        tap(R.id.tv_more_notice);
        NoticeMessageActivity all = start(NoticeMessageActivity.class, next(mMain, NoticeMessageActivity.class));
        waitForText(all, "停电通知");
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        assertEquals(7, rows.getAdapter().getItemCount());
        assertTrue(textOf(rows).matches("停电通知.*关于元旦.*年度体检.*消防演练.*"));
        // Child 3 opens the 消防演练 notice, as the detail title waited for next confirms.
        rows.getChildAt(3).performClick();
        waitForText(start(NoticeMessageDetailActivity.class, next(all, NoticeMessageDetailActivity.class)), "办公区消防演练通知");
        waitUntil(() -> mRequests.contains("POST /anbao/notifymsg/readUpdate"));
        unread = http("POST", "/anbao/notifymsg/getInfos", "{\"entity\":{\"columnid\":\"1264725273699278850\",\"readlist\":\"1001\",\"docstatus\":\"0\"}}");
        assertTrue(unread.contains("\"2004\"") && !unread.contains("\"2003\""));
    }
}
