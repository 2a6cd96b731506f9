/*
 * Displays one business opportunity record as a column of labelled rows, with no network access of
 * its own. setInfo stores the record. initView then finds each MultiRelativeLayout row, gives it
 * its label text, and calls setDataOnView to copy the record's getters into the rows. setInfo only
 * stores a reference, so it has to be called before the fragment's view is initialized. If it is
 * not, every row shows just its label.
 */
package com.evvenor.softservice.ui.fragement;

import android.net.Uri;
import android.os.Bundle;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.CrmBusioppoInfo;
import com.evvenor.softservice.ui.widget.MultiRelativeLayout;

/**
 * 销售的
 */
public class BussinessOpportunityDetailFragment extends BaseLazyLoadFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The record being shown. It stays null until setInfo is called and is read only in
     * setDataOnView.
     */
    private CrmBusioppoInfo.ObjBean.RecordsBean mCrmBusioppoInfo;

    /**
     * Each row's content is set by the label given to it in initView and the getter paired with it
     * in setDataOnView, not by its id-style name. For example, rl_hetong_total_price is labelled
     * 签单可能性 and filled from getSignpossibility.
     */
    private MultiRelativeLayout rl_hetong_title;
    private MultiRelativeLayout rl_duiying_kehu;
    private MultiRelativeLayout rl_yuyue_baifang_riqi;
    private MultiRelativeLayout rl_duiying_shangji;
    private MultiRelativeLayout rl_hetong_total_price;
    private MultiRelativeLayout rl_lvyue_money;
    private MultiRelativeLayout rl_hetong_start_date;
    private MultiRelativeLayout rl_hetong_end_date;
    private MultiRelativeLayout rl_yihuikuan_money;
    private MultiRelativeLayout rl_wei_huikuan_money;
    private MultiRelativeLayout rl_yikaipiao_money;
    private MultiRelativeLayout rl_weikaipiao_money;
    private MultiRelativeLayout rl_fukuan_money;
    private MultiRelativeLayout rl_sign_date;
    private MultiRelativeLayout rl_sign_tiaojian;
    private MultiRelativeLayout rl_shangji_num;
    private MultiRelativeLayout rl_hetong_num;
    private MultiRelativeLayout rl_hetong_type;
    private MultiRelativeLayout rl_hetong_group_name;
    private MultiRelativeLayout rl_xiangmu_fuzeren;
    private MultiRelativeLayout rl_sheji_fuzeren;
    private MultiRelativeLayout rl_fangan_fuzeren;
    private MultiRelativeLayout rl_qianduan_fuzeren;
    private MultiRelativeLayout rl_houduan_fuzeren;
    private MultiRelativeLayout rl_ceshi_fuzeren;
    private MultiRelativeLayout rl_shishi_fuzeren;
    private MultiRelativeLayout rl_hetong_state;
    private MultiRelativeLayout rl_lichengbei;
    private MultiRelativeLayout rl_git;
    private MultiRelativeLayout rl_kehu_qianyueren;
    private MultiRelativeLayout rl_wofang_qianyueren;
    private MultiRelativeLayout rl_quyu;
    private MultiRelativeLayout rl_beizhu;
    private MultiRelativeLayout rl_hetong_fujian;

    /**
     * Filled from the arguments in onCreate when a Bundle was supplied. Otherwise both stay null.
     */
    private String mParam1;
    private String mParam2;


    /**
     * Factory that stores both strings in the argument Bundle so that onCreate can read them back,
     * including after the framework recreates the fragment.
     */
    public static BussinessOpportunityDetailFragment newInstance(String param1, String param2) {
        BussinessOpportunityDetailFragment fragment = new BussinessOpportunityDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was built without newInstance. In that case
        // the parameters are left unset.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_bussiness_opportunity_detail;
    }

    /**
     * Every row is looked up and labelled before setDataOnView runs, because that method writes
     * into these same fields.
     */
    @Override
    protected void initView() {
        rl_hetong_title = findViewById(R.id.rl_hetong_title);
        // setViewContext receives the label text, each ending in a full-width colon. setDataOnView
        // later passes the record's value for the same row to setViewIntro.
        rl_hetong_title.setViewContext("合同标题：");
        rl_duiying_kehu = findViewById(R.id.rl_duiying_kehu);
        rl_duiying_kehu.setViewContext("对应客户：");
        rl_yuyue_baifang_riqi = findViewById(R.id.rl_yuyue_baifang_riqi);
        rl_yuyue_baifang_riqi.setViewContext("预计销售金额：");
        rl_duiying_shangji = findViewById(R.id.rl_duiying_shangji);
        rl_duiying_shangji.setViewContext("预计签单日期：");
        rl_hetong_total_price = findViewById(R.id.rl_hetong_total_price);
        rl_hetong_total_price.setViewContext("签单可能性：");
        rl_lvyue_money = findViewById(R.id.rl_lvyue_money);
        rl_lvyue_money.setViewContext("销售阶段：");
        rl_hetong_start_date = findViewById(R.id.rl_hetong_start_date);
        rl_hetong_start_date.setViewContext("项目负责人：");
        rl_hetong_end_date = findViewById(R.id.rl_hetong_end_date);
        rl_hetong_end_date.setViewContext("商机编号：");
        rl_yihuikuan_money = findViewById(R.id.rl_yihuikuan_money);
        rl_yihuikuan_money.setViewContext("预约拜访日期：");
        rl_wei_huikuan_money = findViewById(R.id.rl_wei_huikuan_money);
        rl_wei_huikuan_money.setViewContext("下次跟进时间：");
        rl_yikaipiao_money = findViewById(R.id.rl_yikaipiao_money);
        rl_yikaipiao_money.setViewContext("商机类型：");
        rl_weikaipiao_money = findViewById(R.id.rl_weikaipiao_money);
        rl_weikaipiao_money.setViewContext("方案负责人：");
        rl_fukuan_money = findViewById(R.id.rl_fukuan_money);
        rl_fukuan_money.setViewContext("设计负责人：");
        rl_sign_date = findViewById(R.id.rl_sign_date);
        rl_sign_date.setViewContext("商机获取日期：");
        rl_sign_tiaojian = findViewById(R.id.rl_sign_tiaojian);
        rl_sign_tiaojian.setViewContext("协议商机：");
        rl_shangji_num = findViewById(R.id.rl_shangji_num);
        rl_shangji_num.setViewContext("商机来源：");
        rl_hetong_num = findViewById(R.id.rl_hetong_num);
        rl_hetong_num.setViewContext("备注：");
        rl_hetong_type = findViewById(R.id.rl_hetong_type);
        rl_hetong_type.setViewContext("区域：");
        rl_hetong_group_name = findViewById(R.id.rl_hetong_group_name);
        rl_hetong_group_name.setViewContext("建设目标：");
        rl_xiangmu_fuzeren = findViewById(R.id.rl_xiangmu_fuzeren);
        rl_xiangmu_fuzeren.setViewContext("决策流程：");
        rl_sheji_fuzeren = findViewById(R.id.rl_sheji_fuzeren);
        rl_sheji_fuzeren.setViewContext("隶属销售：");
        rl_fangan_fuzeren = findViewById(R.id.rl_fangan_fuzeren);
        rl_fangan_fuzeren.setViewContext("是否特殊：");
        rl_qianduan_fuzeren = findViewById(R.id.rl_qianduan_fuzeren);
        rl_qianduan_fuzeren.setViewContext("创建人：");
        rl_houduan_fuzeren = findViewById(R.id.rl_houduan_fuzeren);
        rl_houduan_fuzeren.setViewContext("前负责人：");
        rl_ceshi_fuzeren = findViewById(R.id.rl_ceshi_fuzeren);
        rl_ceshi_fuzeren.setViewContext("前所属部门：");
        rl_shishi_fuzeren = findViewById(R.id.rl_shishi_fuzeren);
        rl_shishi_fuzeren.setViewContext("负责人：");
        rl_hetong_state = findViewById(R.id.rl_hetong_state);
        rl_hetong_state.setViewContext("所属部门：");
        rl_lichengbei = findViewById(R.id.rl_lichengbei);
        rl_lichengbei.setViewContext("创建时间：");
        rl_git = findViewById(R.id.rl_git);
        rl_git.setViewContext("更新于：");

        // This is the only call to setDataOnView. A record supplied through setInfo after this
        // point is not shown until the view is initialized again.
        setDataOnView();
    }

    private void setDataOnView() {
        // With no record, nothing is written and every row keeps only the label set in initView.
        // Otherwise each getter's value is passed to its row as it is.
        if(mCrmBusioppoInfo != null) {
            rl_hetong_title.setViewIntro(mCrmBusioppoInfo.getBusioppotitle());
            rl_duiying_kehu.setViewIntro(mCrmBusioppoInfo.getCustomer());
            rl_yuyue_baifang_riqi.setViewIntro(mCrmBusioppoInfo.getEstisalamount());
            rl_duiying_shangji.setViewIntro(mCrmBusioppoInfo.getEstisigndate());
            rl_hetong_total_price.setViewIntro(mCrmBusioppoInfo.getSignpossibility());
            rl_lvyue_money.setViewIntro(mCrmBusioppoInfo.getSalesstage());
            rl_hetong_start_date.setViewIntro(mCrmBusioppoInfo.getProjectleader());
            rl_hetong_end_date.setViewIntro(mCrmBusioppoInfo.getProjectno());
            rl_yihuikuan_money.setViewIntro(mCrmBusioppoInfo.getAppointvisitday());
            rl_wei_huikuan_money.setViewIntro(mCrmBusioppoInfo.getNextfolltime());
            rl_yikaipiao_money.setViewIntro(mCrmBusioppoInfo.getBusioppotype());
            rl_weikaipiao_money.setViewIntro(mCrmBusioppoInfo.getPlanleader());
            rl_fukuan_money.setViewIntro(mCrmBusioppoInfo.getDesigndirector());
            rl_sign_date.setViewIntro(mCrmBusioppoInfo.getBusioppogetdate());
            rl_sign_tiaojian.setViewIntro(mCrmBusioppoInfo.getAgreementbusioppo());
            rl_shangji_num.setViewIntro(mCrmBusioppoInfo.getBusioppofrom());
            rl_hetong_num.setViewIntro(mCrmBusioppoInfo.getRemarks());
            rl_hetong_type.setViewIntro(mCrmBusioppoInfo.getRegion());
            rl_hetong_group_name.setViewIntro(mCrmBusioppoInfo.getConstructgoal());
            rl_xiangmu_fuzeren.setViewIntro(mCrmBusioppoInfo.getDecisionprocess());
            rl_sheji_fuzeren.setViewIntro(mCrmBusioppoInfo.getAffiliatesales());
            rl_fangan_fuzeren.setViewIntro(mCrmBusioppoInfo.getIsitspecial());
            rl_qianduan_fuzeren.setViewIntro(mCrmBusioppoInfo.getFounder());
            rl_houduan_fuzeren.setViewIntro(mCrmBusioppoInfo.getFopersonincharge());
            rl_ceshi_fuzeren.setViewIntro(mCrmBusioppoInfo.getFodepartments());
            rl_shishi_fuzeren.setViewIntro(mCrmBusioppoInfo.getPersonincharge());
            rl_hetong_state.setViewIntro(mCrmBusioppoInfo.getDepartments());
            rl_lichengbei.setViewIntro(mCrmBusioppoInfo.getCreattime());
            rl_git.setViewIntro(mCrmBusioppoInfo.getUpdatetime());
        }
    }

    /**
     * Only stores the reference and does not touch any view. It takes effect only if it is called
     * before initView runs setDataOnView.
     */
    public void setInfo(CrmBusioppoInfo.ObjBean.RecordsBean infoProject) {
        mCrmBusioppoInfo = infoProject;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
