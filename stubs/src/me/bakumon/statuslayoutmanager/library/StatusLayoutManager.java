// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager): only the members this app calls.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Swaps the content view in its parent (same index and layout params) for a status page. */
public class StatusLayoutManager {
    private final View mContent;
    private final OnStatusChildClickListener mListener;
    private View mShown, mLoading, mEmpty, mError;

    /**
     * The library builds this through its Builder and allows custom pages; this stub takes the
     * content view and listener directly and only ever shows its fixed loading, empty and error
     * pages.
     */
    public StatusLayoutManager(View contentLayout, OnStatusChildClickListener listener) {
        mContent = contentLayout;
        mShown = contentLayout;
        mListener = listener;
    }

    public void showLoadingLayout() {
        if (mLoading == null) {
            mLoading = page();
            ((ViewGroup) mLoading).addView(new ProgressBar(mContent.getContext()));
        }
        show(mLoading);
    }

    public void showEmptyLayout() {
        if (mEmpty == null) mEmpty = page("暂无数据", v -> {
            if (mListener != null) mListener.onEmptyChildClick(v);
        });
        show(mEmpty);
    }

    public void showErrorLayout() {
        if (mError == null) mError = page("加载失败", v -> {
            if (mListener != null) mListener.onErrorChildClick(v);
        });
        show(mError);
    }

    public void showSuccessLayout() {
        show(mContent);
    }

    private LinearLayout page() {
        LinearLayout page = new LinearLayout(mContent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        return page;
    }

    private View page(String text, View.OnClickListener retry) {
        Context c = mContent.getContext();
        LinearLayout page = page();
        TextView tv = new TextView(c);
        tv.setText(text);
        page.addView(tv);
        TextView btn = new TextView(c);
        btn.setText("点击重试");
        btn.setPadding(30, 20, 30, 20);
        btn.setTextColor(0xFF1381F0);
        btn.setOnClickListener(retry);
        page.addView(btn);
        return page;
    }

    private void show(View v) {
        ViewGroup parent = (ViewGroup) mShown.getParent();
        if (v == mShown || parent == null) return;
        int i = parent.indexOfChild(mShown);
        parent.removeViewAt(i);
        parent.addView(v, i, mContent.getLayoutParams());
        mShown = v;
    }
}
