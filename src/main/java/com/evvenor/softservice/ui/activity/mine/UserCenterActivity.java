/*
 * Shows the logged-in user's profile and lets the user edit parts of it. The screen is filled with
 * text fields, a head image, ID and diploma pictures, an education list and a grid of other
 * pictures. onCreate builds the adapters and three presenters, requests fresh user info and fills
 * the screen at once from the stored account; onReceiveUserInfo and ModifyUserInfoEvent refill it
 * later. A head change runs storage permission check, action sheet, camera or gallery,
 * iHandlerCallBack, uploadPic, onUploadPicSuc and modifyHeaderPic, with one loading dialog kept
 * open across the upload and modify steps. Deleting an other picture sends the shortened comma
 * list first and swaps the local array only after the server accepts it.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.EducationListAdapter;
import com.evvenor.softservice.adapter.OtherPicAdapter;
import com.evvenor.softservice.app.MyApplication;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.EducationInfo;
import com.evvenor.softservice.bean.HttpResBean;
import com.evvenor.softservice.bean.UpLoadHeadInfo;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.event.ModifyUserInfoEvent;
import com.evvenor.softservice.presenter.ModifyUserInfoPresenter;
import com.evvenor.softservice.presenter.UplaodOnePicPresenter;
import com.evvenor.softservice.presenter.UserInfoPresenter;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.CommonUtils;
import com.evvenor.softservice.tools.DSImageUtils;
import com.evvenor.softservice.tools.GlideImageLoader;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.Dialog.ActionSheetDialog;
import com.evvenor.softservice.ui.activity.EducationActivity;
import com.evvenor.softservice.ui.activity.UploadOtherPicActivity;
import com.evvenor.softservice.ui.widget.MyCircleImageView;
import com.evvenor.softservice.uiinterface.IModifyUserInfoView;
import com.evvenor.softservice.uiinterface.IUploadOnePicView;
import com.evvenor.softservice.uiinterface.IUserInfoView;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters, receiving user-info, single-picture upload and user-info
 * modify results through the interface callbacks at the end of the class; every clickable view
 * gets this activity as listener and onViewClick switches on the view id.
 */
public class UserCenterActivity extends DSBaseActivity implements IUserInfoView, IUploadOnePicView, IModifyUserInfoView {
    private ImageView img_back;
    private ImageView iv_edit_info;
    private MyCircleImageView img_head;
    private TextView tv_title;
    private Button btn_login_out;
    private ImageView iv_add_education;
    private ImageView iv_edit_id_pic;
    private ImageView iv_edit_education_pic;
    private ImageView iv_add_other_pic;
    private ImageView iv_id_zheng;
    private ImageView iv_id_fan;
    private ImageView iv_education_1;
    private ImageView iv_education_2;
    //姓名
    private RelativeLayout rl_name;
    //签名
    private RelativeLayout rl_sign;
    //性别
    private RelativeLayout rl_sex;
    //出生日期
    private RelativeLayout rl_birth;
    //兴趣爱好
    private RelativeLayout rl_like;
    //工作单位
    private RelativeLayout rl_work_place;

    private TextView tv_user_name;
    private TextView tv_user_other_info;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_birth_date;
    private TextView tv_hunyin;
    private TextView tv_minzu;
    private TextView tv_jiguan;
    private TextView tv_huji_dizhi;
    private TextView tv_dizhi;
    private TextView tv_idcard_number;
    private TextView tv_telephone;
    private TextView tv_wx_num;
    private TextView tv_qq_num;
    private TextView tv_beiyong_person;
    private TextView tv_beiyong_lianxi;

    private TextView tv_sign;
    private TextView tv_like;
    private TextView tv_work_place;

    private RecyclerView education_list;
    private RecyclerView recyclerview_other_pic;

    private EducationListAdapter mEducationListAdapter;
    private OtherPicAdapter mOtherPicAdapter;
    private UserInfoPresenter mUserInfoPresenter;
    private UplaodOnePicPresenter mUplaodOnePicPresenter;
    private ModifyUserInfoPresenter mModifyUserInfoPresenter;
    private TimePickerView mTimePickerView;
    /**
     * Selection list handed to the gallery config; iHandlerCallBack replaces its contents on each
     * successful pick, and its first entry is the one uploaded.
     */
    private List<String> picpath = new ArrayList<>();
    private GalleryConfig galleryConfig;
    /**
     * Built by splitting the comma-separated otherCard field in setUserInfo, and replaced by
     * mNewOtherPicArray after a delete succeeds; its length is what limits adding to four
     * pictures.
     */
    private String[] mOtherPicArray;
    /** 删除一张后剩下的图片，服务器删除成功后才换入mOtherPicArray */
    private String[] mNewOtherPicArray;

