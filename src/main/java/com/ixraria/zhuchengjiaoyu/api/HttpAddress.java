/*
 * Holds the app's server base addresses and endpoint paths as static strings, plus one lookup that
 * picks the base address to use. getURL returns a base address saved under the key "urlSetting" in
 * the SPUtils store of the same name, and falls back to the static URL field when nothing
 * non-empty is stored. The endpoint constants are paths with no host, each starting with a slash,
 * grouped by feature under Chinese section banners. KEFU_RUL, YS, SHARE_HOME_URL and POST_FILE_URL
 * are complete addresses instead. Several constants hold identical path strings, so each is a
 * separate value that must be edited on its own.
 */
package com.ixraria.zhuchengjiaoyu.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Declared final and made only of static members. Its base-address fields are public and
 * non-final, so any code can reassign them at runtime.
 */
public final class HttpAddress {

    /**
     * A complete address with its query parameters already in place, so unlike the endpoint paths
     * it carries its own scheme and host.
     */
    public static final String KEFU_RUL = "https://v1.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&subject=%E5%92%A8%E8%AF%A2&prechatinfoexist=1&s=1 ";

    /**
     * Test server base. Unlike the other base addresses it already ends with a path segment after
     * the host.
     */
    public static String URLTEST = "https://testwww.eduplatform.example/api"; // 测试服务器
    /**
     * Production base address; URL below is initialised from this value.
     */
    public static String URLONLINE = "https://op.eduplatform.example"; // 线上服务器正式服
    /**
     * Plain-http base with an explicit port, the same port used by online and URLL below.
     */
    public static String manage = "http://10.0.0.1:9092"; // 管理端
    /**
     * Another plain-http base on the same port as manage and URLL.
     */
    public static String online = "http://10.0.0.21:9092"; // 线上
    /**
     * Local base address on the same port as manage and online. To switch to it, assign it to URL
     * or save it under urlSetting.
     */
    public static String URLL = "http://192.168.10.80:9092"; // 本地
    /**
     * Default base returned by getURL when no override is stored. It takes the reference held by
     * URLONLINE at class initialisation, so reassigning URLONLINE later does not change URL.
     * Assign URL itself to switch servers in code.
     */
    public static String URL = URLONLINE; // 默认使用的服务器


    //协议
    public static final String YS = "https://crm.eduplatform.example/#/PrivacyAgreement";

    //分享官网地址
    public static final String SHARE_HOME_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixraria.zhuchengjiaoyu&fromcase=40003";

    //获取当前Url地址，优先使用本地设置的地址
    public static String getURL() {
        // Reads the override from the SPUtils store named "urlSetting", under a key of the same
        // name, with the empty string as the default when the key is absent. Example: with nothing
        // saved, url is "" and the method falls back to URL.
        String url = SPUtils.getInstance("urlSetting")
                .getString("urlSetting", "");
        // TextUtils.isEmpty is true for both null and "", so an empty saved value is handled the
        // same as no value at all.
        if (TextUtils.isEmpty(url)) {
            // With no override, the static URL field is returned. It is URLONLINE unless some code
            // has reassigned URL.
            return URL;
        } else {
            // A saved value is returned exactly as stored, with no trimming or format check, so
            // whatever was written under urlSetting becomes the base address.
            return url;
        }

    }

    //跳登录页
    public static final String LOGIN = "/auth/user/login";
    //快捷登录
    public static final String QUICK_LOGIN = "/auth/user/quick_login";
    //验证码登录
    public static final String SMS_LOGIN = "/auth/user/sms_login";
    //获取登录状态
    public static final String GET_LOGIN_STATE = "/auth/user/login_state";
    //绑定
    public static final String BIND = "/auth/user/bind";

    //获取验证码
    public static final String GET_SMS_CODE = "/system/sms/send";
    //重置密码
    public static final String RESET_PWD = "/auth/user/resetPassword";

