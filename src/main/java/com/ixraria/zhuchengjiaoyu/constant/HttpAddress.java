/*
 * Holds the server base address and the request paths for the app's HTTP calls. getURL works out
 * the base on each call: it reads the string saved under the key "urlSetting" in the SPUtils store
 * named "urlSetting", and if that is empty it returns the static field URL, which starts out as
 * URLONLINE. The base fields are public, static and not final, so any code can reassign them at
 * runtime, and getURL sees the new value on its next call. Nearly all other constants are paths
 * that begin with "/", under prefixes such as /auth, /education, /resources, /member, /online_live
 * and /clock. A few hold complete https or http addresses instead. Several names share the same
 * path string (for example GET_DO_EXERCISE_INTENT and GET_COURSE_INTENT), so editing one constant
 * leaves the others unchanged.
 */
package com.ixraria.zhuchengjiaoyu.constant;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 接口地址
 */
public final class HttpAddress {

    /**
     * 优先使用本地保存的地址设置，未设置时使用默认地址
     */
    public static String getURL() {
        // The value is read from storage on every call and never cached here, so a newly saved
        // base is used on the next call without a restart. The default "" means a missing key and
        // a saved empty string are handled the same way.
        String urlSetting = SPUtils.getInstance("urlSetting").getString("urlSetting", "");
        // TextUtils.isEmpty is true for null and for a zero-length string, so both fall back to
        // URL. A saved value made only of spaces is not empty and would be returned as the base.
        if (TextUtils.isEmpty(urlSetting)) {
            // This returns whatever URL holds at call time, not a fixed copy. Reassigning URL, for
            // example to URLTEST, changes the result whenever no saved setting exists.
            return URL;
        }
        // The saved string is returned exactly as stored, without trimming or any check of its
        // form. A saved setting therefore always takes priority over URL until it is cleared or
        // set to empty.
        return urlSetting;
    }
    /**
     * getURL never reads URLTEST or the local-network fields below. They reach getURL's result
     * only when assigned to URL or saved as the "urlSetting" value.
     */
    public static String URLTEST ="https://testwww.eduservice.example/api";//测试地址
    /**
     * The three local-network bases use plain http on port 9092, unlike the https test and
     * production bases. None of them ends in a slash, which matches the leading slash of the path
     * constants.
     */
    public static String URLZ =  "http://192.168.1.26:9092";//局域网地址
	/**
	 * Same form as the entry above: a plain http host on port 9092 with no trailing slash.
	 */
	public static String URLW =  "http://192.168.1.27:9092";//局域网地址
    /**
     * Same form as the two entries above. Only the host differs, so switching between them changes
     * nothing else.
     */
    public static String URLQ =  "http://192.168.1.17:9092";//局域网地址
    /**
     * This is the production base: https, with no path and no trailing slash, so appending a
     * constant such as "/auth/user/login" gives a single slash between host and path.
     */
    public static String URLONLINE = "https://op.eduservice.example";
    /**
     * The field copies the reference URLONLINE holds when the class initializes. Reassigning
     * URLONLINE later does not change URL, and reassigning URL does not change URLONLINE.
     */
    public static String URL = URLONLINE; //正式接口地址
    //点击签到
    public static final String CLICK_SIGN = "/online_live/live/click_sign";
    //检查敏感词
    public static final String CHECK_SENSITIVE_WORD = "/online_live/live/check_sensitive_word";
    /**
     * 客服连接
     */
    public static final String KEFU_RUL = "https://v1.live800.com/live800/chatClient/chatbox.jsp?companyID=COMPANY_ID&configID=CONFIG_ID&jid=JID&subject=%E5%92%A8%E8%AF%A2&prechatinfoexist=1&s=1&lan=zh";

    /**
     * Unlike the endpoint paths, this is a complete https address ending in a fragment, so it
     * stands on its own and has no use for the base returned by getURL.
     */
    public static final String YS = "https://crm.eduservice.example/#/PrivacyAgreement";

