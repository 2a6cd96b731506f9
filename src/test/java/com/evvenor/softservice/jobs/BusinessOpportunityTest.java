/*
 * Opens the record list as type 1, picks one opportunity and checks its detail screen. The first
 * page shows fields such as the client and the project code. The second pager page lists that
 * project's contracts and not those of another project.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.BusinessOpportunityActivity;
import com.evvenor.softservice.ui.activity.RecordListActivity;
import org.junit.Test;

public class BusinessOpportunityTest extends AppTestBase {
    @Test // The opportunities; a tap shows its fields and its project's contracts
    public void opportunity() throws Exception {
        login();
        // Type 1 selects the opportunity list, the same number the home screen's 商机 block sends.
        RecordListActivity list = start(RecordListActivity.class, new Intent().putExtra(RecordListActivity.TYPE_INFO, 1));
        waitForText(list, "移动办公系统采购|");
        click(list, "园区管理平台建设");
        BusinessOpportunityActivity b = start(BusinessOpportunityActivity.class, MainScreen.next(list, BusinessOpportunityActivity.class));
        waitForText(b, "园区管理平台建设|");
        assertTrue(textOf(b).contains("杭州城投集团|") && textOf(b).contains("XM2026001|"));
        ((ViewPager) b.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitForText(b, "园区管理平台一期合同|");
        assertTrue(textOf(b).contains("园区管理平台运维合同|") && !textOf(b).contains("移动办公系统合同"));
    }
}
