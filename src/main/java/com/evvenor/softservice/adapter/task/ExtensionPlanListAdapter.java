/*
 * Lists postponed plans with MyTaskAdapter's row layout, naming and click behavior unchanged.
 */
package com.evvenor.softservice.adapter.task;

import android.content.Context;

import com.evvenor.softservice.adapter.MyTaskAdapter;

/**
 * 延期计划
 */
public class ExtensionPlanListAdapter extends MyTaskAdapter {

    public ExtensionPlanListAdapter(Context context) {
        super(context);
    }
}
