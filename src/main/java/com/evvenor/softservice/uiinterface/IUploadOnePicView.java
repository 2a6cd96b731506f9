/*
 * View callbacks reporting the outcome of uploading one picture.
 */
package com.evvenor.softservice.uiinterface;

import com.evvenor.softservice.base.IBaseView;
import com.evvenor.softservice.bean.UpLoadHeadInfo;

public interface IUploadOnePicView extends IBaseView{
	/**
	 * The success result arrives as an UpLoadHeadInfo.
	 */
	public void onUploadPicSuc(UpLoadHeadInfo headInfo);
	public void onUploadPicError(String msg);
}
