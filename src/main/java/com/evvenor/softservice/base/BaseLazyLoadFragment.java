/*
 * Base fragment that inflates its layout once and reuses the same root view whenever the
 * fragment's view is recreated. Subclasses give the layout id and bind controls in initView, which
 * runs only on that first inflation; findViewById then searches the cached root. Clicks on views
 * that use the fragment as listener reach onViewClick, and goToLogin restarts the app at the login
 * screen.
 */
package com.evvenor.softservice.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evvenor.softservice.app.MyApplication;
import com.evvenor.softservice.tools.DSFactory;
import com.evvenor.softservice.ui.activity.LoginActivity;

public abstract class BaseLazyLoadFragment extends Fragment implements View.OnClickListener {
    private View mRootView;
    protected Dialog mLoadingDialog;

    /** 页面布局 */
    protected abstract int setContentView();

    /** 绑定控件，只在布局第一次创建时执行 */
    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view. It is detached from its old parent first, because a
        // View can have only one parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(setContentView(), container, false);
            // Created before initView so that subclasses can already use it there.
            mLoadingDialog = DSFactory.getLoadingDialog(getActivity());
            initView();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    /** newInstance的公共部分 */
    protected static <F extends Fragment> F withArgs(F fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    protected <T extends View> T findViewById(int id) {
        // Works only after the first onCreateView; before that mRootView is null.
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }

    /**
     * 打开登录页，作为新的任务栈
     */
    protected void goToLogin() {
        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
        // Starting from the application context requires NEW_TASK. CLEAR_TASK finishes the
        // activities of the existing task, so Back does not return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getContext().startActivity(intent);
    }
}
