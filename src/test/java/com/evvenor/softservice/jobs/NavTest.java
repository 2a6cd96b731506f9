/*
 * Drives MainActivity's bottom bar through all five tabs and back to the first. After each step it
 * checks that the matching fragment is shown and that only the active tab has the selected colour
 * and icon. It then recreates the activity and delivers a user answer to the MineFragment of the
 * destroyed instance, expecting the new screen to show the home page alone.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.MainActivity;
import com.evvenor.softservice.ui.fragement.*;
import com.evvenor.softservice.ui.fragement.task.TaskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class NavTest extends MainScreen {
    /** The five bottom tabs switch pages; icon and text colour follow; a recreated screen shows the home page alone, and a late answer to the old page does no harm. */
    @Test
    public void tabsSwitchPages() throws Exception {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = c.get();
        int[] tabs = {R.id.ll_home_btn_parent, R.id.ll_recommend_btn_parent, R.id.ll_discover_btn_parent, R.id.ll_complain_btn_parent, R.id.ll_mine_btn_parent};
        int[] icons = {R.id.iv_home, R.id.iv_recommend, R.id.iv_discover, R.id.iv_complain, R.id.iv_mine};
        int[] texts = {R.id.tv_home, R.id.tv_recommend, R.id.tv_discover, R.id.tv_complain, R.id.tv_mine};
        int[] selected = {R.drawable.home_select, R.drawable.tong_xunlu_select_icon, R.drawable.tuijian_select, R.drawable.tousu_select, R.drawable.me_select};
        String[] names = {"首页", "通讯录", "任务", "学习", "我的"};
        Class<?>[] pages = {HomeFragment.class, AddressBookFragment.class, TaskFragment.class, LearnFragment.class, MineFragment.class};
        // Six rounds with k % 5 visit tabs 1 to 4 and then wrap back to tab 0, so the return to
        // home is checked too; round 0 checks the start state without a tap.
        for (int k = 0; k < 6; k++) {
            int i = k % 5;
            if (k > 0) tap(tabs[i]);
            assertEquals(pages[i], shown().getClass());
            for (int j = 0; j < 5; j++) {
                TextView text = v(texts[j]);
                assertEquals(names[j], text.getText().toString());
                assertEquals(mMain.getColor(i == j ? R.color.color_navgate_btn : R.color.color_navgate_btn_nomarl), text.getCurrentTextColor());
                // The selected drawable is recognised by the resource id the shadow recorded when
                // the icon was set, so only the active tab's icon may match its selected resource.
                assertEquals(i == j, selected[j] == shadowOf(((ImageView) v(icons[j])).getDrawable()).getCreatedFromResId());
            }
        }
        // The field is read before the recreate so the old fragment stays reachable after the
        // activity is replaced.
        MineFragment mine = ReflectionHelpers.getField(mMain, "mMineFragment");
        mMain = c.recreate().get();
        mine.onReceiveUserInfo(null); // the old page's user answer, arriving after the recreate
        assertEquals(1, mMain.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertEquals(HomeFragment.class, shown().getClass());
    }
}
