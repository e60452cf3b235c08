/*
 * Holds server endpoint addresses as string constants, plus fromSetting, which TutorUrlManager
 * also uses to derive its own base address. BaseUrl is fromSetting applied to the default host,
 * computed once when the class initializes, and every constant built from it follows the
 * healthcheckup.api system property. The constants are plain strings, so paths with {id},
 * {userId}, {tutorId} or {versionCode} keep the braces exactly as written.
 */
package com.renletix.healthcheckup.http;

public class UrlManager {

    /**
     * Must stay above the endpoint constants, because static fields without constant values
     * initialize in textual order; an endpoint placed before this line would concatenate null and
     * produce "null/...". Methods have no declaration-order rule, so calling fromSetting from here
     * works.
     */
    public final static String BaseUrl        = getBaseUrl();

    private static String getBaseUrl(){
        // This is the same default host as TutorUrlManager.UserBaseUrl, so with the property unset
        // both classes share one base address.
        return fromSetting("https://user.healthapp.example");
    }

    /**
     * The setting "healthcheckup.api" (a system property) points the app at another server: its
     * value replaces the scheme and host of the url. Unset, the url stays as it is.
     */
    public static String fromSetting(String url) {
        // System.getProperty returns null when the property is absent, and that selects the
        // unchanged url.
        String server = System.getProperty("healthcheckup.api");
        // The pattern matches the scheme and everything up to the first slash, so the host and any
        // port are dropped, and only a match at the very start is removed. With the property value
        // S, the default host matches whole and the result is S itself; an input whose path is
        // /privacy/privacy.html gives S followed by that path. A url not starting with http or
        // https is left whole, with S placed in front, and no slash is inserted between them.
        return server == null ? url : server + url.replaceFirst("^https?://[^/]+", "");
    }

    /**
     * From here to REPORT_MANAGER_URL the constants are full literals on their own hosts that
     * never pass through fromSetting, so the property does not redirect them.
     */
    public static final String PRIVACY_URL = "http://healthapp-cn.example/privacy/privacy.html";
        public static final String NOTICE_URL = "http://healthapp-cn.example/notice";
        /**
         * The two report query pages differ only in the type query parameter.
         */
        public static final String SEARCH_REPORT_URL = "http://h5.healthapp.example/report/query/index?type=USER_PWD";
        public static final String UPLOAD_REPORT_URL = "http://h5.healthapp.example/report/query/index?type=FILE_UPLOAD";

    //帮助页面
    public static final String ABOVE_HELP = "http://healthapp-cn.example/help/scale/list.html";
    public static final String BODY_HELP = "http://healthapp-cn.example/help/measurement/help1.html";
    public static final String REPORT_HELP = "http://healthapp-cn.example/help/sports/help3.html";
    public static final String SOLUTION_HELP = "http://healthapp-cn.example/help/solution/solution.html";

    public static final String HEALTH_TEST_ORDER = "https://m.checkup.example/";

    public static final String MEMBER_OF_FAMILY_URL = "http://h5.healthapp.example/report/family/member-management";

    public static final String FAT_REDUCE_PLAN_URL = "http://h5.healthapp.example/scheme/collect/index";

    public static final String SHOP_URL = "https://shop00000000.youzan.com/v2/showcase/homepage?alias=SHOP_ALIAS";

    public static final String REPORT_MANAGER_URL = "http://h5.healthapp.example/report/manager/list";

    public static final String SEND_SMS                     = BaseUrl + "/message/verify/send";
    public static final String LOGIN_ACTION                 = BaseUrl + "/login";
    public static final String REGISTER_ACTION              = BaseUrl + "/register";
    /**
     * GET_USER_ACTION is /user here and /tutor in TutorUrlManager, and both resolve against the
     * same default host.
     */
    public static final String GET_USER_ACTION              = BaseUrl + "/user";


