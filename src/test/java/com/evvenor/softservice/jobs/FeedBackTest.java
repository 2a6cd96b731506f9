/*
 * Submits a feedback text and expects the screen to close with a success toast. It then reads the
 * server's feedback list to find the text stored under user id 1001.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.mine.FeedBackActivity;

import org.junit.Test;

/** Feedback is sent and stored. */
public class FeedBackTest extends MineTestBase {
    @Test
    public void sendsFeedback() throws Exception {
        login();
        FeedBackActivity a = start(FeedBackActivity.class);
        type(a, R.id.et_feedback, "希望增加夜间模式");
        tap(a, R.id.btn_commit);
        waitUntil(a::isFinishing);
        assertEquals("提交成功", lastToast());
        // The pattern depends on the exact JSON spacing in the server's reply and on userid coming
        // directly before content.
        assertTrue(http("GET", "/anbao/feedback/list", null).matches(".*\"userid\": \"1001\", \"content\": \"希望增加夜间模式\".*"));
    }
}
