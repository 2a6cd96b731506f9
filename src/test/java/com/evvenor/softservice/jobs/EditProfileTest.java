/*
 * Works through the six edit screens reachable from the profile page. Each tap must open the
 * expected screen. The test enters a value, saves, waits for the screen to close, then checks that
 * the server's user record holds the value and that the profile shows it as a whole TextView.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.mine.*;

import org.junit.Test;

/** Each edit screen, opened from the profile, saves and the profile reloads. */
public class EditProfileTest extends MineTestBase {
    @Test
    public void editScreensSaveAndProfileReloads() throws Exception {
        login();
        UserCenterActivity uc = start(UserCenterActivity.class);
        // The three arrays are parallel: index i gives the row tapped, the screen it must open and
        // the value entered there.
        int[] ids = {R.id.iv_edit_info, R.id.rl_name, R.id.rl_sign, R.id.rl_sex, R.id.rl_like, R.id.rl_work_place};
        Class<?>[] cls = {ModifyUserInfoActivity.class, ModifyNameActivity.class, ModifySignatureActivity.class,
                ModifySexActivity.class, ModifyLikeActivity.class, ModifyWorkPlaceActivity.class};
        String[] values = {"回族", "张三丰", "天天向上", "女", "篮球", "北京"};
        for (int i = 0; i < ids.length; i++) {
            tap(uc, ids[i]);
            Activity a = open(uc);
            assertEquals(cls[i], a.getClass());
            EditText e = a.findViewById(R.id.et_content);
            // On the first screen the edited field is the one tagged nation rather than
            // et_content.
            if (i == 0) e = a.getWindow().getDecorView().findViewWithTag("nation");
            // The sex screen takes a radio choice instead of text. Checking the woman button must
            // store 女, the value looked for afterwards.
            if (i == 3) ((RadioGroup) a.findViewById(R.id.rg_sex)).check(R.id.rb_woman);
            else e.setText(values[i]);
            tap(a, R.id.btn_save);
            waitUntil(a::isFinishing);
            assertTrue(userJson().contains("\"" + values[i] + "\""));
            // The pipes on both sides require the value to fill a whole TextView, not just part of
            // one.
            waitForText(uc, "|" + values[i] + "|");
        }
    }
}