    /**获取消息详情*/
    public static final String MESSAGE_DETAIL_ERROR = "/member/message/getMessageDetail";

    /**
     * 获取短信验证码
     */
    public static final String GET_SMS_CODE = "/system/sms/send";
    /**
     * 注册
     */
    public static final String REGISTER = "/auth/user/register";
    /**
     * 修改用户手机号
     */
    public static final String CHANGE_USER_PHONE = "/auth/user/change_phone";
    /**
     * 绑定手机号
     */
    public static final String BIND = "/auth/user/bind";
    /**
     * 登录
     */
    public static final String LOGIN = "/auth/user/login";
    /**
     * 快捷登录
     */
    public static final String QUICK_LOGIN = "/auth/user/quick_login";
    /**
     * 短信登录
     */
    public static final String SMS_LOGIN = "/auth/user/sms_login";

    /**
     * 获取模拟考试/历年真题科目数据
     */
    public static final String GET_ONLINE_TEST_SUBJECT = "/education/subject/get_subject_by_intention";

    //获取做题意向
    public static final String GET_DO_EXERCISE_INTENT = "/education/intention/user_intention";
    /** 获取资料下载意向 */
    public static final String GET_DATA_BASE_SUBJECT = "/education/subject/by_intention";
    /**获取课程类别*/
    public static final String GET_COURSE_INTENT = "/education/intention/user_intention";
    //获取用户课程意向
    public static final String GET_USER_COURSE_INTENT = "/education/intention/user_course_intention";

    /**
     * 获取意向信息
     */
    public static final String GET_INTENT_INFO = "/education/intention/all_list";

    /**
     * 获取招生老师
     */
    public static final String GET_RECRUIT_TEACHER = "/auth/teacher/get_current";

    /**
     * 获取通知消息
     */
    public static final String GET_NEW_NOTICE = "/auth/user/get_new_notice";

    /**
     * 注销登陆
     */
    public static final String EXIT_LOGIN = "/auth/user/logout";

    /**
     * 修改密码
     */
    public static final String CHANGE_PWD = "/auth/user/change_password";
    /**
     * 修改用户信息
     */
    public static final String CHANGE_USER_INFO = "/auth/user/change_user_info";

    /**
     * 重置密码
     */
    public static final String RESET_PWD = "/auth/user/resetPassword";

    /**
     * 提交建议和反馈
     */
    public static final String FEED_BACK = "/system/feedback_advice/add";
    /**
     * 根据科目获取全部资料
     */
    public static final String GET_ALL_DATUM_BY_SUBJECT_ID_APP = "/resources/datum/getAllDatumBySubjectIdAPP";

    /**
     * 获取资料考季
     */
    public static final String USER_DATA_SEASON = "/education/exam_season/user_datum_exam_season";
    /**
     * 获取用户反馈列表
     */
    public static final String FEED_BACK_USER = "/system/feedback_advice/user_select";

    /**
     * 我的订单
     */
    public static final String GET_MYORDER_DATA = "/member/order/list";

    /**
     * 收货确认
     */
    public static final String RECEIPT = "/member/order/receipt";

    /**
     * 合同列表
     */
    public static final String CONTRACT_LIST = "/user/contract/list";

    /**
     * 获取课程科目
     */
    public static final String GET_COURSE_SUBJECT = "/education/subject/user_subject";
    /**
     * 获取课程目录
     */
    public static final String GET_COURSE_CHAPTER = "/education/chapter/by_parent";
    /**
     * 获取视频地址
     */
    public static final String GET_MEDIA_URL = "/resources/media/get_media_url";
    /**
     * 视频授权
     */
    public static final String AUTH_MEDIA = "/resources/media/auth_media";
    /**
     * 保存用户记录
     */
    public static final String ADD_USER_MEDIA_RECORD = "/resources/media/add_user_media_record";
    /**
     * 添加视频下载记录
     */
    public static final String ADD_VIDEO_DOWNLOAD_RECORD = "/resources/media/add_media_download_record";
    /**
     * 资料查询
     */
    public static final String SEARCH_RECORD = "/resources/datum/search_datum_recode";
    /**
     * 面授详情
     */
    public static final String FACE_DETAIL = "/user/face_teaching/detail";
    /**
     * 面授列表
     */
    public static final String GET_FACE_LIST = "/user/face_teaching/list";
    /**
     * 面授报名
     */
    public static final String FACE_JOIN = "/user/face_teaching/enorll";
    /**
     * 面授签到记录
     */
    public static final String GET_SIGN_RECORD = "/user/face_teaching/record";