    /**
     * Order matters here: the layout must be set before initView looks views up, and both adapters
     * must exist before setUserInfo, which hands the other-picture array to mOtherPicAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime of the activity and unregistered in onDestroy, so
        // ModifyUserInfoEvent posted while an edit screen is on top still reaches onEvent.
        EventBus.getDefault().register(this);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        setContentView(R.layout.activity_user_center);
        initView();

        mEducationListAdapter = new EducationListAdapter(this);
        education_list.setAdapter(mEducationListAdapter);
        mEducationListAdapter.notifyDataSetChanged();

        mOtherPicAdapter = new OtherPicAdapter(this);
        recyclerview_other_pic.setAdapter(mOtherPicAdapter);
        mOtherPicAdapter.notifyDataSetChanged();

        mUserInfoPresenter = new UserInfoPresenter(this);
        mUplaodOnePicPresenter = new UplaodOnePicPresenter(this);
        mModifyUserInfoPresenter = new ModifyUserInfoPresenter(this);
        // setUserInfo also runs directly on the next line, so the screen shows the stored account
        // data even before any onReceiveUserInfo callback arrives.
        mUserInfoPresenter.getUserInfo();
        setUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, not only on create, so records added from EducationActivity
        // show up when the user comes back.
        getUserEducationList();
    }

    /**
     * Looks up every view and registers the click listener on each tappable one; the six rl_ rows
     * each open an edit screen or the birth-date picker from onViewClick.
     */
    private void initView() {
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_main_title);
        tv_title.setText("个人资料");
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_other_info = findViewById(R.id.tv_user_other_info);
        img_head = findViewById(R.id.img_head);
        initUserInfoView();
        img_head.setOnClickListener(this);
        btn_login_out = findViewById(R.id.btn_login_out);
        btn_login_out.setOnClickListener(this);
        education_list = findViewById(R.id.education_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        education_list.setLayoutManager(manager);
        recyclerview_other_pic = findViewById(R.id.recyclerview_other_pic);
        // Other pictures are laid out in a two-column grid, so the four-picture limit fills two
        // rows.
        GridLayoutManager manager1 = new GridLayoutManager(this, 2);
        recyclerview_other_pic.setLayoutManager(manager1);

        iv_edit_info = findViewById(R.id.iv_edit_info);
        iv_edit_info.setOnClickListener(this);
        iv_add_education = findViewById(R.id.iv_add_education);
        iv_add_education.setOnClickListener(this);
        iv_edit_id_pic = findViewById(R.id.iv_edit_id_pic);
        iv_edit_id_pic.setOnClickListener(this);
        iv_edit_education_pic = findViewById(R.id.iv_edit_education_pic);
        iv_edit_education_pic.setOnClickListener(this);
        iv_add_other_pic = findViewById(R.id.iv_add_other_pic);
        iv_add_other_pic.setOnClickListener(this);

        iv_id_zheng = findViewById(R.id.iv_id_zheng);
        iv_id_fan = findViewById(R.id.iv_id_fan);
        iv_education_1 = findViewById(R.id.iv_education_1);
        iv_education_2 = findViewById(R.id.iv_education_2);

        rl_name = findViewById(R.id.rl_name);
        rl_name.setOnClickListener(this);
        rl_sign = findViewById(R.id.rl_sign);
        rl_sign.setOnClickListener(this);
        rl_sex = findViewById(R.id.rl_sex);
        rl_sex.setOnClickListener(this);
        rl_birth = findViewById(R.id.rl_birth);
        rl_birth.setOnClickListener(this);
        rl_like = findViewById(R.id.rl_like);
        rl_like.setOnClickListener(this);
        rl_work_place = findViewById(R.id.rl_work_place);
        rl_work_place.setOnClickListener(this);

        tv_sign = findViewById(R.id.tv_sign);
        tv_like = findViewById(R.id.tv_like);
        tv_work_place = findViewById(R.id.tv_work_place);

    }

