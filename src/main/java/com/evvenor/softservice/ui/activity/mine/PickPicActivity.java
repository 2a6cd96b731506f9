/*
 * Lets a subclass pick one gallery image into a given ImageView and upload it. pick() records the
 * target view and opens the picker. When a photo is chosen, the loading dialog is shown and the
 * first path goes to UplaodOnePicPresenter, which reports back through onUploadPicSuc or
 * onUploadPicError. On success the image is loaded from Host plus the returned path, and
 * onUploaded receives the path.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.widget.ImageView;

import com.evvenor.softservice.bean.UpLoadHeadInfo;
import com.evvenor.softservice.presenter.UplaodOnePicPresenter;
import com.evvenor.softservice.tools.DSImageUtils;
import com.evvenor.softservice.tools.GlideImageLoader;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.uiinterface.IUploadOnePicView;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.List;

/**
 * 从相册选一张图片上传，显示在图片位上，子类处理上传后的地址
 */
public abstract class PickPicActivity extends MineBaseActivity implements IUploadOnePicView {
    /**
     * Target view from the latest pick() call, read when the upload result arrives.
     */
    private ImageView mSlot;

    private final IHandlerCallBack mHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> photoList) {
            mLoadingDialog.show();
            // The picker is set to single selection with maxSize 1, so only index 0 is uploaded.
            new UplaodOnePicPresenter(PickPicActivity.this).uploadPic(photoList.get(0));
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {
            ZJToastUtil.showShort("选择图片失败");
        }
    };

    /**
     * Receives the path as returned by the server, without Host in front.
     */
    protected abstract void onUploaded(String url);

    protected void pick(ImageView slot) {
        mSlot = slot;
        // Single selection with no crop and no camera. The provider authority is the package name
        // plus ".fileprovider", which must match a FileProvider declared in the manifest.
        GalleryConfig config = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(mHandlerCallBack)
                .provider(getPackageName() + ".fileprovider")
                .multiSelect(false)
                .maxSize(1)
                .crop(false)
                .isShowCamera(false)
                .filePath("/Gallery/Pictures")
                .build();
        GalleryPick.getInstance().setGalleryConfig(config).open(this);
    }

    @Override
    public void onUploadPicSuc(UpLoadHeadInfo headInfo) {
        String url = headInfo.getObj().getUrl();
        // The display URL is Host plus the relative path, e.g. Host + "/a.jpg".
        DSImageUtils.loadCenterCrop(this, HttpSetUitl.Host + url, mSlot);
        onUploaded(url);
    }

    @Override
    public void onUploadPicError(String msg) {
        fail(msg);
    }
}
