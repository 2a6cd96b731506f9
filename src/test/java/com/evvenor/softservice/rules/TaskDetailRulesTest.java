/*
 * For each table row, builds a task with all five ancestor names and an end date offset from
 * today, starts TaskDetailActivity on it at the row's level, and checks the name, time-state and
 * description texts.
 */
package com.evvenor.softservice.rules;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.ui.activity.task.TaskDetailActivity;
import java.time.LocalDate;
import org.junit.Test;

public class TaskDetailRulesTest extends AppTestBase {
    @Test // TaskDetailActivity: the task name by level (TASK_NAME wins, a short one too), the time-state text, a description with %
    public void nameAndTimeState() {
        String[] keys = {"first", "two", "three", "four", "five"};
        // Columns are level, TASK_NAME extra, taskstatus, end-date offset in days, expected name
        // and expected time state. For example, level 3 shows the level-2 ancestor 任务名2 and 5 days
        // ahead reads 还剩5天; a missing or 已完成 status reads 已完成, a zero offset gives empty text, and
        // level 1 shows 任务名1 like level 2.
        for (String row : new String[]{"2,,进行中,-3,任务名1,已过期3天", "3,,进行中,5,任务名2,还剩5天", "4,,进行中,0,任务名3,",
                "5,,,5,任务名4,已完成", "6,,已完成,-3,任务名5,已完成", "1,,进行中,1,任务名1,还剩1天", "4,验收,进行中,2,验收,还剩2天"}) {
            String[] c = row.split(",", -1);
            String json = "{\"executor\":\"张三\",\"describeremarks\":\"完成率100%\",\"enddate\":\"" + LocalDate.now().plusDays(Integer.parseInt(c[3])) + " 00:00:00\""
                    + (c[2].isEmpty() ? "" : ",\"taskstatus\":\"" + c[2] + "\"");
            for (int i = 0; i < 5; i++) json += ",\"" + keys[i] + "leveltask\":\"任务名" + (i + 1) + "\"";
            var intent = new Intent().putExtra(TaskDetailActivity.TASK_LEVEL, c[0])
                    .putExtra(TaskDetailActivity.TASK_INFO, GsonUtil.GsonToBean(json + "}", TitaTaskInfo.ObjBean.RecordsBean.class));
            if (!c[1].isEmpty()) intent.putExtra(TaskDetailActivity.TASK_NAME, c[1]);
            var a = start(TaskDetailActivity.class, intent);
            assertEquals(row, c[4], ((TextView) a.findViewById(R.id.tv_task_name)).getText().toString());
            assertEquals(row, c[5], ((TextView) a.findViewById(R.id.tv_time_state)).getText().toString());
            // The % in describeremarks must reach the text unchanged.
            assertEquals("任务描述：完成率100%", ((TextView) a.findViewById(R.id.tv_task_descript)).getText().toString());
        }
    }
}
