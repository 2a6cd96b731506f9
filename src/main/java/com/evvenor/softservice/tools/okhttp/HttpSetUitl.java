/*
 * Server addresses for the app's HTTP requests, held as string constants made by prefixing Host to
 * each endpoint path. Most constants are complete URLs. Some end in a query key with '=' or in
 * '/', so the caller appends an id or value. A few already carry fixed query parameters. Host and
 * the final constants are compile-time constants, so the compiler copies their values into the
 * classes that use them, and changing Host means recompiling those classes; WEB_BASE_URL stands
 * apart on another port.
 */
package com.evvenor.softservice.tools.okhttp;

/**
 * Holds only static fields and is used without creating an instance.
 */
public class HttpSetUitl {
    /**
     * Same value as Host, but no constant here is built from it, so editing one does not change
     * the other.
     */
    public static final String BASE_IP = "http://203.0.113.10:8999";

    /**
     * Prefix of every endpoint below except WEB_BASE_URL; it has no trailing slash, so each path
     * supplies its own leading '/'.
     */
    public static final String Host = "http://203.0.113.10:8999";   //主机地址

    /**
     * Joined at compile time, so LOGIN_URL is exactly Host + "/member/home/wxbackAjaxLogin".
     */
    public static final String LOGIN_URL = Host + "/member/home/wxbackAjaxLogin";  //登录
    public static final String LOGIN_OUT = Host + "/member/home/ajaxLeave";  //退出登录


    public static final String UPLOAD_HEADER = Host + "/member/itUser/importHead";  // 头像上传

    public static final String UPDATE_MSG_STATE = Host + "/anbao/notifymsg/readUpdate";  // 修改消息状态

    public static final String USER_REGISTER = Host + "/member/home/registByPhone";  //注册

    /**
     * Not final, so it is not a compile-time constant: users read its current value at run time,
     * and any code may reassign it.
     */
    public static String FORGOT_PASSWORD = Host + "/member/home/forgetPassword";  //忘记密码

    public static final String UPLOAD_FILE = Host + "/member/itUser/upload";  //文件上传
    public static final String SEND_MSG_CODE = Host + "/message/phoneMessage/sendPhoneVerifyCode";  //获取短信验证码

    public static final String GET_USER_DAILY = Host + "/anbao/userdaily/getByMonth";  //获取日志记录    (根据时间筛选)
    public static final String MSG_LIST = Host + "/message/msg/list1";  //我的消息
    public static final String GET_MSG_LIST = Host + "/anbao/notifymsg/getInfos";  //我的消息  改版
    public static final String GET_PUNCH_IN = Host + "/anbao/punchin/list";  // 打卡情况
    public static final String GET_DAILY_REPORT_LIST = Host + "/anbao/dailyinfo/list";  // 日报列表（老版）
    public static final String GET_USER_LIST = Host + "/member/user/list";  //工作信息   通讯录成员列表
    /**
     * GET_USER_INFO and MODIFY_USER_INFO hold the same string ending in '/', the caller appends
     * the user id, and whatever tells the two requests apart is not in the URL.
     */
    public static final String GET_USER_INFO = Host + "/member/user/";  // 成员信息
    public static final String MODIFY_USER_INFO = Host + "/member/user/";  // 修改信息
    public static final String GET_LOWERS = Host + "/member/user/getLowers";  // 获取下级
    public static final String VERIFICATION_PASSWORD = Host + "/member/user/verificationPassword";  // 校验密码
    public static final String GET_ADDRESS_BOOK_LIST = Host + "/member/group/getGroupTree";  // 获取群组


    public static final String GET_WEEKLY_FILE_LIST = Host + "/anbao/weekreport/listing";  // 周计划

    /**
     * Carries a fixed parentid value, while GET_COLUMN_ID below is the same URL with the value
     * left for the caller.
     */
    public static final String GET_CHECK_FILE = Host + "/anbao/jmetaappsiteinfo/list?parentid=1291214890745069570";  // 检查单
    /**
     * Ends at 'parentid=', so the caller appends the id, e.g. GET_COLUMN_ID + "42" gives Host +
     * "/anbao/jmetaappsiteinfo/list?parentid=42".
     */
    public static final String GET_COLUMN_ID = Host + "/anbao/jmetaappsiteinfo/list?parentid=";  // 按父级id获取栏目

    public static final String GET_WBS_FILE_LIST = Host + "/anbao/wbsdocs/listing";  // wbs文档

    public static final String GET_PROJECT_FILE_LIST = Host + "/anbao/projectsfiles/listing";  // 项目文档