    private void initUserInfoView() {
        tv_name = findViewById(R.id.tv_name);
        tv_sex = findViewById(R.id.tv_sex);
        tv_birth_date = findViewById(R.id.tv_birth_date);
        tv_hunyin = findViewById(R.id.tv_hunyin);
        tv_minzu = findViewById(R.id.tv_minzu);
        tv_jiguan = findViewById(R.id.tv_jiguan);
        tv_huji_dizhi = findViewById(R.id.tv_huji_dizhi);
        tv_dizhi = findViewById(R.id.tv_dizhi);
        tv_idcard_number = findViewById(R.id.tv_idcard_number);
        tv_telephone = findViewById(R.id.tv_telephone);
        tv_wx_num = findViewById(R.id.tv_wx_num);
        tv_qq_num = findViewById(R.id.tv_qq_num);
        tv_beiyong_person = findViewById(R.id.tv_beiyong_person);
        tv_beiyong_lianxi = findViewById(R.id.tv_beiyong_lianxi);
    }

    /**
     * Builds the date picker once and reuses it on later taps, so its range end is the time of the
     * first opening.
     */
    private void showBirthDayPickView() {
        if (mTimePickerView == null) {
            // 时间选择器
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            // Calendar months are zero-based, so set(1910, 0, 1) on the next line means 1 January
            // 1910; endDate stays at the current time, so future dates can't be picked.
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1910, 0, 1);
            // Picking 5 March 1990 formats to "1990-03-05" and sends {"birthDate": "1990-03-05"}
            // to modifyUserInfo; the boolean array below keeps only the year, month and day
            // columns.
            mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Map<Object, Object> map = new HashMap<>();
                    map.put("birthDate", formatter.format(date));
                    mModifyUserInfoPresenter.modifyUserInfo(map);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setDecorView(findViewById(R.id.rl_memeber_root))
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTitleText("")
                    .setOutSideCancelable(false)
                    .isCyclic(false)// 是否循环滚动
                    .setTitleColor(getResources().getColor(R.color.main_title_blue))
                    .setSubmitColor(getResources().getColor(R.color.main_title_blue))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.color_909090))//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)
                    .setBgColor(0xFFFFFFFF)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .setOutSideCancelable(true)
                    .build();
        }
        // Reached on every tap, whether the picker was just built or reused.
        mTimePickerView.show();
    }

    /**
     * 用户信息填充到界面
     */
    private void setUserInfo() {
        // Does nothing when no user is logged in; the views keep whatever they showed before.
        if (AccountUtils.isLogin()) {
            UserInfo.ObjBean userInfo = AccountUtils.getUser();
            tv_user_name.setText(userInfo.getTrueName());
            tv_name.setText(userInfo.getTrueName());
            tv_sex.setText(userInfo.getSex());
            tv_birth_date.setText(userInfo.getBirthDate());
            tv_hunyin.setText(userInfo.getMarryState());
            tv_minzu.setText(userInfo.getNation());
            // The head image is loaded only when a URL exists; like the pictures below, the stored
            // value is a server path that is appended to HttpSetUitl.Host.
            if (userInfo.getHeadUrl() != null) DSImageUtils.loadCenterCrop(this, HttpSetUitl.Host + userInfo.getHeadUrl(), img_head);
            tv_jiguan.setText(userInfo.getNativeplace());
            tv_huji_dizhi.setText(userInfo.getBirthAddress());
            tv_dizhi.setText(userInfo.getNomalAddress());
            tv_idcard_number.setText(userInfo.getCardId());
            tv_telephone.setText(userInfo.getTellPhone());
            tv_wx_num.setText(userInfo.getWeixin());
            tv_qq_num.setText(userInfo.getQqNumber());
            tv_beiyong_person.setText(userInfo.getContacts());
            tv_beiyong_lianxi.setText(userInfo.getReservephone());

            tv_sign.setText(userInfo.signature);
            tv_like.setText(userInfo.hobby);
            tv_work_place.setText(userInfo.workplace);

            String otherCard = userInfo.getOtherCard();
            // A value such as "a.jpg,b.jpg" gives a two-entry array; a null or empty value clears
            // the adapter by passing null.
            if(otherCard != null && !otherCard.isEmpty()){
                mOtherPicArray = otherCard.split(",");
                mOtherPicAdapter.setmPicArray(mOtherPicArray);
            }else{
                mOtherPicAdapter.setmPicArray(null);
            }


            // ID card and diploma pictures each get their own drawable resource as the second
            // image argument, one per front and back slot.
            DSImageUtils.loadCenterCropDefault(this, HttpSetUitl.Host + userInfo.getIdcardA(), iv_id_zheng, R.drawable.id_zhengmian_pic);
            DSImageUtils.loadCenterCropDefault(this, HttpSetUitl.Host + userInfo.getIdcardB(), iv_id_fan, R.drawable.id_fanmian_pic);

            DSImageUtils.loadCenterCropDefault(this, HttpSetUitl.Host + userInfo.getDiplomaA(), iv_education_1, R.drawable.id_pic_zhengmian);
            DSImageUtils.loadCenterCropDefault(this, HttpSetUitl.Host + userInfo.getDiplomaB(), iv_education_2, R.drawable.id_pic_fanmian);

        }
    }

    /**
     * Shows the picked local file in the head view right away, then uploads it; the loading dialog
     * is dismissed only in onUploadPicError, onModifyUserInfoSuc or onModifyUserInfoErr, so it
     * covers the upload and the modify request that follows.
     */
    public void uploadPic(String path) {
        Log.d("uploadPic ", " path = " + path);
        DSImageUtils.loadFitCenter(this, path, img_head);
        // Touches outside the dialog must not close it while the upload is still running.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        mUplaodOnePicPresenter.uploadPic(path);
    }

    /**
     * Sends a map with only the headUrl key, so the modify request changes just the head image
     * field.
     */
    private void modifyHeaderPic(String picPath) {
        Map<Object, Object> map = new HashMap<>();
        map.put("headUrl", picPath);
        mModifyUserInfoPresenter.modifyUserInfo(map);
    }

    /**
     * Rebuilt before each camera or gallery opening so that the shared picpath list and the
     * callback are attached fresh; it allows a single image, with no crop and no camera button
     * inside the gallery.
     */
    private void initGalleryConfig() {
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())    // 图片加载框架
                .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                .provider("com.evvenor.anshengxinda.fileprovider")
                .pathList(picpath)                      // 记录已选的图片
                .multiSelect(false)                      // 是否多选
                .multiSelect(false, 1)                   // 是否多选及多选数量
                .maxSize(1)                             // 多选数量
                .crop(false)                             // 是否裁剪
                .crop(false, 1, 1, 500, 500)        // 裁剪参数，比例 1:1
                .isShowCamera(false)                     // 是否显示相机按钮
                .filePath("/Gallery/Pictures")          // 图片存放路径
                .build();
    }

    /**
     * Receives the picker's results; only onSuccess acts, and the other callbacks just log.
     */
    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {
            Log.i("IHandlerCallBack", "onStart: 开启");
        }

        @Override
        public void onSuccess(List<String> photoList) {
            Log.i("IHandlerCallBack", "onSuccess: 返回数据");
            picpath.clear();
            picpath.addAll(photoList);
            // Uploads only when the first path is non-null and non-empty.
            if (picpath.get(0) != null && picpath.get(0).length() > 0)
                uploadPic(picpath.get(0));
        }

        @Override
        public void onCancel() {
            Log.i("IHandlerCallBack", "onCancel: 取消");
        }

        @Override
        public void onFinish() {
            Log.i("IHandlerCallBack", "onFinish: 结束");
        }

        @Override
        public void onError() {
            Log.i("IHandlerCallBack", "onError: 出错");
        }
    };

    /**
     * Two-item sheet: the camera item needs the CAMERA permission at runtime, and the gallery item
     * opens the picker directly.
     */
    private void showSelectPicDialog() {
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.BLACK,
                        which -> {
                            // Before Android 6.0 permissions are granted at install, so the camera
                            // opens without asking.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                openCamera();
                            } else {
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(UserCenterActivity.this, Manifest.permission.CAMERA);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 5 is matched in onRequestPermissionsResult,
                                    // which opens the camera once the user grants it.
                                    ActivityCompat.requestPermissions(UserCenterActivity.this, new String[]{Manifest.permission.CAMERA}, 5);
                                    return;
                                } else {
                                    openCamera();
                                }
                            }
                        })
                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.BLACK,
                        which -> {
                            initGalleryConfig();
                            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
                        }).show();
    }

    /**
     * Shares the same config as the gallery path, so a camera shot also ends in
     * iHandlerCallBack.onSuccess and uploadPic.
     */
    private void openCamera() {
        initGalleryConfig();
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).openCamera(UserCenterActivity.this);
    }

    /**
     * Overrides the base class click hook; isFastDoubleClick drops a repeated tap so one touch
     * can't start the same screen twice.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (CommonUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_edit_info:
                Intent intent = new Intent(this, ModifyUserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.img_head:
                gotoSelectPic();
                break;
            case R.id.iv_add_education:
                Intent educationIntent = new Intent(this, EducationActivity.class);
                // Adds the int extra "from" = 100 to the intent for EducationActivity.
                educationIntent.putExtra("from", 100);
                startActivity(educationIntent);
                break;
            case R.id.iv_edit_id_pic:
                Intent editIdIntent = new Intent(this, UploadIdPicActivity.class);
                startActivity(editIdIntent);
                break;
            case R.id.iv_edit_education_pic:
                Intent educatoinIntent = new Intent(this, UploadEducationActivity.class);
                startActivity(educatoinIntent);
                break;
            case R.id.iv_add_other_pic:
                // With four pictures already shown, it only shows the toast and the upload screen
                // is not opened.
                if (mOtherPicArray != null && mOtherPicArray.length == 4) {
                    ZJToastUtil.showShort("最多上传4张图片");
                    return;
                }
                Intent addOtherIntent = new Intent(this, UploadOtherPicActivity.class);
                startActivity(addOtherIntent);
                break;
            case R.id.rl_name:
                Intent name = new Intent(this, ModifyNameActivity.class);
                startActivity(name);
                break;
            case R.id.rl_sign:
                Intent sign = new Intent(this, ModifySignatureActivity.class);
                startActivity(sign);
                break;
            case R.id.rl_sex:
                Intent sex = new Intent(this, ModifySexActivity.class);
                startActivity(sex);
                break;
            case R.id.rl_birth:
                showBirthDayPickView();
                break;
            case R.id.rl_like:
                Intent like = new Intent(this, ModifyLikeActivity.class);
                startActivity(like);
                break;
            case R.id.rl_work_place:
                Intent work = new Intent(this, ModifyWorkPlaceActivity.class);
                startActivity(work);
                break;
            case R.id.iv_delete:
                //删除其他图片
                int position = (int) v.getTag();
                // The index must fall inside the current array; for example, with ["a","b","c"]
                // and position 1 the request sends otherCard "a,c".
                if (position>=0 && mOtherPicArray!=null&&mOtherPicArray.length>position) {
                    Map<Object, Object> mapDeletOtherPic = new HashMap<>();
                    mapDeletOtherPic.put("otherCard", removeByIndex(mOtherPicArray,position));
                    deletOtherPic(mapDeletOtherPic);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the array into a list, drops the entry at index, stores the remaining entries in
     * mNewOtherPicArray and returns them joined by commas. ["a","b","c"] with index 0 gives "b,c";
     * a one-entry array gives "", which sends an empty otherCard. The caller checks the bounds, as
     * ArrayList.remove throws for an index outside the list.
     */
    public String removeByIndex(String[] arr, int index) {
        List<String> aList = new ArrayList<String>();
        for (String b : arr) {
            aList.add(b);
        }
        aList.remove(index);
        String[] newArr = new String[aList.size()];
        for (int i = 0; i < aList.size(); i++)
            newArr[i] = (aList.get(i));
        mNewOtherPicArray = newArr;
        String string = "";
        for (int i = 0; i < aList.size(); i++) {
            // The first entry is taken as is and each later one gets a leading comma, so the
            // result has no trailing separator.
            if (i == 0)
                string = aList.get(i);
            else
                string = string + "," + aList.get(i);
        }
        return string;
    }


    /**
     * Sends the map as a PUT with a JSON body to the modify-user-info URL, which has the user id
     * appended, and handles the reply in the callback below.
     */
    public void deletOtherPic(Map<Object, Object> map) {
        OkHttpManager.getInstance().putJson(HttpSetUitl.MODIFY_USER_INFO + AccountUtils.getsUserId(), map, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("modifyUserInfo", "result = " + result);
                    HttpResBean httpResBean = GsonUtil.GsonToBean(result, HttpResBean.class);
                    if (httpResBean != null) {
                        // Only status "200" counts as success; any other status shows the server
                        // message and leaves mOtherPicArray unchanged, so later delete indexes
                        // still match the grid.
                        if ("200".equals(httpResBean.getStatus())) {
                            ZJToastUtil.showShort("删除成功");
                            // The shortened array prepared by removeByIndex becomes current only
                            // here, and the adapter is refreshed with it.
                            mOtherPicArray = mNewOtherPicArray;
                            mOtherPicAdapter.setmPicArray(mOtherPicArray);
                        } else {
                            ZJToastUtil.showShort(httpResBean.getMsg());
                            
                        }
                    } else {
                        // Shown when the reply can't be parsed into HttpResBean.
                        ZJToastUtil.showShort("修改用户信息解析数据失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ZJToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onComplete(String result) {

            }

            @Override
            public void onError(Call call, IOException e) {
                // On a network error the local array also stays as it was.
                ZJToastUtil.showShort("删除失败");
            }
        });
    }

    /**
     * 选择头像图片，需要存储权限
     */
    private void gotoSelectPic() {
        // Picking a head image needs write access to external storage; without it, nothing else in
        // the head flow runs until the permission result arrives.
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, only the toast appears and no
            // request is made; otherwise request code 3 is used.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ZJToastUtil.showShort("请在设置-应用管理中,开启此应用读写手机存储授权。");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }
        } else {
            showSelectPicDialog();
        }
    }

    /**
     * Routes permission results by request code: 3 is storage from gotoSelectPic and 5 is camera
     * from the action sheet; an empty result array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("requestCode ==", requestCode + "");
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSelectPicDialog();
            } else {
                ZJToastUtil.showShort("请在设置-应用管理中,开启此应用读写手机存储授权。");
            }
        }
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ZJToastUtil.showShort("相机权限禁用了。请开启相机权");
            }
        }
    }

    /**
     * Asks for the first page with up to 1000 records, sending the user id in one map and the
     * paging values in the other.
     */
    private void getUserEducationList() {
        Map<Object, Object> map_educationid_list = new HashMap<>();
        map_educationid_list.put("userid", AccountUtils.getsUserId());

        Map<Object, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 1000);
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_EDUCATION, map_educationid_list, map, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("getUserEducationList", " result = " + result);
                    EducationInfo educationInfo = GsonUtil.GsonToBean(result, EducationInfo.class);
                    if (educationInfo != null) {
                        // On status "200" the adapter gets the records; any other status shows the
                        // server message, and an unparseable reply is ignored silently.
                        if ("200".equals(educationInfo.getStatus())) {
                            mEducationListAdapter.setList(educationInfo.getObj().getRecords());
                        } else {
                            ZJToastUtil.showShort(educationInfo.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(String result) {

            }

            @Override
            public void onError(Call call, IOException e) {
                // Only a network failure gives this toast; the list keeps its previous records.
                ZJToastUtil.showShort("获取学历失败");
            }
        });
    }

    /**
     * Runs on the main thread because the follow-up updates views; it requests user info again so
     * that the screen can be refilled once onReceiveUserInfo is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyUserInfoEvent modifyUserInfoEvent) {
        if (mUserInfoPresenter != null) {
            mUserInfoPresenter.getUserInfo();
        }
    }

    /**
     * Unregisters to match the register in onCreate, so the bus no longer delivers to this
     * instance after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores the passed object and rereads the stored account through setUserInfo.
     */
    @Override
    public void onReceiveUserInfo(UserInfo userInfo) {
        setUserInfo();
    }

    /**
     * Errors are ignored; the screen keeps what setUserInfo last showed.
     */
    @Override
    public void oReceiveUserInfoErr(String error) {

    }

    /**
     * Writes the returned URL into the in-memory account and saves it before the modify request is
     * sent, then passes the same URL to modifyHeaderPic; the loading dialog stays open until that
     * request ends.
     */
    @Override
    public void onUploadPicSuc(UpLoadHeadInfo upLoadHeadInfo) {
        MyApplication.sUserInfoBean.getObj().setHeadUrl(upLoadHeadInfo.getObj().getUrl());
        AccountUtils.saveUserInfo(MyApplication.sUserInfoBean);
        modifyHeaderPic(upLoadHeadInfo.getObj().getUrl());
    }

    /**
     * Closes the dialog opened in uploadPic; the head view still shows the local image loaded
     * there.
     */
    @Override
    public void onUploadPicError(String error) {
        mLoadingDialog.dismiss();
    }

    /**
     * Ends the flow started by uploadPic or the birth-date picker; the dialog is dismissed here
     * too.
     */
    @Override
    public void onModifyUserInfoSuc() {
        ZJToastUtil.showShort("修改成功");
        mLoadingDialog.dismiss();
    }

    /**
     * Shows the error text and closes the loading dialog.
     */
    @Override
    public void onModifyUserInfoErr(String error) {
        ZJToastUtil.showShort(error);
        mLoadingDialog.dismiss();
    }
}
