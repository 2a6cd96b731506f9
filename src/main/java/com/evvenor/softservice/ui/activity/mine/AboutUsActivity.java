/*
 * Shows the app name from resources and the installed version name. The version is read from the
 * package manager.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.evvenor.softservice.R;

//关于我们
public class AboutUsActivity extends MineBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_about_us, "关于我们");
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        // Stays empty if the package lookup fails, so the label then ends with nothing after the
        // colon.
        String version = "";
        try {
            // Flag 0 asks for basic package info, which includes `versionName`.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + version);
    }
}
