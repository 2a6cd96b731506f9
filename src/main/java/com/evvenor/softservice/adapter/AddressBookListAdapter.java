/*
 * Flattens a department tree into a RecyclerView list in depth-first pre-order, so each department
 * is followed directly by its descendants, and indents each row by its depth. setList builds the
 * rows and a parallel list of depths together, and onBind reads the depth at the same position, so
 * both lists must keep the same length and order.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;
import android.view.View;

import com.evvenor.softservice.bean.GroupInfo;
import com.evvenor.softservice.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：部门树展开成列表，下级部门紧跟在上级之下并按层级缩进
 */
public class AddressBookListAdapter extends BaseListAdapter<GroupInfo.ObjBean> {
    /**
     * Depth of the row at the same index in the flattened list; it is cleared and rebuilt on every
     * setList call.
     */
    private final List<Integer> mDepths = new ArrayList<>();

    public AddressBookListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setList(List<GroupInfo.ObjBean> list) {
        List<GroupInfo.ObjBean> rows = new ArrayList<>();
        mDepths.clear();
        flatten(list, 0, rows);
        super.setList(rows);
    }

    /**
     * Recursive pre-order walk: a root whose child has its own child yields rows root, child,
     * grandchild with depths 0, 1, 2. A null child list ends that branch.
     */
    private void flatten(List<GroupInfo.ObjBean> groups, int depth, List<GroupInfo.ObjBean> rows) {
        if (groups == null) {
            return;
        }
        for (GroupInfo.ObjBean group : groups) {
            rows.add(group);
            mDepths.add(depth);
            flatten(group.getChildren(), depth + 1, rows);
        }
    }

    @Override
    protected void onBind(ViewHolder holder, GroupInfo.ObjBean item, int position) {
        List<GroupInfo.ObjBean> children = item.getChildren();
        // The second line shows the child count, e.g. "3个下级部门", and is hidden when there are no
        // children.
        holder.setTexts(item.getName(), children == null || children.isEmpty() ? null : children.size() + "个下级部门", null);
        View row = holder.itemView;
        // Left padding is 12 + 20 × depth dp, e.g. depth 2 gives 52 dp. The top, right and bottom
        // paddings are kept.
        row.setPadding(DensityUtil.dip2px(12 + 20 * mDepths.get(position)), row.getPaddingTop(),
                row.getPaddingRight(), row.getPaddingBottom());
    }
}
