/*
 * A host page that shows either the business-opportunity list or the alert-record list. The
 * integer type from the intent chooses the title and is passed to a single list fragment.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.ui.fragement.RecordListFragment;

//商机列表、警情记录列表
public class RecordListActivity extends DSBaseActivity {
    /**
     * Intent extra key for the list type. Only 1 and 2 are defined.
     */
    public static final String TYPE_INFO = "type";
    public static final int TYPE_BUSINESS_OPPORTUNITY = 1;
    public static final int TYPE_POLICE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        initTitleView();
        // A missing extra defaults to the business-opportunity list.
        int type = getIntent().getIntExtra(TYPE_INFO, TYPE_BUSINESS_OPPORTUNITY);
        tv_main_title.setText(type == TYPE_POLICE ? "警情记录" : "商机");
        // On recreation the fragment manager restores the fragment itself. Adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_record_list, RecordListFragment.newInstance(String.valueOf(type), "")).commit();
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
