/*
 * Logs in, opens the approval center and taps each of its five type blocks. Each started intent
 * must carry the type number 1 to 5 in block order. It then opens the second type and expects only
 * pending records, with no approved entries and no other user's records.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.ui.activity.home.ApprovalBaseActivity;
import com.evvenor.softservice.ui.activity.home.ApprovalCenterActivity;
import org.junit.Test;

public class ApprovalsTest extends AppTestBase {
    @Test // Five blocks open their types; a type lists 张三's pending records (refresh and load more: rules.ApprovalPagingTest)
    public void approvals() throws Exception {
        login();
        ApprovalCenterActivity center = start(ApprovalCenterActivity.class);
        // The last block's label appearing shows that the block list has loaded.
        waitForText(center, "用章|");
        String[] blocks = {"借款", "培训", "物品申领", "外出", "用章"};
        Intent[] types = new Intent[5];
        // next pops the activity's most recently started intent, so each pass checks the intent
        // from its own click.
        for (int i = 0; i < 5; i++) {
            click(center, blocks[i]);
            types[i] = MainScreen.next(center, ApprovalBaseActivity.class);
            assertEquals(i + 1, types[i].getIntExtra(ApprovalBaseActivity.TYPE_INFO, 0));
        }
        ApprovalBaseActivity train = start(ApprovalBaseActivity.class, types[1]);
        waitForText(train, "培训申请1|");
        // 已审批 marks an approved record. Neither that word nor another user's name may appear.
        assertFalse(textOf(train).contains("已审批") || textOf(train).contains("李四"));
    }
}
