/*
 * Uploads one local image file as a multipart form to the upload address and passes the parsed
 * reply to the view on the main thread. Success needs a 2xx reply that parses and has status
 * "200". Otherwise onUploadPicError gets the server message, or the raw body when parsing fails, a
 * non-2xx body, or the IO error text.
 */
package com.evvenor.softservice.presenter;

import com.evvenor.softservice.bean.UpLoadHeadInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.uiinterface.IUploadOnePicView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 上传一张图片，成功后返回保存地址
 */
public class UplaodOnePicPresenter {
    private final IUploadOnePicView mView;

    public UplaodOnePicPresenter(IUploadOnePicView view) {
        mView = view;
    }

    public void uploadPic(String path) {
        OkHttpManager.getInstance().postFile(HttpSetUitl.UPLOAD_HEADER, path, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                UpLoadHeadInfo info = GsonUtil.GsonToBean(result, UpLoadHeadInfo.class);
                // The parsed info, not a bare path, goes to the view, so the saved address is read
                // from it there.
                if (info != null && "200".equals(info.getStatus())) {
                    mView.onUploadPicSuc(info);
                } else {
                    // An unparseable body is passed through raw, so the view may see non-JSON text
                    // as the error.
                    mView.onUploadPicError(info == null ? result : info.getMsg());
                }
            }

            @Override
            public void onComplete(String result) {
                mView.onUploadPicError(result);
            }

            @Override
            public void onError(Call call, IOException e) {
                // Also covers a file that cannot be read, since OkHttpManager reports that failure
                // as an IOException.
                mView.onUploadPicError(e.getMessage());
            }
        });
    }
}