    public static final String UPLOAD_USER_AVATAR           = BaseUrl + "/user/avatar";
    public static final String HOME_SEARCH_RECORD           = BaseUrl + "/index/record";
    /**
     * HOME_UPLOAD_RECORD is the /user/weight/record path that WEIGHT_RECORD_MANUAL extends with
     * /manual.
     */
    public static final String HOME_UPLOAD_RECORD           = BaseUrl + "/user/weight/record";

    ///////// 测量相关的接口地址
    public static final String REPORT_GET_INDICATOR         =    BaseUrl + "/weight/simple/indicator/{id}";
    public static final String HISTORY_RECORD               = BaseUrl + "/user/history/record";
    public static final String HISTORY_RECORD_NEW               = BaseUrl + "/new/user/history/record";
    /**
     * HISTORY_RECORD_DEL_URL carries an {id}, while HISTORY_RECORD and HISTORY_RECORD_NEW have
     * none and differ only by the /new prefix.
     */
    public static final String HISTORY_RECORD_DEL_URL       = BaseUrl + "/history/record/{id}";
    public static final String HISTORY_RECORD_CURVE_URL     = BaseUrl + "/history/record/curve";

    //只需要历史记录id就能查找测量详细数据
    public static final String BODY_INDICATOR_URL           = BaseUrl + "/weight/indicator/{id}";

    /**
     * This is the same /logout path as TutorUrlManager.LOGOUT_URL, so both hit one address while
     * the property is unset.
     */
    public static final String LOGOUT_URL                   = BaseUrl + "/logout";

    //用户协议
    public final static String AGREEMENT_URL                = BaseUrl + "/view/user/agreement";

    //健康指标
    public final static String HEALTH_RECORDS_USER_INFO_URL = BaseUrl + "/health/records/user/info";

    public final static String HEALTH_RECORDS_DETAIL_URL = BaseUrl + "/view/health/records";
    /**
     * HEALTH_RECORDS_DETAIL_URL sits under /view, while this one sits under /v2.
     */
    public final static String HEALTH_RECORDS_RESULT_URL    = BaseUrl + "/v2/health/records";

    public final static String Hyperlipidemia_URL           = BaseUrl + "/view/hyperlipidemia";
    /**
     * Adds /index to the Hyperlipidemia_URL path.
     */
    public final static String Hyperlipidemia_Index_URL           = BaseUrl + "/view/hyperlipidemia/index";

    //方案
    public static final String REDUCTION_PLAN_URL      = BaseUrl + "/plan";
    public static final String PLAN_END_LIST_URL       = BaseUrl + "/plan/end/list";
    public static final String PLAN_LIST_URL           = BaseUrl + "/plan/list";
    /**
     * PLAN_DETAIL_URL and PLAN_DEL_URL below are the same string, /plan/{id}, and only their names
     * tell them apart here.
     */
    public static final String PLAN_DETAIL_URL         = BaseUrl + "/plan/{id}";
    /**
     * MALL_LOGIN and PLAN_MEASURE_URL sit among the plan constants but have no /plan prefix.
     */
    public static final String MALL_LOGIN              = BaseUrl + "/mall/login";
    public final  static String PLAN_MEASURE_URL        = BaseUrl + "/is/measure";

    public final  static String PLAN_DEL_URL        = BaseUrl + "/plan/{id}";

    //体验者
    public final  static String VISITOR_LIST_URL        = BaseUrl + "/visitor/list";
    /**
     * VISITOR_DEL_URL adds {id} to the /visitor path that VISITOR_SAVE_URL uses bare.
     */
    public final  static String VISITOR_DEL_URL        = BaseUrl + "/visitor/{id}";
    public final  static String VISITOR_SAVE_URL        = BaseUrl + "/visitor";

    /**
     * This is /weight/indicator without the {id} that BODY_INDICATOR_URL carries.
     */
    public final  static String VISITOR_ABOVE_WEIGHT_URL = BaseUrl + "/weight/indicator";
    public final  static String VISITOR_INDICATOR_URL = BaseUrl + "/visitor/simple/indicator";

