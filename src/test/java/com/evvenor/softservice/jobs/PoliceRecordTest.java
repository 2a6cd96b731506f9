/*
 * Opens the record list with TYPE_INFO 2, taps the 磁盘空间不足 row and checks that the
 * HandPoliceInfoActivity it starts shows that record's title, person, phone, time and description.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.ui.activity.HandPoliceInfoActivity;
import com.evvenor.softservice.ui.activity.RecordListActivity;
import org.junit.Test;

public class PoliceRecordTest extends AppTestBase {
    @Test // The police records; a tap shows the record
    public void policeRecord() throws Exception {
        login();
        RecordListActivity list = start(RecordListActivity.class, new Intent().putExtra(RecordListActivity.TYPE_INFO, 2));
        waitForText(list, "接口响应超时|");
        click(list, "磁盘空间不足");
        HandPoliceInfoActivity h = start(HandPoliceInfoActivity.class, MainScreen.next(list, HandPoliceInfoActivity.class));
        // Each expected value is also passed as the assertion message, so a failure names the
        // missing field.
        for (String s : new String[]{"磁盘空间不足|", "王五|", "13800000003|", "2026-12-12 22:10:00|", "日志分区剩余空间不足5%|"}) {
            assertTrue(s, textOf(h).contains(s));
        }
    }
}
