/*
 * Shows certificate images, each with a delete button. Paths that do not start with "http" are
 * prefixed with HttpSetUitl.Host before loading. Each delete button carries its position as tag
 * and forwards its clicks to the hosting context.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;
import android.view.View;

import com.evvenor.softservice.R;
import com.evvenor.softservice.tools.DSImageUtils;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;

import java.util.Arrays;

/**
 * 其他证件图片，删除按钮的点击交给所在Activity的onClick，tag为位置
 */
public class OtherPicAdapter extends BaseListAdapter<String> {

    public OtherPicAdapter(Context context) {
        super(context, R.layout.item_other_pic);
    }

    public void setmPicArray(String[] picArray) {
        // The array is wrapped, not copied, and a null array becomes an empty list in setList.
        setList(picArray == null ? null : Arrays.asList(picArray));
    }

    @Override
    protected void onBind(ViewHolder holder, String path, int position) {
        DSImageUtils.loadCenterCrop(mContext, path.startsWith("http") ? path : HttpSetUitl.Host + path, holder.get(R.id.iv_pic));
        View iv_delete = holder.get(R.id.iv_delete);
        iv_delete.setTag(position);
        // Precondition: the context must implement View.OnClickListener, or this cast throws
        // ClassCastException. The Integer tag set above tells the listener which picture was
        // tapped.
        iv_delete.setOnClickListener((View.OnClickListener) mContext);
    }
}
