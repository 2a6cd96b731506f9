/*
 * Base screen for editing one user field. A subclass passes the request key and title to the
 * constructor and supplies the current value through value(). onCreate shows that value in the
 * edit box. Saving sends a one-entry map {key: text} through modify(), but only if the text passes
 * isEmpty.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.AccountUtils;

/**
 * 修改用户的一项信息，子类给出字段名、标题和当前值
 */
public abstract class ModifyOneFieldActivity extends MineBaseActivity {
    /**
     * Request key for the single map entry sent on save.
     */
    private final String mKey;
    private final String mTitle;

    protected ModifyOneFieldActivity(String key, String title) {
        mKey = key;
        mTitle = title;
    }

    /**
     * Called once in onCreate with AccountUtils.getUser(); a null return is handed to setText as
     * is.
     */
    protected abstract String value(UserInfo.ObjBean user);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_modify_one_field, mTitle);
        click(R.id.btn_save);
        setText(R.id.et_content, value(AccountUtils.getUser()));
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_save) {
            String content = text(R.id.et_content);
            // isEmpty gets the title with "修改" removed as its label, so "修改姓名" gives "姓名" while
            // "个性签名" stays unchanged.
            if (!isEmpty(content, mTitle.replace("修改", ""))) {
                modify(map(mKey, content));
            }
        }
    }
}
