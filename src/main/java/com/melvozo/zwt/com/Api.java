/*
 * Holds every backend endpoint address the app posts to, as public string constants. Most are
 * built at class initialisation by appending a relative path to SERVER_URL, so one flag picks
 * between two server bases for all of them. The rest are written out as complete addresses and
 * keep pointing at the same host whichever base is chosen. The constants carry no parameters
 * themselves: callers attach query strings or form bodies, as PushHelper does with NOTICDETAIL.
 */
package com.melvozo.zwt.com;

public class Api {


    /**
     * Being a compile-time constant, this flag fixes the base for the whole build; it affects only
     * the constants derived from SERVER_URL, not the absolute ones further down.
     */
    private static final boolean isDebug = false;
    //测试环境
    private static final String DEBUG_URL ="http://dev.backend.example:8081/app_api/"  ;
    //正式环境
    private static final String RELEASE_URL = "https://api.backend.example/";

    /**
     * Both bases end in a slash, so every relative path below starts without one; the debug base
     * also carries an extra path segment, so the same relative path resolves under a different
     * prefix there.
     */
    public static final String SERVER_URL = isDebug ? DEBUG_URL : RELEASE_URL;


    //************************************************************** 公共地址
    public static final String SMS_CREATECODE_NEW = SERVER_URL + "api/SMS/CreateCode_new";                  //验证码
    /**
     * Pairs with SMS_CREATECODE_NEW: that one asks the server to send a code, and this one checks
     * the code the user typed.
     */
    public static final String SMS_VAILDCODE = SERVER_URL + "api/SMS/VaildCode";                            //验证验证码

    /**
     * From here on some constants are full addresses rather than SERVER_URL plus a path, so
     * changing isDebug leaves them on the release host.
     */
    public static final String INTEGRAL_STUDENT = "https://api.backend.example/api/integral/student";    //积分信息
    public static final String baseProfessionals_getProfesById = "https://api.backend.example/api/baseProfessionals/getProfesById";       //获取专业信息
    public static final String querySchoolList = "https://api.backend.example/api/school/querySchoolList";
    public static final String STU_MAJOR_SEARCH = "https://api.backend.example/api/major/search";


    public static final String GET_SUBJECT_ENTITY = SERVER_URL + "api/getSubjectEntity";  //获取学科 区县等信息

    /**
     * The push configuration and chat token are both fetched from the server at run time, each
     * from its own endpoint.
     */
    public static final String TRIPARTITE_JPUSH = SERVER_URL + "api/jpush/config";            //获取极光推送密钥

    public static final String TRIPARTITE_RONG_TOKEN = SERVER_URL + "api/chat/token";           //获取融云token

    public static final String SCHOOL_LISTINDEX = SERVER_URL + "api/school/listIndex";        //推荐院校

    public static final String UPDATE_VERSION = SERVER_URL + "api/update/version";                        //版本更新

    public static final String QUERY_NOTIC_LIST = SERVER_URL + "api/base/queryNoticList";                //公告列表
    public static final String LATELY_NOTUC = SERVER_URL + "api/base/queryNewNotic";                     //查询最近公告

    public static final String LOGIN_TEAAPP = SERVER_URL + "api/login_new/stuapp";                        //用户登录

    /**
     * Avatar upload; in this package only HttpRequest.fileUpload sends multipart bodies, and the
     * other senders post plain forms.
     */
    public static final String USERSTUDENT_SAVEPIC = SERVER_URL + "api/user/changePhoto";               //上传用户头像
    public static final String USERSTUDENT_SAVEPWD = SERVER_URL + "api/user/forgotpwd";                           //修改密码
    public static final String STU_UPDATENICKNAME = SERVER_URL + "api/userStudent/updateNickName";            //更新用户昵称
    public static final String STU_REGIST_NEW = SERVER_URL + "api/userStudent/regist_new";                     //注册

    /**
     * Per its note, this is shared by school search and the recommended list, so parameter changes
     * touch both.
     */
    public static final String school_list = "https://api.backend.example/api/school/list";                      //获取院校列表（搜索 推荐院校共用）
    public static final String teacher_list = "https://api.backend.example/api/teacher/list";                   //获取老师信息
    public static final String school_listbyprofess = "https://api.backend.example/api/school/listbyprofess";   //获取院校招生列表


    /**
     * Profile updates are split across three endpoints, one each for grade, subject and
     * province/city.
     */
    public static final String USERSTUDENT_SAVESTUINFONEW = SERVER_URL + "api/userStudent/saveStuInfoNew";     //更新用户信息(年级)
    public static final String USERSTUDENT_SAVESUBJECT = SERVER_URL + "api/userStudent/saveSubject";           //更新用户信息(学科)
    public static final String USERSTUDENT_SAVEAREA = SERVER_URL + "api/userStudent/saveArea";                 //更新地区信息(省市)

