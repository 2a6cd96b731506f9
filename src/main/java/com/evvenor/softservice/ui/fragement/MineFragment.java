/*
 * Shows the signed-in user's profile (name, company, avatar, role and group) and links to settings
 * screens and logout. setData draws the profile views from AccountUtils.getUser(), first in
 * initView and again whenever UserInfoPresenter reports through onReceiveUserInfo. The presenter
 * is asked to refetch on each resume and each time the fragment is unhidden. Logout asks for
 * confirmation in a Dialog_Model, then posts to LOGIN_OUT and clears the stored account from its
 * callbacks.
 */
package com.evvenor.softservice.ui.fragement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.HttpResBean;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.presenter.UserInfoPresenter;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSImageUtils;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.Dialog.Dialog_Model;
import com.evvenor.softservice.ui.activity.mine.AboutUsActivity;
import com.evvenor.softservice.ui.activity.mine.AccountManageActivity;
import com.evvenor.softservice.ui.activity.mine.FeedBackActivity;
import com.evvenor.softservice.ui.activity.mine.SuperiorAndSubordinateManageActivity;
import com.evvenor.softservice.ui.activity.mine.UserCenterActivity;
import com.evvenor.softservice.uiinterface.IUserInfoView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Use the {@link MineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MineFragment extends BaseLazyLoadFragment implements IUserInfoView{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Clickable rows; each one sends its tap to onViewClick, which switches on the view id.
     */
    private RelativeLayout rl_login_out;
    private RelativeLayout rl_edit_user_info;
    private TextView tv_name;
    private RelativeLayout rl_feed_back;
    private RoundedImageView iv_header;
    /**
     * Role, group and company text, filled by setData from the cached user.
     */
    private TextView tv_zhiwu,tv_bumen,tv_company_name;

    private RelativeLayout rl_shangxiaji_set,rl_account_manage,rl_about_us;

    /**
     * Created in initView with this fragment as its IUserInfoView, then used by onResume and
     * onHiddenChanged.
     */
    private UserInfoPresenter mUserInfoPresenter;

    /**
     * The framework recreates fragments through this no-argument constructor, so arguments go
     * through newInstance's Bundle.
     */
    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values set with setArguments travel with the fragment when it is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        rl_login_out = findViewById(R.id.rl_login_out);
        rl_login_out.setOnClickListener(this);
        rl_edit_user_info = findViewById(R.id.rl_edit_user_info);
        rl_edit_user_info.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name);
        tv_zhiwu = findViewById(R.id.tv_zhiwu);
        tv_bumen = findViewById(R.id.tv_bumen);
        tv_company_name = findViewById(R.id.tv_company_name);
        iv_header = findViewById(R.id.iv_header);
        // Draws the cached account data right away, before any network refresh. It needs the views
        // found just above.
        setData();

        // The presenter reports back through onReceiveUserInfo or oReceiveUserInfoErr on this
        // fragment.
        mUserInfoPresenter =  new UserInfoPresenter(this);

        rl_feed_back = findViewById(R.id.rl_feed_back);
        rl_feed_back.setOnClickListener(this);
        rl_shangxiaji_set = findViewById(R.id.rl_shangxiaji_set);
        rl_account_manage = findViewById(R.id.rl_account_manage);
        rl_about_us = findViewById(R.id.rl_about_us);

        rl_shangxiaji_set.setOnClickListener(this);
        rl_account_manage.setOnClickListener(this);
        rl_about_us.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume. This requires initView to have run first so that the
        // presenter exists.
        mUserInfoPresenter.getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment hide and show do not call onResume, so becoming visible again also refetches
        // here.
        if (!hidden) {
            mUserInfoPresenter.getUserInfo();
        }
    }

    private void setData(){
        // When logged out nothing is written, and the layout's placeholder text and image stay.
        if (AccountUtils.isLogin()){
            tv_name.setText(AccountUtils.getUser().getTrueName());
            tv_company_name.setText(AccountUtils.getUser().getCompanyName());
            // Any URL containing "http" is used as is. A relative path such as "/upload/a.png"
            // gets the server base prefixed. A null headUrl loads nothing and keeps the default.
            if(AccountUtils.getUser().getHeadUrl()!=null && AccountUtils.getUser().getHeadUrl().contains("http")) {
                DSImageUtils.loadCenterCrop(getActivity(), AccountUtils.getUser().getHeadUrl(), iv_header);
            }else if(AccountUtils.getUser().getHeadUrl()!=null){
                // 相对路径需拼接服务器地址
                DSImageUtils.loadCenterCrop(getActivity(), HttpSetUitl.Host + AccountUtils.getUser().getHeadUrl(), iv_header);
            }
            tv_zhiwu.setText(AccountUtils.getUser().getRoleName());
            tv_bumen.setText(AccountUtils.getUser().getGroupName());
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Each row opens its own screen, except the logout row, which asks for confirmation first.
        switch (v.getId()){
            case R.id.rl_account_manage:
                startActivity(new Intent(getActivity(), AccountManageActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.rl_edit_user_info:
                startActivity(new Intent(getActivity(), UserCenterActivity.class));

                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.rl_login_out:
                Dialog_Model.Builder builder = new Dialog_Model.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("是否退出登录");
                builder.setCannel(false);
                // "No" only closes the dialog and leaves the session untouched.
                builder.setNegativeButton("否",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("是",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The dialog is closed before logOut shows the loading dialog.
                                dialog.dismiss();
                                logOut();
                            }
                        });
                builder.create().show();
                break;
            case R.id.rl_shangxiaji_set:
                startActivity(new Intent(getActivity(), SuperiorAndSubordinateManageActivity.class));
                break;
        }
    }

    private void logOut(){
        // The JSON body is empty, so the request carries nothing but the endpoint.
        HashMap<Object, Object> paramsMap = new HashMap<>();
        mLoadingDialog.show();
        OkHttpManager.getInstance().postJson( HttpSetUitl.LOGIN_OUT, paramsMap, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                // Exceptions here, including a null getActivity() at finish() after detaching, are
                // only logged.
                try {
                    mLoadingDialog.dismiss();
                    Log.d("logOut", " result = " + result);
                    HttpResBean bean = GsonUtil.GsonToBean(result, HttpResBean.class);
                    if (bean != null) {
                        // Only a "200" reply also finishes the host activity after goToLogin. A
                        // non-200 reply toasts the server's msg yet still clears the account and
                        // calls goToLogin.
                        if("200".equals(bean.getStatus())){
                            AccountUtils.clearUserInfo();
                            goToLogin();
                            getActivity().finish();
                        }else{
                            ZJToastUtil.showShort(bean.getMsg());
                            AccountUtils.clearUserInfo();
                            goToLogin();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // A network failure still clears the stored account, so the local sign-out does
                // not depend on the server answering.
                mLoadingDialog.dismiss();
                AccountUtils.clearUserInfo();
                goToLogin();
            }

            @Override
            public void onComplete(String result) {
                // onComplete repeats the clear and goToLogin as well, so the local sign-out does
                // not hinge on which callback runs.
                mLoadingDialog.dismiss();
                AccountUtils.clearUserInfo();
                goToLogin();
            }
        });
    }


    @Override
    protected int setContentView() {
        // Every id looked up in initView must exist in this layout.
        return R.layout.fragment_mine;
    }

    @Override
    public void onReceiveUserInfo(UserInfo userInfo) {
        // The received userInfo is not read; the view is redrawn from AccountUtils.getUser(). An
        // answer that arrives after the fragment has left its activity (a recreated screen) draws nothing.
        if (getActivity() != null) setData();
    }

    /**
     * Fetch errors are ignored, and the view keeps whatever setData last drew.
     */
    @Override
    public void oReceiveUserInfoErr(String err) {

    }
}
