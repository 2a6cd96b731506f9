/*
 * Callbacks telling a view whether its user-info change succeeded or failed.
 */
package com.evvenor.softservice.uiinterface;

public interface IModifyUserInfoView{
	public void onModifyUserInfoSuc();
	public void onModifyUserInfoErr(String err);	
}
