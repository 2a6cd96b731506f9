/*
 * Single-method listener for a button click, carrying no event data.
 */
package com.evvenor.softservice.uiinterface;

public interface IWelcomeBtnClicked {
    public void onTiYanBtnClick();
}
