/*
 * Builds an edit form at runtime, with one labelled row for each FIELDS entry, prefilled from the
 * cached user. Saving reads every edit box into a single map keyed by request name and passes it
 * to modify(). The request goes out only if the name passes isEmpty.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.DensityUtil;

import java.util.Map;

//编辑资料
public class ModifyUserInfoActivity extends MineBaseActivity {
    /**
     * Each pair is {request key, label}. Index i also selects values[i] in onCreate and mEdits[i],
     * so all three must stay in the same order.
     */
    private static final String[][] FIELDS = {{"trueName", "姓名"}, {"sex", "性别"}, {"birthDate", "出生日期"},
            {"marryState", "婚姻状况"}, {"nation", "民族"}, {"nativeplace", "籍贯"}, {"birthAddress", "户籍地址"},
            {"nomalAddress", "现住址"}, {"cardId", "身份证号"}, {"tellPhone", "电话"}, {"weixin", "微信"},
            {"qqNumber", "QQ"}, {"contacts", "备用联系人"}, {"reservephone", "备用联系电话"}};
    /**
     * Sized from FIELDS so the two always have the same length; filled in onCreate.
     */
    private final EditText[] mEdits = new EditText[FIELDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_modify_user_info, "编辑资料");
        click(R.id.btn_save);
        UserInfo.ObjBean u = AccountUtils.getUser();
        // Same order as FIELDS, so adding a field means adding a getter here at the same position.
        String[] values = {u.getTrueName(), u.getSex(), u.getBirthDate(), u.getMarryState(), u.getNation(),
                u.getNativeplace(), u.getBirthAddress(), u.getNomalAddress(), u.getCardId(), u.getTellPhone(),
                u.getWeixin(), u.getQqNumber(), u.getContacts(), u.getReservephone()};
        LinearLayout form = findViewById(R.id.ll_form);
        for (int i = 0; i < FIELDS.length; i++) {
            LinearLayout row = new LinearLayout(this);
            TextView label = new TextView(this);
            label.setText(FIELDS[i][1]);
            // The label is 100dp wide, converted to pixels; -2 is WRAP_CONTENT for the height.
            row.addView(label, DensityUtil.dip2px(100), -2);
            mEdits[i] = new EditText(this);
            // The request key is stored as the tag, but saving reads keys from FIELDS by index.
            mEdits[i].setTag(FIELDS[i][0]);
            mEdits[i].setHint(FIELDS[i][1]);
            mEdits[i].setText(values[i]);
            // Width 0 with weight 1 lets the edit box fill whatever row width the label leaves.
            row.addView(mEdits[i], new LinearLayout.LayoutParams(0, -2, 1));
            form.addView(row);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_save) {
            Map<Object, Object> map = map();
            for (int i = 0; i < FIELDS.length; i++) {
                // Every field is sent, blank ones included, as trimmed strings.
                map.put(FIELDS[i][0], mEdits[i].getText().toString().trim());
            }
            // Only the name is checked for emptiness; the other fields may be empty.
            if (!isEmpty((String) map.get("trueName"), "姓名")) {
                modify(map);
            }
        }
    }
}
