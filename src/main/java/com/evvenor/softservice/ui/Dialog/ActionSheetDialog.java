/*
 * Builds a sheet of text items shown at the bottom of the screen. Calls must follow this order:
 * builder first, since it creates the dialog and layout that the other methods use, then any
 * setters and addSheetItem calls, then show. show appends a gray cancel row and displays the
 * dialog. Each item dismisses the dialog and then calls its listener with its zero-based position.
 */
package com.evvenor.softservice.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 屏幕底部的选项列表，最下面是取消
 */
public class ActionSheetDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mItemLayout;

    public enum SheetItemColor {
        /**
         * Each constant carries the ARGB int that addItem applies as the text color.
         */
        BLACK(Color.BLACK), BLUE(0xFF1381F0), RED(Color.RED);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        mDialog = new Dialog(mContext);
        mItemLayout = new LinearLayout(mContext);
        mItemLayout.setOrientation(LinearLayout.VERTICAL);
        mItemLayout.setBackgroundColor(Color.WHITE);
        mDialog.setContentView(mItemLayout);
        // Bottom gravity together with full width and wrapped height makes the sheet span the
        // bottom edge of the screen.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // The position is the child count before this item is added, so the first item gets 0 and
        // the second 1; it is fixed now, not at click time.
        final int which = mItemLayout.getChildCount();
        addItem(text, color.color).setOnClickListener(v -> {
            // Dismissing before the listener runs means the listener may open another dialog
            // without this one still on screen.
            mDialog.dismiss();
            listener.onClick(which);
        });
        return this;
    }

    private TextView addItem(String text, int color) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        // Vertical padding is in raw pixels, not dp.
        item.setPadding(0, 30, 0, 30);
        mItemLayout.addView(item);
        return item;
    }

    public void show() {
        // Cancel goes last, after every sheet item, and only dismisses the dialog without calling
        // any listener.
        addItem("取消", Color.GRAY).setOnClickListener(v -> mDialog.dismiss());
        mDialog.show();
    }
}