    //我的辅导师
    public final  static String TUTOR_FOCUS_LIST_URL    = BaseUrl + "/focus/list";
    public static final String TUTOR_PROFILE_URL        = BaseUrl + "/tutor/profile/{id}";
    /**
     * Profile and detail both take an {id} under /tutor.
     */
    public static final String TUTOR_DETAIL_URL         = BaseUrl + "/tutor/detail/{id}";
    public static final String TUTOR_FOCUS_MASTER_TUTOR_URL   = BaseUrl + "/focus/master/tutor";
    /**
     * This shares the /tutor/search/user/history prefix that TutorUrlManager's
     * STUDENTS_HISTORY_RECORD_URL extends with /record.
     */
    public static final String TUTOR_USER_HISTORY   = BaseUrl + "/tutor/search/user/history";
    /**
     * The placeholder here is {tutorId}, not {id}.
     */
    public static final String TUTOR_BINDING        = BaseUrl + "/binding/tutor/{tutorId}";
    public static final String TUTOR_RECOMMEND_LIST_URL        = BaseUrl + "/recommend/tutor/list";
    public static final String TUTOR_FOCUS_URL        = BaseUrl + "/focus/tutor";
    /**
     * TUTOR_CANCEL_FOCUS_URL is /focus/{id}, while TUTOR_FOCUS_URL uses /focus/tutor with no
     * token.
     */
    public static final String TUTOR_CANCEL_FOCUS_URL        = BaseUrl + "/focus/{id}";

    //获取问卷的静态页面
    public static final String ME_QUESTIONNAIRES_URL        = BaseUrl + "/view/questionnaires";
    //对比分享
    public final static String CONTRAST_SHARE_URL = BaseUrl + "/user/share";

    //消息列表的消息
    public static final String MESSAGE_LIST_URL = BaseUrl+"/message/list";
    // 获取学生的相关提醒数，如辅导计划提醒数，体检提醒数，测量提醒数，未回复提醒
    public static final String REMINDER_URL = BaseUrl + "/user/reminder/list";
    public static final String REMINDER_UPDATE_URL = BaseUrl + "/user/reminder/update/{id}";
    public static final String REMINDER_TOTAL_URL = BaseUrl +"/user/reminder/total";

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
    public static final String WALLET_WITHDRAW_DETAIL = BaseUrl + "/wallet/withdraw/{id}";
    /**
     * Withdraw and settlement details both take an {id}, and this wallet block matches
     * TutorUrlManager's wallet paths one for one.
     */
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
     * 用户尿酮列表
     */
    public static final String KETONE_LIST = BaseUrl +"/user/urinary/ketone/list";

    /**
     * 用户尿酮详情
     */
    public static final String URINARY_KETONE_DETAIL =BaseUrl+ "/user/urinary/ketone/{id}";

    /**
     * 用户尿酮删除
     */
    public static final String URINARY_KETONE_DELETE =BaseUrl+"/user/urinary/ketone/{id}";

    /**
     * 用户尿酮保存
     */
    public static final String URINARY_KETONE_SAVE =BaseUrl+"/user/urinary/ketone/save";

    /**
     * 体检报告列表
     */
    public static final String MEDICAL_EXAMINATION_REPORT_LIST = BaseUrl+"/medical/examination/report/list";
    /**
     * Saving uses a /save suffix here, whereas WHR_SAVE below is the bare /whr path.
     */
    public static final String MEDICAL_EXAMINATION_REPORT_SAVE = BaseUrl+"/medical/examination/report/save";
    /**
     * 体检报告详情
     */
    public static final String MEDICAL_EXAMINATION_REPORT_DETAIL =BaseUrl+"/medical/examination/report/{id}";
    /**
     * This is the same string as MEDICAL_EXAMINATION_REPORT_DETAIL, just as URINARY_KETONE_DETAIL
     * and URINARY_KETONE_DELETE are identical; only the names tell them apart.
     */
    public static final String MEDICAL_EXAMINATION_REPORT_DEL = BaseUrl + "/medical/examination/report/{id}";

