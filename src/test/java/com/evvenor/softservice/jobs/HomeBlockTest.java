/*
 * Checks the block grid on the main screen's home page. There must be exactly five blocks, each
 * showing only its name. Tapping each block must start its screen, checked in order.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.NoticeMessageActivity;
import com.evvenor.softservice.ui.activity.RecordListActivity;
import com.evvenor.softservice.ui.activity.home.ApprovalCenterActivity;
import com.evvenor.softservice.ui.activity.task.TigerListActivity;

import org.junit.Test;

public class HomeBlockTest extends MainScreen {
    /** The home blocks open approvals, leaderboard, notices, business opportunities and police records. */
    @Test
    public void blocksOpenTheirScreens() throws Exception {
        main();
        RecyclerView blocks = v(R.id.recyclerview_top_block);
        String[] names = {"审批中心", "龙虎榜", "通知公告", "商机", "警情"};
        Class<?>[] screens = {ApprovalCenterActivity.class, TigerListActivity.class, NoticeMessageActivity.class, RecordListActivity.class, RecordListActivity.class};
        // A missing or extra block fails here, before any tap.
        assertEquals(5, blocks.getChildCount());
        for (int i = 0; i < 5; i++) {
            View block = blocks.getChildAt(i);
            // The block's whole visible text must be its name in a single TextView.
            assertEquals(names[i] + "|", textOf(block));
            block.performClick();
            // next pops the started intent, so each block's own intent is checked rather than an
            // earlier one.
            Intent intent = next(mMain, screens[i]);
            // Blocks at indexes 3 and 4 both open RecordListActivity; the type extra tells them
            // apart. Index 3 gives 3 − 2 = 1 and index 4 gives 2.
            if (i > 2) assertEquals(i - 2, intent.getIntExtra(RecordListActivity.TYPE_INFO, 0));
        }
    }
}
