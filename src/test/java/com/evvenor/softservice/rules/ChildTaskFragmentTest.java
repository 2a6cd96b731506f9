/*
 * For each task level from 2 to 6, opens TaskDetailActivity on a task fetched from the server,
 * shows the child page, and checks the child row and the exact request URL. The query grows level
 * by level, adding the parent's name under the previous level's key, so the level-n request names
 * all ancestors plus the project number. At level 6 a child row opens its own detail, whose hours
 * request uses its name.
 */
package com.evvenor.softservice.rules;

import static org.junit.Assert.*;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.ui.activity.task.TaskDetailActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h800dp") // room for the pages under the header
public class ChildTaskFragmentTest extends AppTestBase {
    @Test // ChildTaskFragment: per level the jmeta{two..six} URL with ancestor names + projectno, and that level's rows; a sixth-level row opens its own detail
    public void childListPerLevel() throws Exception {
        String[] levels = {"", "first", "two", "three", "four", "five", "six"};
        String[] names = {"01-需求分析", "01-需求调研", "01-用户访谈", "01-访谈提纲", "01-问题清单", "01-问题汇总"};
        String query = "";
        for (int lv = 2; lv <= 6; lv++) {
            // Level 2 reads projecttasksinfo with id 4101; a higher level n reads the jmeta list
            // of the level below with id 4200 + n - 1, e.g. level 3 reads
            // /anbao/jmetatwoleveltaskslist/list?id=4202.
            var task = GsonUtil.GsonToBean(http("POST", (lv == 2 ? "/anbao/projecttasksinfo" : "/anbao/jmeta"
                    + levels[lv - 1] + "leveltaskslist") + "/list?id=" + (lv == 2 ? 4101 : 4200 + lv - 1), "{}"),
                    TitaTaskInfo.class).getObj().getRecords().get(0);
            var a = start(TaskDetailActivity.class, new Intent()
                    .putExtra(TaskDetailActivity.TASK_INFO, task).putExtra(TaskDetailActivity.TASK_LEVEL, "" + lv));
            ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
            waitForText(a, "|" + names[lv - 1] + "|");
            if (lv == 2) waitForText(a, "|02-需求评审|");
            // e.g. at level 3 this appends &twoleveltask=01-需求调研 to ?firstleveltask=01-需求分析, and
            // the check expects that query on jmetathreeleveltaskslist.
            query += (lv == 2 ? "?" : "&") + levels[lv - 1] + "leveltask=" + names[lv - 2];
            assertTrue(query, mRequests.contains("POST /anbao/jmeta" + levels[lv] + "leveltaskslist/list" + query + "&projectno=XM2026001"));
            if (lv == 6) { // a sixth-level row opens a detail with its own name and hours
                click(a, names[5]);
                waitForText(start(TaskDetailActivity.class, started(a)), "|" + names[5] + "|");
                waitUntil(() -> mRequests.stream().anyMatch(r -> r.contains("taskname=问题汇总&")));
            }
        }
    }
}
