/*
 * Edits the user's sex with a two-button radio group. onCreate checks the button that matches the
 * cached value. Saving sends "男" or "女" under the key "sex" through modify().
 */
package com.evvenor.softservice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.ZJToastUtil;

public class ModifySexActivity extends MineBaseActivity {
    private RadioGroup rg_sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_modify_sex, "修改性别");
        click(R.id.btn_save);
        rg_sex = findViewById(R.id.rg_sex);
        String sex = AccountUtils.getUser().getSex();
        // Any stored value other than "男" or "女", including null, leaves both buttons unchecked.
        if ("男".equals(sex)) {
            rg_sex.check(R.id.rb_man);
        } else if ("女".equals(sex)) {
            rg_sex.check(R.id.rb_woman);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_save) {
            int checked = rg_sex.getCheckedRadioButtonId();
            // RadioGroup returns -1 when no button is checked, so a user who never picked one gets
            // a toast and no request is made.
            if (checked == -1) {
                ZJToastUtil.showShort("性别不能为空");
            } else {
                // Any checked id other than rb_man is sent as "女".
                modify(map("sex", checked == R.id.rb_man ? "男" : "女"));
            }
        }
    }
}
