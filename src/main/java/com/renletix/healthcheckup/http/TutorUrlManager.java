/*
 * Holds server endpoint addresses as string constants, each built as BaseUrl plus a path. BaseUrl
 * is computed once, when the class initializes, by passing UserBaseUrl through
 * UrlManager.fromSetting, so the healthcheckup.api system property can redirect every
 * BaseUrl-based endpoint. Paths containing {id} or {userId} keep the braces exactly as written.
 */
package com.renletix.healthcheckup.http;

public class TutorUrlManager {

    /**
     * Must stay above every endpoint that uses it, because static fields without constant values
     * initialize in textual order; an endpoint placed above this line would read BaseUrl as null
     * and begin with the text "null". The property is read once, at class initialization, so
     * setting it later has no effect here.
     */
    public final static String BaseUrl        = getBaseUrl();

    private static String getBaseUrl(){
        // UserBaseUrl is declared further down, but it is a compile-time constant, so its literal
        // is already available here. Calling fromSetting also initializes UrlManager if it has not
        // been initialized yet.
        return UrlManager.fromSetting(UserBaseUrl);
    }

    /**
     * The whole of this string matches the host-stripping pattern in fromSetting, so with the
     * property set, BaseUrl becomes the property value alone.
     */
    public static final String UserBaseUrl        = "https://user.healthapp.example";
    /**
     * Not passed through fromSetting, so it keeps this host whatever the property says.
     */
    public static final String PRIVACY_URL = "http://healthapp.example/privacy/privacy.html";

    public static final String SEND_SMS                     = BaseUrl + "/message/verify/send";
    /**
     * The path is /v2/login here, where UrlManager's LOGIN_ACTION uses /login. Likewise,
     * GET_USER_ACTION below is /tutor here and /user there.
     */
    public static final String LOGIN_ACTION                 = BaseUrl + "/v2/login";
    public static final String REGISTER_ACTION              = BaseUrl + "/register";
    public static final String GET_USER_ACTION              = BaseUrl + "/tutor";

    public static final String UPLOAD_USER_AVATAR           = BaseUrl + "/tutor/avatar";

    public static final String STUDENTS_LIST_URL            = BaseUrl + "/new/tutor/students";
    public static final String STUDENTS_HISTORY_RECORD_URL  = BaseUrl + "/tutor/search/user/history/record";

    public static final String invitation_student_URL       = BaseUrl + "/tutor/invitation/student";

    public static final String CONSOLE_URL                  = BaseUrl + "/console";

    public static final String LOGOUT_URL                   = BaseUrl + "/logout";

    public static final String TUTOR_AUTH_STATUS_URL        = BaseUrl + "/authentication/status";
    public static final String TUTOR_UPLOAD_CERT_URL        = BaseUrl + "/authentication";
    public static final String TUTOR_UPLOAD_WECHAT_AUTH_URL = BaseUrl + "/wechat/authentication";

    public static final String STUDENT_USER_DETAIL_URL      = BaseUrl + "/user/details";

    public static final String STUDENTS_NEW_LIST_URL        = BaseUrl + "/new/student";

    public static final String AGREEMENT_URL                = BaseUrl + "/view/user/agreement";

    /**
     * The {id} token stays in the string as written; nothing in this class fills it in.
     */
    public static final String PLAN_URL                     = BaseUrl + "/plan/{id}";

    //辅导师获取微信指导教程
    public static final String WECHAT_GUID_URL              = BaseUrl + "/view/wechat/guide";

    /**
     * 二维码
     */
    public static final String INVITATION_URL = BaseUrl + "/share/QRCode/address";

    /**
     * 获取邀请人数信息
     */
    public static final String INVITATION_NUMBER_URL = BaseUrl + "/share/invite/number";

    /**
     * 获取推广信息
     */
    public static final String EXTENSION_ITEMS = BaseUrl + "/items";

    /**
     * 获取推广码
     */
    public static final String EXTENSION_SHARE_ITEM = BaseUrl + "/share/item";

    public static final String WALLET_SETTLEMENT_LIST = BaseUrl + "/wallet/settlement/list";
    public static final String WALLET_WITHDRAW_LIST = BaseUrl + "/wallet/withdraw/list";
    /**
     * Withdraw and settlement details each take an {id}; this wallet block matches UrlManager's
     * wallet paths one for one.
     */
    public static final String WALLET_WITHDRAW_DETAIL = BaseUrl + "/wallet/withdraw/{id}";
    public static final String WALLET_WITHDRAW_BILL_DETAIL= BaseUrl + "/wallet/settlement/{id}";