    /** 资料库科目列表 */
    public static final String GET_DATA_BASE_LIST = "/resources/datum/list";

    /**
     * 获取软件版本信息
     */
    public static final String GET_VERSION_INFO = "/app/version/check_edition";

    /**
     * 获取上传token
     */
    public static final String GET_UP_TOKEN = "/auth/user/get_upload_token";

    /**
     * 保存用户头像
     */
    public static final String UP_HEAD_INFO_TO_SERVICE = "/auth/user/change_user_head_portrait";

    /**
     * 获取题库数量
     */
    public static final String GET_SUBJECT_CLASS_DATA = "/resources/topic_bank/get_bank_number";

    /**
     * 上传答题结果
     */
    public static final String UP_DOEXERCISE_RECORD = "/resources/topic/add_user_topic_record";

    /**
     * 交卷
     */
    public static final String HAND_IN = "/resources/topic/hand_in";

    /**
     * 历年真题上传答题试卷
     */
    public static final String SAVE_EXAM_RECORD = "/resources/topic_bank/add_topic_bank_record";

    /**
     * 获取模拟考试/历年真题题单
     */
    public static final String GET_ONLINE_TOPIC = "/resources/topic_bank/get_trial_topic_bank";

    /**获取试卷统计信息*/
    public static final String GET_CORRECT_RATE = "/resources/topic_bank/get_bank_info";

    /**
     * 获取章节今日一练
     */
    public static final String GET_DAY_TOPIC_TY_SUBJECT = "/resources/topic/get_day_topic_by_subject";

    /**
     * 获取题单
     */
    public static final String GET_TOPPIC_DATA = "/resources/topic/get_topic_by_topic_bank";

    /**
     * 添加题含今日一练
     */
    public static final String ADD_USER_ANALYSIS_TOPIC_RECORD = "/resources/topic/add_user_analysis_topic_record";

    /** 获取错题收藏科目*/
    public static final String GET_ERROR_COLLECTION_TILE = "/education/subject/user_error_topic_bank_collection_subject";

    /** 获取试卷的错题收藏题目*/
    public static final String GET_ERROR_COLLECT_TOPIC = "/resources/topic/get_user_error_collection_topic_by_topic_bank";
    /** 获取错题收藏数量*/
    public static final String GET_MISTAKES_COLLECTION = "/resources/topic/get_user_error_topic_collection_count";
    /** 移除错题收藏*/
    public static final String REMOVE_ERROR_COLLECTION = "/resources/topic/remove_error_collection";
    /** 清空错题集*/
    public static final String CLEAR_THE_ERROR_SET = "/resources/topic_bank/clear_the_error_set";
    /** 获取用户错题收藏试卷*/
    public static final String GET_QUESTION_USER = "/resources/topic_bank/get_user_error_collection_topic_bank";
    /** 获取首页试题*/
    public static final String GET_HOME_TOPIC_DATA = "/resources/topic/get_trial_topic";

