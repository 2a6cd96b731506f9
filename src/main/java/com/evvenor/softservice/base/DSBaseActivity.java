/*
 * Base activity that creates a loading dialog, binds a shared title bar and routes clicks to
 * onViewClick, which subclasses override. initTitleView must be called after setContentView with a
 * layout that has tv_main_title, img_back and img_right. Otherwise findViewById returns null and
 * setOnClickListener throws.
 */
package com.evvenor.softservice.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.DSFactory;

public class DSBaseActivity extends FragmentActivity implements View.OnClickListener {
    protected TextView tv_main_title;
    protected ImageView img_back;
    protected ImageView img_right;
    protected Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = DSFactory.getLoadingDialog(this);
    }

    /**
     * 绑定标题栏，返回和右侧按钮的点击交给onViewClick
     */
    protected void initTitleView() {
        tv_main_title = findViewById(R.id.tv_main_title);
        img_back = findViewById(R.id.img_back);
        img_right = findViewById(R.id.img_right);
        img_back.setOnClickListener(this);
        img_right.setOnClickListener(this);
    }

    public void setStatusbarColor(int color) {
        // Window.setStatusBarColor exists from API level 21.
        getWindow().setStatusBarColor(color);
    }

    /**
     * 空字符串保持默认颜色
     */
    public void setStatusbarColor(String color) {
        if (color != null && color.length() > 0) {
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and named colors. Any
            // other text throws IllegalArgumentException.
            setStatusbarColor(Color.parseColor(color));
        }
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
