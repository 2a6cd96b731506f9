/*
 * View callbacks that deliver daily task data or signal failure.
 */
package com.evvenor.softservice.uiinterface.task;

import com.evvenor.softservice.base.IBaseView;
import com.evvenor.softservice.bean.task.DailyInfo;

import java.util.Map;

public interface IDailyView extends IBaseView{
	/**
	 * Besides DailyInfo, passes two String-keyed maps: status strings and Integer IDs.
	 */
	void onReceiveDailayInfo(DailyInfo dailyInfo, Map<String, String> dilayTaskStatusMap, Map<String, Integer> dilayTaskIDMap);
	/**
	 * Takes no argument, so no error detail reaches the view.
	 */
	void onError();
}
