/*
 * Logs in, opens the about screen and checks that a single TextView shows the version label
 * followed by 1.0.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import com.evvenor.softservice.ui.activity.mine.AboutUsActivity;

import org.junit.Test;

/** The about screen shows the manifest's version. */
public class AboutUsTest extends MineTestBase {
    @Test
    public void showsVersion() throws Exception {
        login();
        assertTrue(textOf(start(AboutUsActivity.class)).contains("版本号：1.0|"));
    }
}
