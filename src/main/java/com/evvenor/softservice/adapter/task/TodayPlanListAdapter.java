/*
 * Lists today's plans exactly as MyTaskAdapter does, at level "1" with no overrides.
 */
package com.evvenor.softservice.adapter.task;

import android.content.Context;

import com.evvenor.softservice.adapter.MyTaskAdapter;

/**
 * 今日计划
 */
public class TodayPlanListAdapter extends MyTaskAdapter {

    public TodayPlanListAdapter(Context context) {
        super(context);
    }
}