    //获取当前用户信息
    public static final String GET_USER_INFO = "/auth/user/current";
    //获取上传token
    public static final String GET_UP_TOKEN = "/auth/user/get_upload_token";

    //修改密码
    public static final String CHANGE_PWD = "/auth/user/change_password";
    //修改手机号
    public static final String CHANGE_USER_PHONE = "/auth/user/change_phone";
    //修改用户信息
    public static final String CHANGE_USER_INFO = "/auth/user/change_user_info";
    //上传头像
    public static final String UP_HEAD_INFO_TO_SERVICE = "/auth/user/change_user_head_portrait";

    //注册
    public static final String REGISTER = "/auth/user/register";

    //获取广告
    public static final String GET_ADVERT = "/operate/advertising/get_effective_advertising";
    //退出登录
    public static final String EXIT_LOGIN = "/auth/user/logout";
    //获取最新通知
    public static final String GET_NEW_NOTICE = "/auth/user/get_new_notice";
    //获取轮播图
    public static final String GET_BANNER_INFO = "/app/image/banner";

    //APP版本信息检查
    public static final String GET_VERSION_INFO = "/app/version/check_edition";

    //获取学员招生简章
    public static final String RECRUIT_STUDENT_RULES = "/app/generalRegulations/get_general_regulations";
    //获取老师招聘简章
    public static final String GET_RECRUIT_TEACHER = "/auth/teacher/get_current";

    //文件上传
    public static final String POST_FILE_URL = "http://api.fileservice.example/file/upload";

    //获取用户学习记录
    public static final String GET_USER_STUDY = "/auth/member/get_study_record";

    //==========意见反馈======
    public static final String FEED_BACK = "/system/feedback_advice/add";
    //获取历史反馈
    public static final String FEED_BACK_USER = "/system/feedback_advice/user_select";
    //获取反馈详情
    public static final String FEED_BACK_DETAIL = "/system/feedback_advice/user_select_detail";
    //视频反馈
    public static final String FEEDBACK_MEDIA_ADD = "/user/feedback_media/add";
    //视频反馈类型
    public static final String FEEDBACK_MEDIA_TYPE = "/user/feedback_media/type_list";
    //视频反馈详情
    public static final String FEED_BACK_DETAILS = "/user/feedback_media/details";

    //==========意见反馈======

    //==========我的课程======
    //获取课程区意向
    public static final String GET_COURSE_INTENT = "/education/intention/user_intention";
    //获取用户课程意向
    public static final String GET_USER_COURSE_INTENT = "/education/intention/user_course_intention";
    //获取课程主题
    public static final String GET_COURSE_SUBJECT = "/education/subject/user_subject";
    //用户购买的主题
    public static final String USER_BUY_SUBJECT = "/education/subject/user_buy_subject";
    //根据主题id获取目录信息
    public static final String GET_COURSE_CHAPTER = "/education/chapter/by_parent";
    //停止学习，提交学习时长
    public static final String ADD_VIDEO_TIME = "/user/look_vedio/add_look_time";
    //开始学习，获取学习记录
    public static final String SELECT_STUDY_MEDIA = "/user/look_vedio/select_study_media";

    //转播地址
    public static final String GET_MEDIA_URL = "/resources/media/get_media_url";
    //视频评分
    public static final String STAR_VIDEO = "/resources/media/add_media_fraction";
    //跳转视频
    public static final String STAR_JUMP = "/resources/media/jump_media";
    //视频权限校验
    public static final String AUTH_MEDIA = "/resources/media/auth_media";
    //添加视频观看记录
    public static final String ADD_USER_MEDIA_RECORD = "/resources/media/add_user_media_record";
    //添加视频下载记录
    public static final String ADD_VIDEO_DOWNLOAD_RECORD = "/resources/media/add_media_download_record";
    //==========我的课程======