    /**
     * 腰臀比
     */

    public static final String WHR_LIST = BaseUrl + "/whr/list";
    //腰臀比
    public static final String WHR_SAVE = BaseUrl + "/whr";
    //删除腰臀比
    public static final String WHR_DELETE = BaseUrl + "/whr/delete/{id}";
    //获取腰臀比数据
    public static final String WHR_DETAIL = BaseUrl + "/whr/detail";
    //手动更新体重
    public static final String WEIGHT_RECORD_MANUAL=BaseUrl+"/user/weight/record/manual";
    /**
     * 获取积分商城小程序地址
     */
    public static final String SHOP_APP_INFO = BaseUrl +"/shop/app/info";
    /**
     * 意见反馈
     */
    public static final String FEEDBACK_SAVE = BaseUrl + "/feedback/save";

    /**
     * 主页推送信息
     */
    public static final String HOME_PUSH_TASKS = BaseUrl + "/tasks/{versionCode}";

    /**
     * 任务列表
     */
    public static final String LIST_TASKS = BaseUrl + "/list/tasks/{versionCode}";

    /**
     * app升级
     */
    public static final String UPDATE_URL = BaseUrl + "/version/update";

    //月度体重
    public static final String MONTH_WEIGHT_URL = BaseUrl + "/user/month/weight";
    //哨报分享
    public static final String SHARE_LATEST_URL = BaseUrl + "/user/share/latest";

    //减重记录问卷提交地址
    public static final String QUESTIONNAIRE_REDUCE_URL = BaseUrl + "/questionnaire/reduce/fat";
    //问卷获取url
    public static final String QUESTIONNAIRE_RESULT_URL = BaseUrl + "/questionnaire/result";
    //获取城市信息
    public static final String CITIES_INFO_URL = BaseUrl + "/get/cities/info";

    //方案迁移
    //获取个人信息
    public static final String GET_BOTH_INFO = BaseUrl +  "/both/info";
    //是否填写查询接口
    public static final String GET_ALLOW_SUBMIT_INFO = BaseUrl + "/scheme/report/entrance";
    //获取用户是否授权已经填写跟踪情况
    public static final String GET_ALLOW_MAKE_SCHEME=BaseUrl +  "/allow/make/scheme/{userId}";
    //获取跳转方案/行动页面地址
    public static final String GET_ACTION_PAGE=BaseUrl +  "/action/page";

    //提示用户账号或密码不正确接口
    public static final String NO_ACCOUNT_OR_PASSWORD_URL = BaseUrl +  "/noAccountOrPassword";

    //条件搜索辅导师/辅导计划辅导师
    public static final String GET_LIST_BY_TAG_URL = BaseUrl +  "/tutor/listByTag";
    //推荐案例list
    public static final String GET_RECOMMEND_CASE_LIST_URL = BaseUrl +  "/recommend/case/list";
    //获取辅导师案例
    public static final String GET_TUTOR_CASE_LIST_URL = BaseUrl +  "/tutor/case/list";
    //获取广场标签
    public static final String GET_SQUARE_TAG_URL = BaseUrl +  "/user/knowledge/square/tag";
    //获取文章列表
    public static final String GET_ARTICLE_LIST_URL = BaseUrl +  "/knowledge/article/list";
    //关注的标签
    public static final String SUBSCRIBE_TAG_URL = BaseUrl +  "/knowledge/tag/subscribe";
    //点击文章详情展示的url
    public static final String ARTICLE_DETAIL_URL = BaseUrl +  "/shared/article/{id}";
    //点击案例详情展示的url
    public static final String CASE_DETAIL_URL = BaseUrl +  "/shared/case/{id}";
    //文章投诉
    public static final String ARTICLE_COMPLAINT_URL = BaseUrl +  "/knowledge/article/complaint";
    //文章点赞
    public static final String ARTICLE_PRAISE_URL = BaseUrl +  "/knowledge/articleOrCause/praise";
    //知识参囊推荐标签
    public static final String KNOWLEDGE_RECOMMEND_URL = BaseUrl +  "/knowledge/recommend";
    //解除绑定
    public static final String RELIEVE_UNBIND_URL = BaseUrl +  "/relieve/unbind/{id}";
    //文章或案例的点赞状态信息
    public static final String ARTICLE_OR_CAUSE_PRAISE_STATUS_URL = BaseUrl +  "/knowledge/articleOrCause/praise/status";

