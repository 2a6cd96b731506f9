/*
 * Shared base for the profile-area screens. It provides layout and title setup, click
 * registration, and reading and writing form fields. It also builds request maps from key/value
 * pairs, sends JSON POST or PUT requests with a loading dialog, and routes a "200" reply to the
 * `onResOk` hook. Profile changes go through the modify-user presenter, whose success toasts and
 * finishes and whose failure only toasts. Every failure path dismisses the dialog.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.HttpResBean;
import com.evvenor.softservice.presenter.ModifyUserInfoPresenter;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.uiinterface.IModifyUserInfoView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的模块各界面的公共部分：标题栏、表单取值、修改用户信息、提交请求
 */
public abstract class MineBaseActivity extends DSBaseActivity implements IModifyUserInfoView {

    /**
     * Receives the raw reply body after the dialog has been dismissed.
     */
    protected interface OnResult {
        void onResult(String result);
    }

    /**
     * Must run before `click`, `text`, `typed` or `setText`, since they look up views in this
     * layout.
     */
    protected void init(int layoutId, String title) {
        setContentView(layoutId);
        initTitleView();
        tv_main_title.setText(title);
    }

    /**
     * Makes this activity the listener for each id, so taps arrive in `onViewClick`.
     */
    protected void click(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Trimmed, so "  ab " reads as "ab".
     */
    protected String text(int id) {
        return typed(id).trim();
    }

    /** 按输入原样读取（密码） */
    protected String typed(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    protected void setText(int id, String text) {
        ((EditText) findViewById(id)).setText(text);
    }

    /** 为空时提示“name不能为空” */
    protected boolean isEmpty(String text, String name) {
        if (text == null || text.isEmpty()) {
            ZJToastUtil.showShort(name + "不能为空");
            return true;
        }
        return false;
    }

    /** 键值对组成请求体 */
    protected static Map<Object, Object> map(Object... keyValues) {
        // Arguments are read in pairs, so ("id", 5, "password", p) gives {id=5, password=p}. An
        // odd count throws `ArrayIndexOutOfBoundsException` on the last key.
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The dialog is closed by `onModifyUserInfoSuc` or `onModifyUserInfoErr` through `done` or
     * `fail`.
     */
    protected void modify(Map<Object, Object> map) {
        mLoadingDialog.show();
        new ModifyUserInfoPresenter(this).modifyUserInfo(map);
    }

    /**
     * A true `put` sends a PUT, and false sends a POST. Only `onSuccess` reaches `onResult`.
     */
    protected void request(String url, Map<Object, Object> map, boolean put, OnResult onResult) {
        mLoadingDialog.show();
        CallBackUTF8 callBack = new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                mLoadingDialog.dismiss();
                onResult.onResult(result);
            }

            @Override
            public void onComplete(String result) {
                // The raw body is shown as the failure toast.
                fail(result);
            }

            @Override
            public void onError(Call call, IOException e) {
                fail(e.getMessage());
            }
        };
        if (put) {
            OkHttpManager.getInstance().putJson(url, map, callBack);
        } else {
            OkHttpManager.getInstance().postJson(url, map, callBack);
        }
    }

    /** 应答为HttpResBean，200时调用onResOk，否则提示msg */
    protected void send(String url, Map<Object, Object> map, boolean put) {
        // For example, a reply with status "500" and msg "x" shows "x". A reply that cannot be
        // parsed shows the whole body.
        request(url, map, put, result -> {
            HttpResBean bean = GsonUtil.GsonToBean(result, HttpResBean.class);
            if (bean != null && "200".equals(bean.getStatus())) {
                onResOk();
            } else {
                fail(bean == null ? result : bean.getMsg());
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to act on a "200" reply.
     */
    protected void onResOk() {
    }

    protected void fail(String msg) {
        mLoadingDialog.dismiss();
        ZJToastUtil.showShort(msg);
    }

    /**
     * `fail` is reused here only for its dismiss-and-toast steps; the message is normally a
     * success text.
     */
    protected void done(String msg) {
        fail(msg);
        finish();
    }

    @Override
    public void onModifyUserInfoSuc() {
        done("修改成功");
    }

    @Override
    public void onModifyUserInfoErr(String err) {
        fail(err);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
