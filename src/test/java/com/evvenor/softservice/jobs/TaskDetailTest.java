/*
 * Opens TaskDetailActivity at level 2 for task 4101, fetched from the server, and checks the
 * header, the hour reports on the first two pages and the request that loads them. After a
 * recreate the hours must load again. Page 2 must list only direct children, and tapping one must
 * start a level-3 detail for task 4202.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.ui.activity.task.TaskDetailActivity;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The tall screen gives the pager's pages room under the header, so their rows get laid out.
 */
@Config(qualifiers = "h1600dp")
public class TaskDetailTest extends AppTestBase {
    @Test // Header of 4101, hours on pages 0 and 1 (on a recreated screen too), level-2 children on page 2; a child opens its detail
    public void taskDetail() throws Exception {
        login();
        TitaTaskInfo.ObjBean.RecordsBean task = GsonUtil.GsonToBean(http("POST", "/anbao/projecttasksinfo/list?id=4101", "{}"),
                TitaTaskInfo.class).getObj().getRecords().get(0);
        var c = Robolectric.buildActivity(TaskDetailActivity.class, new Intent().putExtra(TaskDetailActivity.TASK_INFO, task)
                .putExtra(TaskDetailActivity.TASK_LEVEL, "2")).setup();
        TaskDetailActivity a = c.get();
        waitForText(a, "2026-12-16|报工工时：7|");
        // The remaining-days text counts from today to the task's end date, so the expected number
        // is computed at run time.
        long days = LocalDate.of(2030, 12, 31).toEpochDay() - LocalDate.now().toEpochDay();
        for (String s : new String[]{"01-需求分析|", "进行中|", "2026-01-01 00:00:00到2030-12-31 00:00:00|", "还剩" + days + "天|",
                "任务描述：需求分析阶段工作|", "预估工时：|40|", "2026-12-16|日报工时：7.5|", "2026-12-14|报工工时：8|"}) {
            assertTrue(s, textOf(a).contains(s));
        }
        assertTrue(mRequests.contains("POST /anbao/taskhourinfo/list?taskname=需求分析&executor=张三&projectno=XM2026001"));
        a = c.recreate().get();
        waitForText(a, "2026-12-16|报工工时：7|");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitForText(a, "02-需求评审|");
        // 01-用户访谈 is a child of 01-需求调研, so its absence shows that only direct children are
        // listed.
        assertTrue(textOf(a).contains("01-需求调研|") && !textOf(a).contains("01-用户访谈"));
        click(a, "01-需求调研");
        Intent child = MainScreen.next(a, TaskDetailActivity.class);
        assertEquals("3", child.getStringExtra(TaskDetailActivity.TASK_LEVEL));
        assertEquals("4202", ((TitaTaskInfo.ObjBean.RecordsBean) child.getSerializableExtra(TaskDetailActivity.TASK_INFO)).getId());
    }
}