    /** 获取首页免费课程视频*/
    public static final String GET_AUDITION_COURSE = "/resources/media/get_media_auditions";
    /**获取我的底库科目*/
    public static final String GET_MY_DATABASE = "/resources/datum/getAllDatumBySubjectId";
    /** 获取首页免费视频url*/
    public static final String GET_HOME_VIDEO_URL = "/resources/media/get_media_auditions_url";
    /** 获取资料下载地址*/
    public static final String GET_DATABASE_DOWNLOAD_URL = "/resources/datum/download_url";
    /** 添加错误收集*/
    public static final String USER_ERROR_COLLECTION = "/resources/topic/add_user_analysis_error_correction";
    /**CC存储详情*/
    public static final String UPLOAD_CC_BUCKET_DETAILS = "/upload/cc_bucket/details";
    /**上传文件*/
    public static final String POST_FILE_URL = "http://api.fileupload.example/file/upload";
    /**添加视频讲解*/
    public static final String ADD_VIDEO_EXPLAIN = "/resources/topic/add_video_explain";

    /**
     * 设置视频播放到多久
     */
    public static final String ADD_VIDEO_TIME = "/user/look_vedio/add_look_time";
    /**
     * 查询学习的视频
     */
    public static final String SELECT_STUDY_MEDIA = "/user/look_vedio/select_study_media";
    /**
     * 添加收藏
     */
    public static final String JOIN_COLLECTION = "/resources/topic/add_user_collection";

    /**
     * 添加视频评分
     */
    public static final String STAR_VIDEO = "/resources/media/add_media_fraction";
    /**
     * 视频跳转
     */
    public static final String STAR_JUMP = "/resources/media/jump_media";
    /**
     * 添加做题次数
     */
    public static final String ADD_DO_NUMBER = "/resources/topic_bank/add_topic_bank_viewers";

    /**
     * 获取直播日历日期
     */
    public static final String GET_LIVE_DATE = "/online_live/live/live_date";
    /**
     * 获取直播列表
     */
    public static final String GET_LIVE_LIST = "/online_live/live/list";
    /**
     * 记录用户信息
     */
    public static final String JOIN_FREE_ROOM = "/online_live/live/record_user_info";
    /**
     * 直播间鲜花数
     */
    public static final String ROOM_FLOWER_NUMBER = "/online_live/live/room_flower_number";
    /**
     * 送花
     */
    public static final String SEND_FLOWER = "/online_live/live/send_flower";
    /**
     * 检测用户是否登陆或者被踢用户
     */
    public static final String CHECK_LOGIN_LIVE = "/online_live/live/check_user_login_state";
    /**
     * 预约直播
     */
    public static final String SUBSCRIBE = "/online_live/live/subscribe";

    //添加星级
    public static final String LIVE_OPTION = "/online_live/live/fraction_option";
    //评价老师
    public static final String LIVE_STAR = "/online_live/live/add_option";
    /**
     * 获取免费直播列表
     */
    public static final String GET_FREE_LIVE_LIST = "/online_live/live/free_list";
    /**
     *  公告
     */
    public static final String GET_LIVE_NOTICE = "/online_live/live/trail_notice";

    /**
     * 用户二维码签到
     */
    public static final String ADD_LIVE_USER_INFO = "/online_live/live/addLiveUserInfo";

    /**
     * These four paths have no doc comments and sit under /online, a different prefix from the
     * /online_live prefix used by the live-room constants above. GET_AREA_LIST and GET_AREA differ
     * only in their final segment, so mixing up the two names sends a different request with no
     * error at compile time.
     */
    public static final String GET_EXAM_INFO   = "/online/exam_info/list";
    /**
     * Shares the /online/exam_calendar prefix with GET_AREA and GET_EXAM_CALENDAR; only the last
     * segment tells them apart.
     */
    public static final String GET_AREA_LIST   = "/online/exam_calendar/area_list";
    /**
     * Its path is a prefix of the path in GET_AREA_LIST. Code that matches paths by prefix rather
     * than exact equality would match both constants.
     */
    public static final String GET_AREA   = "/online/exam_calendar/area";
    /**
     * The last of the four /online constants. Its final segment repeats the name of its parent
     * segment, so both parts must be kept when the path is edited.
     */
    public static final String GET_EXAM_CALENDAR = "/online/exam_calendar/exam_calendar";

