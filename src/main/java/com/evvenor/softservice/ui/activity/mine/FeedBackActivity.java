/*
 * Submits free-text feedback along with the user id. When the reply status is "200", it toasts and
 * closes the page.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;

//意见反馈
public class FeedBackActivity extends MineBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_feed_back, "意见反馈");
        click(R.id.btn_commit);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_commit) {
            // The text is trimmed, so input made only of spaces counts as empty.
            String content = text(R.id.et_feedback);
            if (!isEmpty(content, "反馈内容")) {
                // The request is sent as a POST, because the flag is false.
                send(HttpSetUitl.ADD_FEED_BACK, map("userid", AccountUtils.getsUserId(), "content", content), false);
            }
        }
    }

    @Override
    protected void onResOk() {
        done("提交成功");
    }
}