    //==========我的做题======
    //根据用户数据获取意向
    public static final String GET_DO_EXERCISE_INTENT = "/education/intention/user_intention";
    //获取做题意向时间
    public static final String GET_EXAM_SERSON = "/education/exam_season/user_exam_season";
    //获取试题意向时间
    public static final String USER_DATA_SEASON = "/education/exam_season/user_datum_exam_season";
    //根据主题id获取题库
    public static final String GET_QUESTION_BANK = "/resources/topic_bank/get_bank_by_subjectId";
    //修正率和试卷数
    public static final String GET_CORRECT_RATE = "/resources/topic_bank/get_bank_info";
    //添加题库做题人数
    public static final String ADD_DO_NUMBER = "/resources/topic_bank/add_topic_bank_viewers";
    //保存考试记录
    public static final String SAVE_EXAM_RECORD = "/resources/topic_bank/add_topic_bank_record";
    //获取用户错题收藏题库
    public static final String GET_QUESTION_USER = "/resources/topic_bank/get_user_error_collection_topic_bank";
    //章节数据
    public static final String USER_DATA_CHAPTER_SEASON = "/resources/datum/chapter_datum";
    //根据主题id获取题目
    public static final String GET_TOPPIC_DATA = "/resources/topic/get_topic_by_topic_bank";
    //根据题库获取错题合集
    public static final String GET_ERROR_COLLECTION_TILE = "/education/subject/user_error_topic_bank_collection_subject";
    //获取错题合集
    public static final String GET_ERROR_COLLECT_TOPIC = "/resources/topic/get_user_error_collection_topic_by_topic_bank";
    //清空错题合集
    public static final String CLEAR_THE_ERROR_SET = "/resources/topic_bank/clear_the_error_set";
    //检查是否可做题
    public static final String GET_SUBJECT_CLASS_DATA = "/resources/topic_bank/get_bank_number";
    //做题记录
    public static final String UP_DOEXERCISE_RECORD = "/resources/topic/add_user_topic_record";
    //提交做题
    public static final String HAND_IN = "/resources/topic/hand_in";
    //提交试题为我的试题
    public static final String ADD_USER_COLLECTION = "/clock/clock_module/add_user_collection";
    //收藏试题
    public static final String JOIN_COLLECTION = "/resources/topic/add_user_collection";
    //获取用户做题记录
    public static final String GET_USER_TOPIC_RECORD = "/resources/topic/get_user_topic_record";
    //获取用户题库统计
    public static final String GET_USER_TOPIC_BANK_STATISTICS = "/resources/topic_bank/get_user_topic_bank_statistics";

    //获取用户每日一练记录
    public static final String GET_USER_DAY_TOPIC_HISTORY = "/resources/topic/get_user_day_topic_history";
    //获取每日一练测试题选择的学科id
    public static final String GET_DAY_TOPIC_TY_SUBJECT = "/resources/topic/get_day_topic_by_subject";
    //提交每日一练数据
    public static final String ADD_DAY_TOPIC_RECORD = "/resources/topic/add_user_day_topic_record";
    //提交每日一练错误解析记录
    public static final String ADD_USER_ANALYSIS_TOPIC_RECORD = "/resources/topic/add_user_analysis_topic_record";
    //提交解析视频
    public static final String ADD_VIDEO_EXPLAIN = "/resources/topic/add_video_explain";
    //用户高频错试题添加高频错题解析记录
    public static final String USER_ERROR_COLLECTION = "/resources/topic/add_user_analysis_error_correction";

    //体验试题列表
    public static final String GET_HOME_TOPIC_DATA = "/resources/topic/get_trial_topic";
    //体验视频列表
    public static final String GET_AUDITION_COURSE = "/resources/media/get_media_auditions";
    //体验视频地址
    public static final String GET_HOME_VIDEO_URL = "/resources/media/get_media_auditions_url";

    //获取上一次用户错题
    public static final String GET_MISTAKES_COLLECTION = "/resources/topic/get_user_error_topic_collection_count";
    //提交删除错题
    public static final String REMOVE_ERROR_COLLECTION = "/resources/topic/remove_error_collection";

