/*
 * Shared RecyclerView adapter base: it holds the current item list, inflates one row layout for
 * every position and hands each item with its position to the subclass's onBind. Subclasses
 * replace data through setList, which triggers a full refresh, and fill rows through the
 * ViewHolder helpers. The default layout item_text_row has three text lines that setTexts fills
 * and hides when null.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的公共部分：数据、行布局（默认item_text_row的三行文字）
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> {
    protected final Context mContext;
    /**
     * Subclasses may assign this directly; in that case notifyDataSetChanged is not called for
     * them.
     */
    protected List<T> mList = new ArrayList<>();
    private final int mLayoutId;

    public BaseListAdapter(Context context) {
        this(context, R.layout.item_text_row);
    }

    public BaseListAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    /** 替换数据并刷新 */
    public void setList(List<T> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        // The given list is kept as it is, not copied.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    protected abstract void onBind(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; every
        // view type uses the same layout id.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBind(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Searches the row's views on each call. The caller picks the return type, so a wrong id
         * gives null and a wrong type gives a ClassCastException.
         */
        public <V extends View> V get(int id) {
            return itemView.findViewById(id);
        }

        /** item_text_row的三行文字，null的一行隐藏 */
        public void setTexts(String title, String sub, String extra) {
            setText(R.id.tv_title, title);
            setText(R.id.tv_sub, sub);
            setText(R.id.tv_extra, extra);
        }

        private void setText(int id, String text) {
            TextView textView = get(id);
            textView.setText(text);
            // GONE rather than INVISIBLE, so a hidden line takes up no space.
            textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
