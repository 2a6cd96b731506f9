/*
 * Submits five forms, each with a required field empty or blank, and checks each one's toast. A
 * direct request is then made, and the log must hold exactly two entries, so the forms added none.
 */
package com.evvenor.softservice.rules;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.*;
import com.evvenor.softservice.ui.activity.mine.*;
import org.junit.Test;

public class FormChecksTest extends AppTestBase {
    /**
     * Fills the field unless its id is 0, clicks the button, checks the latest toast and returns
     * the activity, so calls can chain on one screen.
     */
    private static Activity tap(Activity a, int field, String text, int button, String toast) {
        if (field != 0) ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(button).performClick();
        assertEquals(toast, lastToast());
        return a;
    }

    @Test // forms: an empty field shows its toast and sends nothing
    public void emptyFieldsSendNothing() throws Exception {
        login();
        tap(start(FeedBackActivity.class), 0, "", R.id.btn_commit, "反馈内容不能为空");
        tap(start(ModifyNameActivity.class), R.id.et_content, " ", R.id.btn_save, "姓名不能为空");
        tap(tap(start(AccountManageActivity.class), 0, "", R.id.btn_save, "原密码不能为空"), R.id.et_old_password, "123456", R.id.btn_save, "新密码不能为空");
        tap(start(EducationActivity.class), R.id.et_major, "软件工程", R.id.btn_save, "学校不能为空");
        tap(start(SearchUserActivity.class), R.id.et_search, " ", R.id.btn_search, "请输入姓名");
        http("GET", "/member/user/1002", null);
        waitUntil(() -> mRequests.contains("GET /member/user/1002"));
        assertEquals(2, mRequests.size());
    }
}