    //每日一练
    public static final String POST_ADD_USER_DAILY_PRACTICE_RECORD = "/clock/clock_module/add_user_daily_practice_record";
    /**
     * This path and the next one sit under the daily-practice heading next to
     * POST_ADD_USER_DAILY_PRACTICE_RECORD. Like the other clock entries nearby, they share the
     * /clock/clock_module prefix.
     */
    public static final String POST_GET_TOPIC_BY_DAILY_PRACTICE = "/clock/clock_module/get_topic_by_daily_practice";
    /**
     * Differs from the path above only in its final segment; it has no comment of its own and
     * belongs to the daily-practice heading by position.
     */
    public static final String POST_DAILY_PRACTICE = "/clock/clock_module/daily_practice";
    //添加每日一练测试记录
    public static final String ADD_USER_TEST_DAILY_PRACTICE_RECORD = "/clock/clock_module/add_user_test_daily_practice_record";
    //添加用户学习时间记录
    public static final String ADD_USER_TIME_RECORD = "/clock/clock_module/add_user_time_record";
    //查看打卡记录
    public static final String CHECK_THE_RECORD = "/clock/clock_module/check_the_record";

    //修改偏好模式
    public static final String POST_CHANGE_PREFERENCE_MODEL = "/clock/clock_module/change_preference_model";

    //是否显示打卡红点
    public static final String GET_MOBILE_RED_POINT = "/clock/clock_module/get_mobile_red_point";
    //获取手机图片信息
    public static final String GET_MOBILE_PHONE_PICTURE_INFO = "/clock/clock_module/get_mobile_phone_picture_info";
    //打卡红点关闭
    public static final String GET_CLOCK_IN_CLOSE_POINT = "/clock/clock_module/click_red_point";
    //打卡
    public static final String ROOM_CLOCK = "/clock/clock_module/room_clock";
    //==========我的做题======

    //==========面授======
    //面授列表
    public static final String GET_FACE_LIST = "/user/face_teaching/list";
    //面授详情
    public static final String FACE_DETAIL = "/user/face_teaching/detail";
    //面授报名
    public static final String FACE_JOIN = "/user/face_teaching/enorll";
    //签到记录
    public static final String GET_SIGN_RECORD = "/user/face_teaching/record";
    //==========面授======

    //==========题库======
    //用户购买的考试列表
    public static final String EXAM_SEASON_USER_LIST = "/education/exam_season/user_list";
    //根据用户考试id获取试卷列表
    public static final String GET_ONLINE_TOPIC = "/resources/topic_bank/get_trial_topic_bank";
    //根据考试意向获取试题列表
    public static final String GET_ONLINE_TEST_SUBJECT = "/education/subject/get_subject_by_intention";
    //==========题库======

    //==============合同==========
    //获取合同列表
    public static final String CONTRACT_LIST = "/user/contract/list";
    /**
     * Sibling of CONTRACT_LIST under the same /user/contract prefix. Its final segment is
     * camel-case, unlike the snake-case segments used by most paths in this class.
     */
    public static final String CONTRACT_ALLLIST = "/user/contract/allList";

    //==============合同==========

    //==============答疑==========
    //提问
    public static final String ASK_QUESTION = "/user/problems/add";
    //继续提问
    public static final String QUESTION_ADD_CONTINUE = "/user/problems/add_continue";
    //问题详情
    public static final String QUESTION_DETAIL = "/user/problems/detail";
    //我的问题
    public static final String USER_QUESTION = "/user/problems/select";
    //==============答疑==========

    //==============消息==========
    //全部消息
    public static final String GET_SYSTEM_ALL_DATA = "/member/message/list";
    //未读消息
    public static final String GET_SYSTEM_UNREAD_DATA = "/member/message/unreadList";
    //修改消息状态
    public static final String CHANGE_MSG_STATE = "/member/message/messageStatus";
    //删除消息
    public static final String DELETE_MSG = "/member/message/deleteMessage";
    //消息详情
    public static final String MESSAGE_DETAIL_ERROR = "/member/message/getMessageDetail";
    //==============消息==========