    /**个人中心数据刷新*/
    public static final String GET_USER_INFO = "/auth/user/current";
    /**获取登录状态*/
    public static final String GET_LOGIN_STATE = "/auth/user/login_state";
    /**获取模拟考试季度切换*/
    public static final String GET_EXAM_SERSON  = "/education/exam_season/user_exam_season";
    /**
     * Despite a name close to USER_DATA_SEASON, this path lies under /resources/datum rather than
     * /education/exam_season. The two constants therefore address different services, and one
     * cannot stand in for the other.
     */
    public static final String USER_DATA_CHAPTER_SEASON  = "/resources/datum/chapter_datum";
    /**获取授权地址*/
    public static final String GET_MY_DATABASE_PRMISSION = "/member/datum/download";
    /**消息已读、未读*/
    public static final String CHANGE_MSG_STATE = "/member/message/messageStatus";
    /**限免专区接口*/
    public static final String GET_SUBJECT_LIST = "/education/intention/subject_list";
    /**获取消息列表*/
    public static final String GET_SYSTEM_ALL_DATA = "/member/message/list";
    /**获取未读消息列表*/
    public static final String GET_SYSTEM_UNREAD_DATA = "/member/message/unreadList";
    /**删除消息*/
    public static final String DELETE_MSG = "/member/message/deleteMessage";
    /**获取极光推送标签*/
    public static final String GET_JPUSH_TAG_ID = "/education/intention/user_intention_for_jpush";
    /** 获取优惠券列表*/
    public static final String QUERY_COUPON_LIST = "/event/coupon/query_coupon_list";
    /**查询新领取的优惠券*/
    public static final String QUERY_NEW_RECEIVE_COUPON = "/event/coupon/query_new_receive_coupon";
    /**关闭优惠券弹窗*/
    public static final String EDIT_COUPON_IS_REMIND = "/event/coupon/edit_coupon_is_remind";
    /**获取广告开启弹窗提示*/
    public static final String GET_ADVERT = "/operate/advertising/get_effective_advertising";


    /**上传保存问答聊天记录*/
    public static final String ASK_QUESTION = "/user/problems/add";
    /** 继续提问*/
    public static final String QUESTION_ADD_CONTINUE = "/user/problems/add_continue";
    /**获取所有的问答列表*/
    public static final String USER_QUESTION = "/user/problems/select";
    /**获取问答聊天内容详情 id = item.id*/
    public static final String QUESTION_DETAIL = "/user/problems/detail";
    /**根据科目获取题库*/
    public static final String GET_QUESTION_BANK = "/resources/topic_bank/get_bank_by_subjectId";
    /**获取用户每日一练历史*/
    public static final String GET_USER_DAY_TOPIC_HISTORY = "/resources/topic/get_user_day_topic_history";
    /**获取题库答题统计*/
    public static final String GET_USER_TOPIC_BANK_STATISTICS = "/resources/topic_bank/get_user_topic_bank_statistics";
    /**
     * 添加科目信息
     */
    public static final String USER_BUY_SUBJECT = "/education/subject/user_buy_subject";


    // 权限接口
    //加入提问
    public static final String PERMISSION_QUESTION_ADD = "/member/problems/add";
    //系统消息
    public static final String SYSTEM_DATA_PERMISSION = "/member/message/list";
    //我的订单
    public static final String GET_MYORDER_DATA_PERMISSION = "/member/order/list";
    //发送鲜花
    public static final String PERMISSION_SEND_FLOWER = "/auth/teacher/get_current";
    //反馈列表
    public static final String PERMISSION_FEED_BACK = "/system/feedback_advice/list";
    //签收
    public static final String PERMISSION_RECEIPT = "/member/order/list";
    //学辅
    public static final String PERMISSION_STUDY = "/member/media/study";
    //添加视频时间
    public static final String PERMISSION_ADD_VIDEO_TIME = "/member/media/add_vedio_time";
    //当前用户
    public static final String PERMISSION_SUBSCRIBE = "/auth/user/current";
    //反馈
    public static final String FEED_BACK_DETAIL = "/system/feedback_advice/user_select_detail";
    //反馈详情
    public static final String PERMISSION_FEED_DETAIL = "/system/feedback_advice/detail";
    //确认订单
    public static final String SURE_ORDER_PERNISSION = "/member/order/edit";

