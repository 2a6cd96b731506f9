/*
 * Opens the superior and subordinate screen for the logged-in user and waits until it shows 李四
 * under 我的上级 and 王五 under 我的下级.
 */
package com.evvenor.softservice.jobs;

import com.evvenor.softservice.ui.activity.mine.SuperiorAndSubordinateManageActivity;

import org.junit.Test;

/** Superiors and subordinates lists. */
public class SuperiorSubordinateTest extends MineTestBase {
    @Test
    public void listsSuperiorAndSubordinate() throws Exception {
        login();
        SuperiorAndSubordinateManageActivity a = start(SuperiorAndSubordinateManageActivity.class);
        waitForText(a, "我的上级|李四|我的下级|王五|");
    }
}