    //==============订单==========
    //我的订单
    public static final String GET_MYORDER_DATA = "/member/order/list";
    /**
     * Holds the same path string as GET_MYORDER_DATA and PERMISSION_RECEIPT, so all three name one
     * endpoint. Changing one constant leaves the other two unchanged.
     */
    public static final String GET_MYORDER_DATA_PERMISSION = "/member/order/list";
    //确认收货
    public static final String RECEIPT = "/member/order/receipt";
    //==============订单==========

    //==============优惠券==========
    //查询优惠券列表
    public static final String QUERY_COUPON_LIST = "/event/coupon/query_coupon_list";
    //查询新领取的优惠券
    public static final String QUERY_NEW_RECEIVE_COUPON = "/event/coupon/query_new_receive_coupon";
    //修改优惠券提醒状态
    public static final String EDIT_COUPON_IS_REMIND = "/event/coupon/edit_coupon_is_remind";
    //==============优惠券==========

    //==============权限==========
    public static final String ASK_QUESTION_PERMISSION_URL = "/member/problems/add";
    /**
     * Member-prefixed counterpart of USER_QUESTION, which uses the /user prefix with the same
     * final segments.
     */
    public static final String USER_QUESTION_PERMISSION_URL = "/member/problems/select";
    /**
     * Same string as PERMISSION_STUDY and STUDY_PERMISSION below; the three constants are
     * independent copies of one path.
     */
    public static final String COURSE_PERMISSION_URL = "/member/media/study";
    /**
     * Member-prefixed study path for exercises, parallel to the media study path above.
     */
    public static final String DO_EXERCISE_PERMISSION_URL = "/member/topic/study";
    /**
     * Member-prefixed add-time path. ADD_VIDEO_TIME above uses a different path, under
     * /user/look_vedio.
     */
    public static final String PERMISSION_ADD_VIDEO_TIME = "/member/media/add_vedio_time";
    /**
     * Unlike most of this group it sits under /system, the same prefix as FEED_BACK and its
     * siblings.
     */
    public static final String PERMISSION_FEED_BACK = "/system/feedback_advice/list";
    /**
     * Detail path beside the list path above; both are under /system/feedback_advice.
     */
    public static final String PERMISSION_FEED_DETAIL = "/system/feedback_advice/detail";
    /**
     * Identical string to ASK_QUESTION_PERMISSION_URL.
     */
    public static final String PERMISSION_QUESTION_ADD = "/member/problems/add";
    /**
     * Points at the order list path, the same string as GET_MYORDER_DATA, rather than at the path
     * held by RECEIPT.
     */
    public static final String PERMISSION_RECEIPT = "/member/order/list";
    /**
     * Same string as GET_RECRUIT_TEACHER, a teacher path under /auth rather than under /member.
     */
    public static final String PERMISSION_SEND_FLOWER = "/auth/teacher/get_current";
    /**
     * Same string as COURSE_PERMISSION_URL and STUDY_PERMISSION.
     */
    public static final String PERMISSION_STUDY = "/member/media/study";
    /**
     * Same string as GET_USER_INFO, under /auth/user.
     */
    public static final String PERMISSION_SUBSCRIBE = "/auth/user/current";
    /**
     * Third copy of the media study path, matching COURSE_PERMISSION_URL and PERMISSION_STUDY.
     */
    public static final String STUDY_PERMISSION = "/member/media/study";
    /**
     * Order edit path under /member/order, beside the list path used by GET_MYORDER_DATA.
     */
    public static final String SURE_ORDER_PERNISSION = "/member/order/edit";
    /**
     * Same string as GET_SYSTEM_ALL_DATA.
     */
    public static final String SYSTEM_DATA_PERMISSION = "/member/message/list";
    //==============权限==========

