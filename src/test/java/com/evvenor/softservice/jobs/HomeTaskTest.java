/*
 * Checks the two lists on the main screen's home page. Refreshing the task list must post today's
 * task query for the logged-in user and show only some tasks. Tapping a row starts the task detail
 * with its level and record. Each list's 查看更多 link switches to the task tab on the matching pager
 * page.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.ui.activity.task.TaskDetailActivity;
import com.evvenor.softservice.ui.fragement.task.TaskFragment;

import org.junit.Test;

public class HomeTaskTest extends MainScreen {
    /** My tasks today on home; a row opens its detail, 查看更多 the task tab on 今日计划. */
    @Test
    public void myTasksToday() throws Exception {
        main();
        // The refresh is tapped explicitly, and the following wait covers the network answer.
        tap(R.id.iv_renwu_refresh);
        waitForText(mMain, "03-接口开发");
        // Only the prefix is compared, so the startdate value is left unchecked and the check
        // holds on any day.
        assertTrue(mRequests.stream().anyMatch(r -> r.startsWith("POST /anbao/projecttasksinfo/list?executor=张三&startdate=")));
        assertTrue(textOf(mMain).contains("01-需求分析") && !textOf(mMain).contains("04-上线部署"));
        ((RecyclerView) v(R.id.recycler_task)).getChildAt(0).performClick();
        Intent detail = next(mMain, TaskDetailActivity.class);
        assertEquals("2", detail.getStringExtra(TaskDetailActivity.TASK_LEVEL));
        assertEquals("4101", ((TitaTaskInfo.ObjBean.RecordsBean) detail.getSerializableExtra(TaskDetailActivity.TASK_INFO)).getId());
        tap(R.id.tv_more_task);
        assertEquals(TaskFragment.class, shown().getClass());
        assertEquals(1, pager().getCurrentItem());
    }

    /** Today's projects on home; 查看更多 opens the task tab on 项目. */
    @Test
    public void todaysProjects() throws Exception {
        main();
        tap(R.id.iv_paiban_refresh);
        waitForText(mMain, "智慧园区管理平台");
        assertTrue(textOf(mMain).contains("移动办公系统") && !textOf(mMain).contains("旧版门户改造"));
        // The task tab's pager is first moved to page 2. Landing on page 0 afterwards then proves
        // that the link set the page, rather than the page being left at its default.
        tap(R.id.ll_discover_btn_parent);
        pager().setCurrentItem(2);
        tap(R.id.ll_home_btn_parent);
        tap(R.id.tv_more_project);
        assertEquals(TaskFragment.class, shown().getClass());
        assertEquals(0, pager().getCurrentItem());
    }
}
