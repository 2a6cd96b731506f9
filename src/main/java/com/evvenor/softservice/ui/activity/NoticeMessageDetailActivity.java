/*
 * Shows one notice passed in the intent under "msg_info": title, time and HTML content. It then
 * posts a request marking the notice read for the current user. The result of that request is only
 * logged, so the page does not depend on it.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.MsgInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//公告详情，打开即标记为已读
public class NoticeMessageDetailActivity extends DSBaseActivity {
    private static final String TAG = "NoticeMessageDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_message_detail);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        initTitleView();
        tv_main_title.setText("公告详情");
        MsgInfo.ObjBean.RecordsBean record = (MsgInfo.ObjBean.RecordsBean) getIntent().getSerializableExtra("msg_info");
        // Without a record, the page shows only its header, and no read-mark is sent.
        if (record == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(record.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(record.getCreateTime());
        // The content is parsed as HTML so that its tags appear as styled text. Null content
        // leaves the view empty.
        if (record.getContent() != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(record.getContent()));
        }
        // The read-mark body carries the notice id and the logged-in user's id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", record.getId());
        map.put("userid", AccountUtils.getsUserId());
        OkHttpManager.getInstance().postJson(HttpSetUitl.UPDATE_MSG_STATE, map, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                Log.d(TAG, "readUpdate: " + result);
            }

            @Override
            public void onComplete(String result) {
                // This failure path is logged at debug level, while `onError` logs at error level
                // with the exception.
                Log.d(TAG, "readUpdate failed: " + result);
            }

            @Override
            public void onError(Call call, IOException e) {
                Log.e(TAG, "readUpdate error", e);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