    public static final String WALLET_UPDATE = BaseUrl +"/wallet/update";

    public static final String WALLET_ACCOUNT = BaseUrl + "/wallet/account";

    /**
     * 发送验证码
     */
    public static final String WITHDRAW_SEND_MESSAGE = BaseUrl +"/wallet/withdraw/send/message";

    /**
     * 用户提现
     */
    public static final String WALLET_WITHDRAW = BaseUrl +"/wallet/withdraw";

    /**
     * 学生尿酮列表
     */
    public static final String USER_URINARY_KETONE_LIST = BaseUrl +"/student/urinary/ketone/list";

    /**
     * 体检报告详情
     */
    public static final String MEDICAL_EXAMINATION_REPORT_DETAIL =BaseUrl+"/medical/examination/report/{id}";

    /**
     * 学生体检报告列表
     */
    public static final String MEDICAL_EXAMINATION_REPORT_LIST = BaseUrl+"/student/medical/examination/report/list";

    /**
     * 意见反馈
     */
    public static final String FEEDBACK_SAVE = BaseUrl+"/feedback/save";

    /**
     * 学生方案列表
     */
    public static final String STUDENT_PLAN = BaseUrl+"/plan/student/{userId}";

    /**
     * 学生报告页面
     */
    public static final String HEALTH_REPORT_URL = BaseUrl + "/v2/health/records/{userId}";

    public static final String MESSAGE_LIST_URL = BaseUrl+"/message/list";



    // 获取学生的相关提醒数，如辅导计划提醒数，体检提醒数，测量提醒数，未回复提醒
    public static final String REMINDER_URL = BaseUrl + "/tutor/reminder/list";
    /**
     * These share the /tutor/reminder prefix, whereas UrlManager's reminder endpoints use
     * /user/reminder.
     */
    public static final String REMINDER_UPDATE_URL = BaseUrl + "/tutor/reminder/update/{id}";
    public static final String REMINDER_TOTAL_URL = BaseUrl +"/tutor/reminder/total";


    //学生管理-动态
    public final static String SUMMARIZED_INFORMATION_URL = BaseUrl + "/tutor/summarized/information";

    //计划辅导动态提醒
    public static final String TUTOR_REMINDERS_URL = BaseUrl+"/user/reminders/save";
    /**
     * This differs from TUTOR_REMINDERS_URL only in reminder versus reminders in the path.
     */
    public static final String TUTOR_REMINDER_URL = BaseUrl+"/user/reminder/save";

    /**
     *  用户的腰臀比
     */
    public static final String WHR_LIST = BaseUrl + "/user/whr/list";


    /**
     * Here the user is a {userId} path token, while UrlManager's QUESTIONNAIRE_RESULT_URL has no
     * token.
     */
    public static final String QUESTIONNAIRE_RESULT_URL = BaseUrl + "/questionnaire/result/{userId}";

    /**
     * 身体指标对比
     */
    public static final String USER_COMPARE_URL = BaseUrl + "/user/indicator/compare";

    /**
     * 减重记录分享
     */
    public static final String REDUCE_WEIGHT_URL = BaseUrl + "/reduce/weight/history/{userId}";

    /**
     * app升级
     */
    public static final String UPDATE_URL = BaseUrl + "/version/update";

    //修改学生备注名
    public static final String  UPDATE_REMARK_URL = BaseUrl + "/update/user/remark";

    //最新对比图
    public static final String SHARE_LATEST_URL = BaseUrl + "/user/share/latest/{userId}";

    /**
     * 对比图
     */
    public static final String SHARE_USER_REDUCE_URL = BaseUrl + "/user/share/{userId}";


    //记录曲线图
    public static final String HISTORY_RECORD_CURVE_URL = BaseUrl + "/history/record/curve/{userId}";

    //获取城市信息
    public static final String CITIES_INFO_URL = BaseUrl + "/get/cities/info";
    
    /**
     * Unlike UrlManager's REPORT_GET_INDICATOR, this path has no {id} token.
     */
    public static final String REPORT_GET_INDICATOR = BaseUrl + "/student/weight/simple/indicator";

}