    public static final String BASE_HIGHSCHOOLLISTBYCODE = SERVER_URL + "api/base/highschoollistByCode";                            //获取学校信息

    public static final String BASEAREA_GETPROVINCE = SERVER_URL + "api/baseArea/getProvince";                                       //获取全国省信息
    public static final String BASEAREA_GETCITY = SERVER_URL + "api/baseArea/getCity";                                               //获取市的信息

    /**
     * Unlike the other admissions endpoints, this path starts at admissions/ without the api/
     * segment.
     */
    public static final String ADMISSIONS_CONTINENTLIST = SERVER_URL + "admissions/continentList";

    public static final String API_ADMISSIONS_NEWSDETAIL = SERVER_URL + "api/admissions/newsDetail";                                         //资讯详情
    /**
     * Awards points for a share; reading the point balance uses INTEGRAL_STUDENT, which is an
     * absolute address.
     */
    public static final String API_INTEGRAL_SHARE = SERVER_URL + "api/integral/share";                                                       //分享添加积分

    /**
     * Full notice list; the next one is the home-page list, and QUERY_NOTIC_LIST with LATELY_NOTUC
     * form a separate pair under api/base.
     */
    public static final String ADMISSIONS_NOTICLISTS = SERVER_URL + "api/admissions/sysMsgList";                                               //公告列表
    public static final String ADMISSIONS_NOTICLIST = SERVER_URL + "api/admissions/mainSysMsgList";                                         //信息公告首页列表

    public static final String ADMISSIONS_STAFFLIST = SERVER_URL + "api/admissions/answerQuestionList";                                     //教师列表

    public static final String ADMISSIONS_BANNERLIST = SERVER_URL + "api/admissions/bannerList";                                          //轮播图

    public static final String ADMISSIONS_SYSMSG = SERVER_URL + "api/admissions/sysMsg";                                                 //获取消息

    /**
     * Server-side switches for which modules show, plus a check of whether the user's area is
     * served.
     */
    public static final String ADMISSIONS_MODULEONOFF = SERVER_URL + "api/admissions/moduleOnOff";                                             //模块显示控制接口
    public static final String SERVICEAREAVALIDATION = SERVER_URL + "api/admissions/serviceAreaValidation";                                 //服务区域

    /*****************************************聊天模块****************************************/
    public static final String CHAT_SENDMSG = SERVER_URL + "api/chat/sendMsg";                                                         //发送IM消息
    public static final String CHAT_GET_TEACHER = SERVER_URL + "api/teacher/getListByPhone";                                           //根据学生电话
    public static final String CHAT_ROOM_DETAIL = SERVER_URL + "api/chatRoom/liveDetail";                                            //直播间信息
    public static final String CHAT_ROOM_BANNEDSPEAK = SERVER_URL + "api/chatRoom/bannedSpeak";                                             //禁言
    public static final String CHAT_EXCHANGEPHONE = SERVER_URL + "api/chatRoom/exchangePhone";                                             //交换电话
    public static final String CHAT_EVALUATETEACHER = SERVER_URL + "api/studentInfo/evaluateTeacher";                                       //评价老师

    /**
     * Only reports whether new messages exist; ADMISSIONS_SYSMSG fetches them.
     */
    public static final String NEWSYSMSG = SERVER_URL + "api/admissions/newSysMsg";                                                         //判断有无新消息

    /**
     * PushHelper appends ?id= and the message content to this address and opens it in a web view
     * with the common authorization.
     */
    public static final String NOTICDETAIL = SERVER_URL + "api/view/notic/detail"; //公告详情


    public static final String STU_GETPROFESBYNAME = "https://api.backend.example/api/baseProfessionals/getProfesByName";

    public static final String STU_RECRUITLIST = "https://api.backend.example/api/school/recruitList";                                             //招生详情
    public static final String STU_QUESTIONLIST = "https://api.backend.example/api/school/questionList";                                           //院校问答
    public static final String STU_QUESTIONDETAIL = "https://api.backend.example/api/school/questionDetail";                                       //院校问答问题

    public static final String EVALUATION_GETRESULTNEW = "https://api.backend.example/api/evaluation/getResultNew";                                //测试结果

    public static final String STU_SEARCH_HOT = "https://api.backend.example/api/school/searchHotList";


    public static final String STU_MAJOR_TAG_HINT = "https://api.backend.example/api/major/tag";

    /**
     * Adding and removing a favourite use separate endpoints, not one toggle.
     */
    public static final String COLLECTION_ADD = "https://api.backend.example/api/collection/add";                          //收藏
    public static final String COLLECTION_CANCEL = "https://api.backend.example/api/collection/cancel";                    //取消收藏

    public static final String studentAttention_save = "https://api.backend.example/api/studentAttention/save";
}
