/*
 * Holds the relative request paths of the backend API as string constants, one per operation. Each
 * path starts with /ymeixin, then the proxy service that handles it (user, commodity, search,
 * order, transaction, repository or message), then that service's own route with a version
 * segment, so a host must be put in front before a request is made. The values are compile-time
 * constants, so Java copies them into each class that reads them, and changing one means
 * recompiling those classes too.
 */
package com.welvonex.spring.although.http;

/**
 * Has only static members, and nothing here builds or checks URLs, so a mistyped path shows up
 * only as a failed request.
 */
public class HttpConstant {
    /**
     * Routes under user-proxy mostly use /user/v1; the exceptions are SMS sending (/sms/v1), the
     * captcha (/kaptcha/v1) and patient info completion (/user/v2).
     */
    public static final String VERSION_UPGRADE = "/ymeixin/user-proxy/user/v1/version/upgrade";// 应用升级
    public static final String SMS_VERIFY_CODE_SEND = "/ymeixin/user-proxy/sms/v1/send";// 提交验证码之前先获取短信验证码
    public static final String WE_CHAT_LOGIN = "/ymeixin/user-proxy/user/v1/wechat/login";// 微信登录
    public static final String FEEDBACK_ADD = "/ymeixin/user-proxy/user/v1/feedback/add";// 意见反馈
    public static final String PATIENT_UPDATE = "/ymeixin/user-proxy//user/v1/patient/update";// 更新患者信息
    public static final String COMMENT_ADD = "/ymeixin/commodity-proxy/product/v1/comment/add";// 进行评价
    /**
     * Order detail, order lists and order counts are fetched from search-proxy, while order
     * creation, status updates, deletion and reason lists go through order-proxy.
     */
    public static final String ORDER_DETAIL_GET = "/ymeixin/search-proxy/search/v1/order/detail/get";// 根据订单id获取订单信息
    public static final String ORDER_UPDATE_STATUS = "/ymeixin/order-proxy/order/v1/basic/updatestatus";// 更新订单状态
    /**
     * Despite matching comments, PASSWORD_ADD_NEW (/password/addnew) and USER_PASSWORD_FORGOT
     * (/password/forget) are two distinct server routes, and UPDATE_PASSWORD uses
     * /password/change.
     */
    public static final String PASSWORD_ADD_NEW = "/ymeixin/user-proxy/user/v1/password/addnew";// 忘记密码
    public static final String IMG_UPLOAD = "/ymeixin/repository-proxy/repository/v1/img/upload";// 上传图片
    public static final String PATIENT_GET = "/ymeixin/user-proxy/user/v1/patient/get";// 获取患者信息
    public static final String REFUND_REFUNDING = "/ymeixin/order-proxy/order/v1/refund/refunding";// 根据订单ID申请退款
    /**
     * ORDER_GET and ORDER_CHECK both use transaction-proxy's order routes, at /order/get and
     * /order/check, so they are separate endpoints even though both comments speak of order
     * status.
     */
    public static final String ORDER_GET = "/ymeixin/transaction-proxy/transaction/v1/order/get";// 查询订单状态
    public static final String PAY_THIRD_PART = "/ymeixin/transaction-proxy/transaction/v1/pay/third_part";// 发起支付
    public static final String USER_LOGIN = "/ymeixin/user-proxy/user/v1/login";// 登陆
    public static final String SHORT_CUTENTRANCE_LIST = "/ymeixin/repository-proxy/repository/v1/shortcutentrance/getlist";// 获取快捷入口列表
    public static final String GET_OPEN_LOC_LIST = "/ymeixin/repository-proxy/repository/v1/loc/getopenloclist";// 获取开放地区
    /**
     * Explore and hot search use v2 of their repository routes, while the neighbouring banner and
     * shortcut lists use v1; the version is part of the path, so moving to another version means
     * editing the constant.
     */
    public static final String GET_EXPLORE = "/ymeixin/repository-proxy/repository/v2/explore/getexplore";// 发现页
    public static final String BANNER_GET_LIST = "/ymeixin/repository-proxy/repository/v1/banner/getlist";// 获取首页banner位信息
    public static final String HOT_GET = "/ymeixin/repository-proxy/repository/v2/hot/get"; // 获取热门搜索
    public static final String MY_CONSULTATION = "/ymeixin/search-proxy/search/v1/esqa/getlistbyuid";// 获取我的咨询
    public static final String ORDER_COUNT_USING = "/ymeixin/search-proxy/search/v1/order/count/status";//
    // 根据状态查询用户当前订单数量
    public static final String SERCH_CHECK_INDEX = "/ymeixin/search-proxy/search/v2/search/checkindex";// 判断是否进入大搜索
    public static final String SPECIAL_TOPIC = "/ymeixin/repository-proxy/repository/v1/article/gethometopic";//
    // 文章详情数据
    public static final String CONSULTATION_DETAIL = "/ymeixin/search-proxy/search/v1/esqa/getqadetail";//
    // 咨询详情接口
    public static final String PUSH_COMMIT = "/ymeixin/message-proxy/message/v1/pushcid/add";// 推送上传cid
    public static final String DATA_HOSP_LIST = "/ymeixin/search-proxy/search/v2/datahosp/list";// 机构库查询
    public static final String USER_COUPON_LIST = "/ymeixin/search-proxy/search/v3/usercoupon/list";//  获取用户所有优惠券
    public static final String ORDER_GET_LIST = "/ymeixin/search-proxy/search/v1/order/list/get";//  获取用户所有订单
    public static final String GET_MORE_TAGS = "/ymeixin/repository-proxy/repository/v1/tag/getmoretags";//  获取标签
    public static final String ORDER_BASIC_ADD = "/ymeixin/order-proxy/order/v1/basic/add";//  下单
    public static final String BIND_PHONE = "/ymeixin/user-proxy/user/v1/phone/bind";
    /**
     * The path reads kaptcha, not captcha, and must match the server route exactly.
     */
    public static final String CAPTCHA = "/ymeixin/user-proxy/kaptcha/v1/get";
    /**
     * Despite its name, this points at the user agreement list route.
     */
    public static final String GET_URL = "/ymeixin/user-proxy/user/v1/agreement/list";
    public static final String REGISTER = "/ymeixin/user-proxy/user/v1/register";
    public static final String CONSULTATION_ADD = "/ymeixin/repository-proxy/repository/v1/qa/add";
    public static final String PRODUCT_DETAIL_GET = "/ymeixin/search-proxy/search/v1/product/detail/get";
    //  产品详情
    public static final String PATIENT_FILL_INFO = "/ymeixin/user-proxy/user/v2/patient/fillinfo";//  信息完善接口
    public static final String UPDATE_PASSWORD = "/ymeixin/user-proxy/user/v1/password/change";//  修改密码
    public static final String LOGOUT = "/ymeixin/user-proxy/user/v1/logout";//  退出登陆
    public static final String ORDER_BASIC_DELETE = "/ymeixin/order-proxy/order/v1/basic/delete";//  删除订单，当前用于用户删除退款订单
    public static final String ORDER_REASON_CANCEL = "/ymeixin/order-proxy/order/v1/reasoncancel/getlist";//  获取取消订单原因
    public static final String ORDER_REASON_REFUND = "/ymeixin/order-proxy/order/v1/reasonrefund/getlist";//  获取申请退款原因
    /**
     * PRODUCT_LIST_GET (v1 /product/list/get) and SEARCH_PRODUCT_LIST (v2 /product/list) are
     * separate search-proxy routes, not aliases.
     */
    public static final String PRODUCT_LIST_GET = "/ymeixin/search-proxy/search/v1/product/list/get";//  通用版产品搜索
    public static final String SEARCH_PRODUCT_LIST = "/ymeixin/search-proxy/search/v2/product/list";//  产品搜索
    public static final String USER_PASSWORD_FORGOT = "/ymeixin/user-proxy/user/v1/password/forget";//  忘记密码
    public static final String ESARTICLE_LIST = "/ymeixin/search-proxy/search/v1/esarticle/getlist";//  资讯列表
    public static final String ESARTICLE_TOPIC_LIST = "/ymeixin/search-proxy/search/v1/esarticle/gethometopiclist";//  资专题列表
    public static final String GET_ITEM_LIST = "/ymeixin/repository-proxy/repository/v1/item/getitemlist";//  获取咨询页面底部项目库
    public static final String BAIKE_GET_MENU = "/ymeixin/repository-proxy/repository/v1/baike/getmenu";//  获取百科顶部
    public static final String BAIKE_HEADER = "/ymeixin/repository-proxy/repository/v1/baike/getheader";//  获取百科内容
    public static final String DATA_R_LIST = "/ymeixin/search-proxy/search/v2/datadr/list";//  医生
    public static final String ADVISER_EVENT_GET = "/ymeixin/repository-proxy/repository/v2/adviserevent/get";//  获取咨询任务
    /**
     * These adviser routes, like ADVISER_EVENT_GET, are all v2 under repository-proxy; getitems
     * and getitemsonly are distinct paths.
     */
    public static final String ADVISER_EXPERIENCE = "/ymeixin/repository-proxy/repository/v2/adviserexperience/get";
    public static final String ADVISER_TAG_GET = "/ymeixin/repository-proxy/repository/v2/advisertag/get";
    public static final String ADVISER_USER_GET = "/ymeixin/repository-proxy/repository/v2/adviseruser/get";
    public static final String ADVISER_USER_GET_ITEMS = "/ymeixin/repository-proxy/repository/v2/adviseruser/getitems";
    public static final String ADVISER_USER_GET_ITEMS_ONLY = "/ymeixin/repository-proxy/repository/v2/adviseruser/getitemsonly";
    public static final String COMMENT_LIST_GET = "/ymeixin/search-proxy/search/v1/comment/list/get";//  获取评价列表
    /**
     * The assistance routes are the only v3 paths under order-proxy, and USER_COUPON_LIST is the
     * only other v3 path in this class.
     */
    public static final String ASSISTANCE_ACTIVE_ID = "/ymeixin/order-proxy/order/v3/assistance/active/get";//  获取患者当前活动id
    public static final String SHARE_GET = "/ymeixin/order-proxy/order/v3/assistance/share/get";//  获取拼团分享信息
    public static final String DATA_ITEM_LIST = "/ymeixin/search-proxy/search/v2/dataitem/list";//  项目库查询
    /**
     * Following and unfollowing an item go through repository-proxy, whereas reading the followed
     * items uses search-proxy's getfollowitems route.
     */
    public static final String DATAI_ITEM_FOLLOW = "/ymeixin/repository-proxy/repository/v2/dataitem/follow";//  检验项目关注
    public static final String DATAI_ITEM_UN_FOLLOW = "/ymeixin/repository-proxy/repository/v2/dataitem/unfollow";//  检验项目取消关注
    public static final String GET_FOLLOW_ITEMS = "/ymeixin/search-proxy/search/v2/dataitem/getfollowitems";//  获取关注的项目
    public static final String DATAMEDICAL_LIST = "/ymeixin/search-proxy/search/v2/datamedical/list";//  医学列表数据查询
    /**
     * The getalike routes for hospitals and doctors sit beside the list routes of the same
     * datahosp and datadr resources in search-proxy.
     */
    public static final String DATA_HOSP_Like_LIST = "/ymeixin/search-proxy/search/v2/datahosp/getalike";// 同类医院
    public static final String DATA_R_LIKE_LIST = "/ymeixin/search-proxy/search/v2/datadr/getalike";// 同医生
    public static final String ORDER_CHECK = "/ymeixin/transaction-proxy/transaction/v1/order/check";// 获取订单支付状态
    public static final String GET_TAG_HOT_LIST = "/ymeixin/repository-proxy/repository/v1/tag/gettaghotlist";// 获取标签热门列表
    /**
     * Solution lists come from repository-proxy but a solution's detail comes from search-proxy,
     * so these two constants name different services.
     */
    public static final String SOLUTION_LIST_HOME = "/ymeixin/repository-proxy/repository/v2/solution/list/home";// 获取方案列表home
    public static final String SOLUTION_DETAIL = "/ymeixin/search-proxy/search/v2/solution/detail";// 获取方案详情
}
