/*
 * Base for grids of entry blocks: the titles passed to the constructor become the fixed item list,
 * each row shows one title, and a tap starts the Activity that the subclass returns from getIntent
 * for that row's position.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evvenor.softservice.R;

import java.util.Arrays;

/**
 * 图标+文字的入口块，点击打开getIntent(position)
 */
public abstract class BlockAdapter extends BaseListAdapter<String> {

    public BlockAdapter(Context context, String... titles) {
        super(context, R.layout.item_block);
        // The fixed-size list keeps the block count equal to the number of titles.
        mList = Arrays.asList(titles);
    }

    protected abstract Intent getIntent(int position);

    @Override
    protected void onBind(ViewHolder holder, String title, int position) {
        TextView tv_block = holder.get(R.id.tv_block);
        tv_block.setText(title);
        // The position is captured at bind time, so getIntent receives the index of the title
        // shown.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(getIntent(position)));
    }
}