    public static final String GET_LEARN_PROJECT_FILE = Host + "/anbao/jobknowledge/listing";  // 项目知识
    public static final String GET_LEARN_FILE = Host + "/resources/picture/list";  // 学习资料

    public static final String GET_PAY_SLIP = Host + "/anbao/payslipinfo/list";  // 工资信息

    public static final String GET_GROUP_MEMBER_LIST = Host + "/member/grpUser/getUser";  // 通讯录成员列表接口

    public static final String GET_TODAY_PROJECT_LIST = Host + "/anbao/jmetaprojectinfo/list";  // 项目信息

    public static final String GET_OVERTIME_DUE = Host + "/anbao/projecttasksinfo/list1";   // 截止今天任务总耗时

    /**
     * The six task-level endpoints share one '/list' pattern and differ only in the level word
     * inside the path segment.
     */
    public static final String GET_FIRST_TASK_LIST = Host + "/anbao/jmetafirstleveltaskslist/list";   //一级任务
    public static final String GET_TWO_TASK_LIST = Host + "/anbao/jmetatwoleveltaskslist/list";   //二级任务
    public static final String GET_THREE_TASK_LIST = Host + "/anbao/jmetathreeleveltaskslist/list";   //三级级任务
    public static final String GET_FOUR_TASK_LIST = Host + "/anbao/jmetafourleveltaskslist/list";   //四级任务
    public static final String GET_FIVE_TASK_LIST = Host + "/anbao/jmetafiveleveltaskslist/list";   //五级任务
    public static final String GET_SIX_TASK_LIST = Host + "/anbao/jmetasixleveltaskslist/list";   //六级任务

    public static final String GET_PROJECT_TASK_INFO = Host + "/anbao/projecttasksinfo/list";   //定时器获取项目数据


    public static final String GET_ACCOUNT_LIST = Host + "/anbao/accountmanager/list";   //报账信息数据
    public static final String GET_TITA_PROJECT = Host + "/anbao/titaprojectinfo/list";   //项目列表
    public static final String GET_TITA_PROJECT_NEW = Host + "/anbao/jmetaprojectlist/list";   //项目列表
    public static final String GET_TASK_HOUR = Host + "/anbao/taskhourinfo/list";   //项目详情
    public static final String GET_PROJECT_PROFIT_LOSS = Host + "/anbao/pjwkachievements/list";   //项目盈亏
    public static final String GET_CRM_PROJECT_INFO = Host + "/anbao/crmcontractinfo/list";   //合同信息
    public static final String GET_CRM_BUSINESS_OPPOINFO_LIST = Host + "/anbao/crmbusioppoinfo/list";   //商机/线索
    public static final String GET_GIT_PROJECT_INFO = Host + "/anbao/gitprojectinfo/list";   //gitlab文档
    public static final String GET_DAILY_INFO = Host + "/anbao/attereportinfo/list";//关键工作事件信息查询
    public static final String GET_PERSONAL_PERFORMANCE = Host + "/anbao/psweeklyachievements/list";//📃个人周业绩信息查询

    public static final String GET_JIE_KUAN_LIST = Host + "/anbao/loanmanage/listing";//借款列表
    public static final String GET_WAI_CHU = Host + "/anbao/gooutmanage/listing";//外出列表
    public static final String GET_WU_PIN_SHENLIANG = Host + "/anbao/itemclaimmanage/listing";//物品申领列表
    public static final String GET_YONG_ZHANG_LIST = Host + "/anbao/sealmanage/listing";//用章列表

    public static final String GET_SUBJECT_LIST = Host + "/anbao/entrycheckvo/listing";//问卷题目

    public static final String COMMIT_SUBJECT_LIST = Host + "/anbao/answertable/addAnswerRecords";//提交问卷题目

    public static final String GET_ANSWER_KEY = Host + "/anbao/answertable/getRightKey";//获取答案键值

    public static final String GET_ANSWER_RESULT = Host + "/anbao/answertable/getUserAnswer";//获取问卷调查结果


    public static final String ANBAO_RECOMMEND = Host + "/anbao/recommend";//为你推荐

