/*
 * Opens the 任务 tab of the main screen, waits for its three child pages, and checks that the
 * project list, today's plan and the overdue list show their tasks. Picking a date in the tab's
 * date dialog must reload both plan lists for that date, moving 04-上线部署 from overdue to today. The
 * two resulting request queries are then checked exactly.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.DatePicker;
import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.fragement.task.ExtensionPlanFragment;
import com.evvenor.softservice.ui.fragement.task.TodayPlanFragment;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1600dp")
public class TaskTabTest extends MainScreen {
    @Test // Projects, today's plan and overdue tasks; a picked date reloads both plans
    public void taskTab() throws Exception {
        main();
        tap(R.id.ll_discover_btn_parent);
        waitUntil(() -> shown().getChildFragmentManager().getFragments().size() == 3);
        View today = page(TodayPlanFragment.class), late = page(ExtensionPlanFragment.class);
        waitUntil(() -> textOf(mMain).contains("旧版门户改造|") && textOf(today).contains("03-接口开发|") && textOf(late).contains("04-上线部署|"));
        assertFalse(textOf(today).contains("04-上线部署") || textOf(late).contains("01-需求分析"));
        // The picker month is zero-based, so index 2 on the next line is March, which the queries
        // below show as -03-01.
        shown().getView().findViewById(R.id.iv_date).performClick();
        ((DatePicker) views(mMain.getWindow().getDecorView(), v -> v instanceof DatePicker).get(0)).updateDate(2026, 2, 1);
        click(mMain, "确认");
        waitUntil(() -> textOf(today).contains("04-上线部署|") && !textOf(late).contains("04-上线部署"));
        String q = "POST /anbao/projecttasksinfo/list?executor=张三&";
        assertTrue(mRequests.contains(q + "startdate=2026-03-01 00:00:00&enddate=2026-03-01 00:00:00&tkcompletionrate=-"));
        assertTrue(mRequests.contains(q + "enddateBT2=2026-03-01 00:00:00&tkcompletionrate=-&taskstatus=进行中"));
    }

    /**
     * Returns the view of the shown tab's first child fragment that is an instance of c; get()
     * throws if none is attached.
     */
    View page(Class<?> c) {
        return shown().getChildFragmentManager().getFragments().stream().filter(c::isInstance).findFirst().get().getView();
    }
}
