/*
 * Starts the leaderboard with the server unreachable, so both rankings must show an error page.
 * Then, in two rounds, first on the original screen and then on a recreated one, it picks a period
 * on the three-wheel picker and checks that both lists reload sorted highest first. Finally the
 * server's request log must show the chosen week.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.task.TigerListActivity;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LeaderboardTest extends AppTestBase {
    @Test // Both rankings, highest first, an error page each when the load fails; the period picker reloads both with the chosen ymweek, on a recreated screen too
    public void rankingsByPeriod() {
        ActivityController<TigerListActivity> c = Robolectric.buildActivity(TigerListActivity.class);
        // Setup and the wait both run inside offline, so the first loads fail. Waiting after the
        // address is restored could let a retry succeed.
        offline(() -> {
            c.setup();
            waitForText(c.get(), "项目盈亏榜|个人绩效排行榜|加载失败|点击重试|加载失败|点击重试|");
        });
        for (int round = 0; round < 2; round++) {
            TigerListActivity a = round == 0 ? c.get() : c.recreate().get();
            // views checks every view regardless of visibility, so this waits until the tree holds
            // no ProgressBar at all before the picker is opened.
            waitUntil(() -> views(a.getWindow().getDecorView(), ProgressBar.class::isInstance).isEmpty());
            a.findViewById(R.id.img_right).performClick();
            List<View> wheels = views(a.getWindow().getDecorView(), v -> v instanceof NumberPicker);
            // Wheel values are indexes. The expected request names 2026, November and the second
            // week, so the year index is this year minus 2026, and months and weeks count from
            // zero: 10 is November and 1 is the second week.
            int[] pick = {Calendar.getInstance().get(Calendar.YEAR) - 2026, 10, 1};
            for (int i = 0; i < 3; i++) ((NumberPicker) wheels.get(i)).setValue(pick[i]);
            click(a, "确定");
            waitForText(a, "1. 智慧园区管理平台|盈亏：10.1|2. 移动办公系统|盈亏：2.4|3. 旧版门户改造|盈亏：-1.5|");
            waitForText(a, "1. 李四|业绩：92|2. 张三|业绩：90|3. 王五|业绩：80|");
            assertFalse(textOf(a).contains("盈亏：12.5") || textOf(a).contains("业绩：95"));
        }
        // Both rankings must have been requested with the chosen week; the personal ranking also
        // sends a fixed column id.
        assertTrue(mRequests.contains("POST /anbao/pjwkachievements/list?ymweek=2026年11月第二周"));
        assertTrue(mRequests.contains("POST /anbao/psweeklyachievements/list?ymweek=2026年11月第二周&columnid=1264806095605321730"));
    }
}