    //直播列表
    public static final String GET_LIVE_LIST = "/online_live/live/list";
    //直播时间
    public static final String GET_LIVE_DATE = "/online_live/live/live_date";
    //获取全部意向
    public static final String GET_INTENT_INFO = "/education/intention/all_list";
    //获取推送标签意向
    public static final String GET_JPUSH_TAG_ID = "/education/intention/user_intention_for_jpush";
    //获取意向下的学科列表
    public static final String GET_SUBJECT_LIST = "/education/intention/subject_list";
    //获取免费直播列表
    public static final String GET_FREE_LIVE_LIST = "/online_live/live/free_list";
    //添加预约用户
    public static final String SUBSCRIBE = "/online_live/live/subscribe";
    //添加签到记录
    public static final String CLICK_SIGN = "/online_live/live/click_sign";
    //点赞
    public static final String LIVE_STAR = "/online_live/live/add_option";
    //点赞列表
    public static final String LIVE_OPTION = "/online_live/live/fraction_option";
    //保存users
    public static final String ADD_LIVE_USER_INFO = "/online_live/live/addLiveUserInfo";
    //获取直播前提醒
    public static final String GET_LIVE_NOTICE = "/online_live/live/trail_notice";
    //直接进入直播接口
    public static final String JOIN_FREE_ROOM = "/online_live/live/record_user_info";
    //检查用户登录状态
    public static final String CHECK_LOGIN_LIVE = "/online_live/live/check_user_login_state";
    //敏感词检验
    public static final String CHECK_SENSITIVE_WORD = "/online_live/live/check_sensitive_word";
    //送鲜花
    public static final String SEND_FLOWER = "/online_live/live/send_flower";
    //刷新直播间鲜花数
    public static final String ROOM_FLOWER_NUMBER = "/online_live/live/room_flower_number";

    /**
     * Standalone path with no heading. It is the only constant here under the /upload prefix, and
     * it is separate from POST_FILE_URL, which is a full address.
     */
    public static final String UPLOAD_CC_BUCKET_DETAILS = "/upload/cc_bucket/details";

    //==========考试======
    //获取考试类型即当前时间所有考试意向
    public static final String GET_EXAM_LIST = "/push/exam/list";
    //修改消息提醒状态
    public static final String READ_EXAM  = "/push/exam/edit_is_read";
    //获取学科考试时间
    public static final String GET_EXAM_CALENDAR = "/online/exam_calendar/exam_calendar";

    //获取省级区域和非省级
    public static final String GET_AREA_LIST = "/online/exam_calendar/area_list";

    //根据区域或者省级区域获取考试时间
    public static final String GET_AREA = "/online/exam_calendar/area";

    //获取信息概要
    public static final String GET_EXAM_INFO = "/online/exam_info/list";
    //==========考试======

    //==========资料======

    //资料下载权限
    public static final String DATA_BASE_PERMISSION = "/auth/user/datum_download";
    //资料列表
    public static final String GET_DATA_BASE_LIST = "/resources/datum/list";
    //根据意向获取资料学科
    public static final String GET_DATA_BASE_SUBJECT = "/education/subject/by_intention";
    //资料下载地址
    public static final String GET_DATABASE_DOWNLOAD_URL = "/resources/datum/download_url";
    //我的资料
    public static final String GET_MY_DATABASE = "/resources/datum/getAllDatumBySubjectId";
    /**
     * Member-prefixed download path, like those in the permission group, placed in the datum
     * section. DATA_BASE_PERMISSION above uses /auth/user instead.
     */
    public static final String GET_MY_DATABASE_PRMISSION = "/member/datum/download";
    /**
     * Same path as GET_MY_DATABASE with an APP suffix on the final segment, so the two are
     * separate endpoints.
     */
    public static final String GET_ALL_DATUM_BY_SUBJECT_ID_APP = "/resources/datum/getAllDatumBySubjectIdAPP";
    //查询视频资料
    public static final String QUERY_MEDIA_DATUM = "/resources/datum/query_media_datum";
    //资料搜索记录
    public static final String SEARCH_RECORD = "/resources/datum/search_datum_recode";
    //==========资料======
}