    //获取话题
    public static final String SEARCH_TOPIC_URL = BaseUrl +  "/topic/search/list";
    //获取广场上话题列表
    public static final String TOPIC_LIST_URL = BaseUrl +  "/topic/recommend/list";
    //发送消息
    public static final String NEWS_FEED_URL = BaseUrl +  "/newsfeed/release";
    //提交消息根据话题search消息列表
    public static final String NEWS_FEED_SEARCH_LIST_URL = BaseUrl +  "/newsfeed/search/list";
    //获取消息列表
    public static final String USER_NEWS_FEED_LIST_URL = BaseUrl +  "/user/newsfeed/list";
    //获取用户信息 常用于获取制定用户信息
    public static final String USER_INFO_URL = BaseUrl +  "/user/info/{id}";
    //获取用户相册的图片
    public static final String ALBUM_LIST_URL = BaseUrl +  "/user/album/list";
    //获取使用话题的消息
    public static final String TOPIC_DETAIL_URL = BaseUrl +  "/topic/{id}";
    //使用话题根据消息id获取消息详情
    public static final String NEWSFEED_DETAIL_URL = BaseUrl +  "/newsfeed/{id}";
    //获取消息评论
    public static final String FEED_COMMENT_LIST_URL = BaseUrl +  "/feed/comment/list";
    //给消息点赞
    public static final String NEWS_FEED_PRAISE_URL = BaseUrl +  "/newsfeed/praise";
    //对消息进行回复或者评论
    public static final String FEED_REPLY_COMMENT_URL = BaseUrl +  "/feed/reply/comment";
    //对消息进行一级评论
    public static final String FEED_FIRST_COMMENT_URL = BaseUrl +  "/feed/first/comment";
    //对消息进行投诉
    public static final String NEWS_FEED_COMPLAINT_URL = BaseUrl +  "/newsfeed/complaint";
    //删除消息根据id
    public static final String NEWS_FEED_DELETE_URL = BaseUrl +  "/newsfeed/delete/{id}";
    //获取回复评论列表
    public static final String FEED_REPLY_COMMENT_LIST_URL = BaseUrl +  "/feed/reply/comment/list";
    //用户首页背景
    public static final String USER_BACKGROUND_URL = BaseUrl +  "/user/background";
    //根据关键词或标签获取话题
    public static final String TOPIC_SCALE_URL = BaseUrl +  "/topic/scale";
    //评论投诉
    public static final String FEED_COMMENT_COMPLAINT_URL = BaseUrl +  "/feed/comment/complaint";
    //评论删除
    public static final String FEED_COMMENT_DELETE_URL = BaseUrl +  "/feed/comment/delete";
    //二级回复
    public static final String FEED_REPLY_COMMENT_REPLY_URL = BaseUrl +  "/feed/reply/comment/reply";
    //分享消息
    public static final String NEWS_FEED_SHARE_URL = BaseUrl +  "/newsfeed/share/{id}";
    // scale banner
    public static final String SCALE_BANNER_URL = BaseUrl +  "/scale/banner";
    // scale 商品列表
    public static final String MALL_GOOD_LIST_URL = BaseUrl +  "/commodity/list";
}
