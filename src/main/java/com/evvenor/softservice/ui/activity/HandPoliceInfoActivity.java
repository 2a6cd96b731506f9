/*
 * Shows one alarm record as read-only text under a "处理警情" title and closes when the back image is
 * tapped. The record arrives as a serializable Intent extra under POLICE_INFO.
 */
package com.evvenor.softservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.PoliceRecordInfo;

//处理警情
public class HandPoliceInfoActivity extends DSBaseActivity {
    /**
     * Key the starting Intent must use for the record extra; onCreate reads it back under the same
     * key.
     */
    public static final String POLICE_INFO = "police_info";
    private TextView tv_police_title;
    private TextView tv_person;
    private TextView tv_police_connect;
    private TextView tv_police_time;
    private TextView tv_descript;
    private PoliceRecordInfo.ObjBean.RecordsBean mPoliceRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_police_info);
        initTitleView();
        tv_main_title.setText("处理警情");
        tv_police_title = findViewById(R.id.tv_police_title);
        tv_person = findViewById(R.id.tv_person);
        tv_police_connect = findViewById(R.id.tv_police_connect);
        tv_police_time = findViewById(R.id.tv_police_time);
        tv_descript = findViewById(R.id.tv_descript);
        // If the extra is absent, or holds null, mPoliceRecord stays null and the five text views
        // keep their layout defaults.
        Intent intent = getIntent();
        if (intent.hasExtra(POLICE_INFO)) {
            // The extra must be exactly this nested record type, or the cast throws
            // ClassCastException.
            mPoliceRecord = (PoliceRecordInfo.ObjBean.RecordsBean) intent.getSerializableExtra(POLICE_INFO);
        }
        if (mPoliceRecord != null) {
            tv_police_title.setText(mPoliceRecord.getTitle());
            tv_person.setText(mPoliceRecord.getName());
            tv_police_connect.setText(mPoliceRecord.getMobile());
            tv_police_time.setText(mPoliceRecord.getPolicetime());
            tv_descript.setText(mPoliceRecord.getPolicedesc());
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the back image is handled here; other clicks go only to the base class handling
        // above.
        if (v.getId() == R.id.img_back) {
           finish();

        }
    }
}
