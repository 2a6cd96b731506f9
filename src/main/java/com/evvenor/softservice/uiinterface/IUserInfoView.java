/*
 * View callbacks that receive a fetched UserInfo on success or an error string on failure.
 */
package com.evvenor.softservice.uiinterface;

import com.evvenor.softservice.base.IBaseView;
import com.evvenor.softservice.bean.UserInfo;

public interface IUserInfoView extends IBaseView{
	public void onReceiveUserInfo(UserInfo userInfo);
	public void oReceiveUserInfoErr(String err);
}