    /**
     * Ends in 'ids=', so the value to query is appended directly by the caller.
     */
    public static final String GET_USER_INFO_URL = Host + "/anbao/workreportrel/getLowers?ids=";//获取下级人员
    /**
     * Already has a query string with reportrel=02, so any extra parameter must be appended with
     * '&', not '?'.
     */
    public static final String ADD_XUNIHUIBAO_URL = Host + "/anbao/workreportrel/addRelations?reportrel=02";//添加虚拟汇报人
    /**
     * Appending a user id gives a full query, e.g. GET_XUNIHUIBAO_URL + "7" yields Host +
     * "/anbao/workreportrel/list?reportrel=02&userid=7".
     */
    public static final String GET_XUNIHUIBAO_URL = Host + "/anbao/workreportrel/list?reportrel=02&userid=";//获取虚拟汇报人
    /**
     * Same reportrel=03 list as GET_SHANGJI_URL below; the two differ only in the key the appended
     * id fills, userid here and partyid there.
     */
    public static final String GET_XIAJI_URL = Host + "/anbao/workreportrel/list?reportrel=03&userid=";//获取下级人员
    /**
     * GET_LEADER, ADD_LOWERLEVEL and DELETE_XIASHU begin their paths with '//' and have no /member
     * or /anbao module segment, unlike their neighbours.
     */
    public static final String GET_LEADER = Host + "//user/getParentIds";//获取上级
    public static final String ADD_LOWERLEVEL = Host + "//user/setLowerLv";//添加下属
    public static final String GET_SHANGJI_URL = Host + "/anbao/workreportrel/list?reportrel=03&partyid=";//获取上级人员
    public static final String DELETE_XIASHU = Host + "//user/delLeader";//删除下属关系
    public static final String GET_REIMBURSEMANAGE_INFO = Host + "/anbao/reimbursemanage/list";//报销列表
    public static final String GET_OVERTIME_LIST = Host + "/anbao/overtimemanage/list";//加班列表
    public static final String GET_TRAIN_APPLY_LIST = Host + "/anbao/trainmanage/listing";//培训申请列表
    public static final String GET_TRAIN_LIST = Host + "/anbao/entrytraining/listing";//入组培训
    public static final String GET_PROBLEM_LIST = Host + "/anbao/question/listing";//问题反馈列表
    public static final String GET_TEST_LIST = Host + "/anbao/testing/list";//测试上报列表
    public static final String GET_ACCOUNT_ID = Host + "/anbao/jmetasiteinfo/list";//站点线下id
    public static final String GET_MEETTING_LIST = Host + "/anbao/meeting/list";//周例会列表

    public static final String ADD_FEED_BACK = Host + "/anbao/feedback";//提交反馈
    public static final String ADD_POLICE_RECORD = Host + "/anbao/policeinfo";//添加原因反馈
    public static final String POLICE_RECORD_LIST = Host + "/anbao/policeinfo/list";//原因报警列表
    public static final String ADD_XUNING_SHANGBAO_REN = Host + "/member/userRelation";  // 添加虚拟汇报人
    public static final String GET_LEAVE_LIST = Host + "/anbao/leavemanage/list";//请假列表
    public static final String GET_PRODUCT_TYPE_LIST = Host + "/anbao/producttype/list";//产品类别列表
    public static final String GET_PRODUCT_LIST = Host + "/anbao/product/list";//产品列表
    /**
     * Same list path as GET_CRM_PROJECT_INFO but ends in 'projectno=', so the caller appends the
     * project number.
     */
    public static final String GET_HETONG_LIST = Host + "/anbao/crmcontractinfo/list?projectno=";//根据项目编号获取合同信息
    /**
     * Like ADD_XUNIHUIBAO_URL it already carries reportrel=02, so further parameters start with
     * '&'.
     */
    public static final String DELETE_XUNIHUIBAO_URL = Host + "/anbao/workreportrel/deleteLeader?reportrel=02";//删除虚拟汇报人
    public static final String GET_VIRTUAL_REPORTER_LIST = Host + "/member/userRelation/list";//获取虚拟上报人
    /**
     * ADD_EDUCATION has no trailing slash, while MODIFY_EDUCATION and DELETE_EDUCATION hold the
     * same value ending in '/', to which the caller appends the record id.
     */
    public static final String ADD_EDUCATION = Host + "/anbao/educationid";//添加身份证号
    public static final String MODIFY_EDUCATION = Host + "/anbao/educationid/";//修改身份证号
    public static final String DELETE_EDUCATION = Host + "/anbao/educationid/";//删除身份证号
    public static final String GET_EDUCATION = Host + "/anbao/educationid/list";//获取身份证号
    /**
     * Not built from Host and on a different port; it ends in "#/", so a route appended to it
     * lands in the URL fragment, which the browser keeps and does not send to the server.
     */
    public static final String WEB_BASE_URL = "http://203.0.113.10:8883/dist/#/";  //web地址

}
