/*
 * Opens the 学习 tab, waits for the training list and taps one training. Its detail screen must list
 * only that training's files. Tapping a file must start a view intent for the file's address on
 * the server. The second pager page shows the training's checklist.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.okhttp.ServerSetting;
import com.evvenor.softservice.ui.activity.TrainDetailActivity;
import org.junit.Test;

public class LearnTest extends MainScreen {
    @Test // Trainings on 学习; a tap opens the training's files (a file opens in a viewer) and checklist
    public void learn() throws Exception {
        main();
        tap(R.id.ll_complain_btn_parent);
        waitForText(mMain, "项目管理基础|");
        click(mMain, "新员工入职培训");
        TrainDetailActivity d = start(TrainDetailActivity.class, next(mMain, TrainDetailActivity.class));
        waitForText(d, "员工手册.pdf|考勤制度.docx|");
        // A file that belongs to another training must not appear.
        assertFalse(textOf(d).contains("安全规范"));
        click(d, "员工手册.pdf");
        Intent view = started(d);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected address is built from the server property, so the check holds for whatever
        // port the server was given.
        assertEquals("http://" + System.getProperty(ServerSetting.PROPERTY) + "/upload/seed-manual.pdf", view.getDataString());
        ((ViewPager) d.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitForText(d, "签订劳动合同|领取办公设备|开通系统账号|阅读员工手册|");
    }
}
