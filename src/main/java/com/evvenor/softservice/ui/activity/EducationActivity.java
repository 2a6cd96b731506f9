/*
 * A form for adding or editing one education entry. The five inputs map one-to-one onto five
 * request keys. With no record in the intent, a save POSTs a new entry. With a record, the fields
 * are pre-filled and a save PUTs to that record's id. A successful reply toasts and closes the
 * page.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.EducationInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.ui.activity.mine.MineBaseActivity;

import java.util.Map;

//教育经历：from=100时添加，带EDUCATION_INFO时修改该条
public class EducationActivity extends MineBaseActivity {
    public static final String EDUCATION_INFO = "education_info";
    /**
     * Parallel to `IDS`: index i pairs a request key with its input field. For example, index 3
     * sends the text of `et_start_time` as "starttime". Both arrays must keep the same length and
     * order.
     */
    private static final String[] KEYS = {"school", "major", "degree", "starttime", "endtime"};
    private static final int[] IDS = {R.id.et_school, R.id.et_major, R.id.et_degree, R.id.et_start_time, R.id.et_end_time};
    /**
     * When this is non-null, the screen is in edit mode, and the choice between add and modify
     * depends on it.
     */
    private EducationInfo.ObjBean.RecordsBean mRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_education, "教育经历");
        click(R.id.btn_save);
        mRecord = (EducationInfo.ObjBean.RecordsBean) getIntent().getSerializableExtra(EDUCATION_INFO);
        if (mRecord != null) {
            // These values must follow the same order as `IDS` so that each one lands in its own
            // field.
            String[] values = {mRecord.getSchool(), mRecord.getMajor(), mRecord.getDegree(), mRecord.getStarttime(), mRecord.getEndtime()};
            for (int i = 0; i < IDS.length; i++) {
                setText(IDS[i], values[i]);
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the school is required. The other four fields are sent even when empty.
        if (v.getId() == R.id.btn_save && !isEmpty(text(R.id.et_school), "学校")) {
            Map<Object, Object> map = map("userid", AccountUtils.getsUserId());
            for (int i = 0; i < IDS.length; i++) {
                map.put(KEYS[i], text(IDS[i]));
            }
            if (mRecord == null) {
                // A new entry is sent as a POST with no id.
                send(HttpSetUitl.ADD_EDUCATION, map, false);
            } else {
                // An edit appends the record id to the URL and uses PUT.
                send(HttpSetUitl.MODIFY_EDUCATION + mRecord.getId(), map, true);
            }
        }
    }

    @Override
    protected void onResOk() {
        done("保存成功");
    }
}