    //权限接口
    //学辅
    public static final String STUDY_PERMISSION = "/member/media/study";
    //我的底库
    public static final String DATA_BASE_PERMISSION = "/auth/user/datum_download";
    //招生简章
    public static final String RECRUIT_STUDENT_RULES   = "/app/generalRegulations/get_general_regulations";
    //课程
    public static final String COURSE_PERMISSION_URL = "/member/media/study";
    //试题库
    public static final String DO_EXERCISE_PERMISSION_URL = "/member/topic/study";
    //问答
    public static final String ASK_QUESTION_PERMISSION_URL =  "/member/problems/add";
    /**
     * This pairs with ASK_QUESTION_PERMISSION_URL, which uses the same /member/problems prefix
     * with "add". These member paths are separate strings from the /user/problems paths in
     * ASK_QUESTION and USER_QUESTION, so changing one group does not change the other.
     */
    public static final String USER_QUESTION_PERMISSION_URL = "/member/problems/select";
    /**考试日历最新的学员名单*/
    public static final String EXAM_SEASON_USER_LIST = "/education/exam_season/user_list";
    /** 获取轮播图信息 */
    public static final String GET_BANNER_INFO = "/app/image/banner";

//==============================================打卡==========================================

    /**获取底部显示图片*/
    public static final String GET_MOBILE_PHONE_PICTURE_INFO = "/clock/clock_module/get_mobile_phone_picture_info";
    /**获取红点数据*/
    public static final String GET_MOBILE_RED_POINT = "/clock/clock_module/get_mobile_red_point";
    /**消除红点*/
    public static final String GET_CLOCK_IN_CLOSE_POINT = "/clock/clock_module/click_red_point";
    //进入直播间效验
    public static final String ROOM_CLOCK = "/clock/clock_module/room_clock";
    //进入直播间写入签到
    public static final String ADD_USER_TIME_RECORD = "/clock/clock_module/add_user_time_record";
    //返回直播间校验
    public static final String CHECK_THE_RECORD = "/clock/clock_module/check_the_record";

    //点击喜好模式接口
    public static final String POST_CHANGE_PREFERENCE_MODEL= "/clock/clock_module/change_preference_model";
    //每日打卡
    public static final String POST_DAILY_PRACTICE = "/clock/clock_module/daily_practice";
    //获取随机每日打卡题目
    public static final String POST_GET_TOPIC_BY_DAILY_PRACTICE = "/clock/clock_module/get_topic_by_daily_practice";
    //添加每日打卡数据
    public static final String POST_ADD_USER_DAILY_PRACTICE_RECORD = "/clock/clock_module/add_user_daily_practice_record";
    //添加收藏题目
    public static final String ADD_USER_COLLECTION = "/clock/clock_module/add_user_collection";
    //添加课后练习(看视频的停题目)
    public static final String ADD_USER_TEST_DAILY_PRACTICE_RECORD = "/clock/clock_module/add_user_test_daily_practice_record";


//==============================================学习计数==========================================
    /**获取学习记录*/
    public static final String GET_USER_STUDY = "/auth/member/get_study_record";

    /**
     * 获取用户答题记录
     */
    public static final String GET_USER_TOPIC_RECORD = "/resources/topic/get_user_topic_record";
    /**
     * 保存题目历史记录到今日一练表
     */
    public static final String ADD_DAY_TOPIC_RECORD = "/resources/topic/add_user_day_topic_record";



}
