/*
 * Defines the literal key names used for request parameters and, in part, for locally stored
 * preferences, so every caller spells a key the same way. HttpUploadParams imports all of them
 * statically and uses several both to read a saved value and to name the field it is sent under.
 * Values are mostly camelCase, but a few use other styles, and each must match the server exactly.
 * Some constants differ only in name and share one value, so a map holding both keeps just the
 * last one put.
 */
package com.welvonex.spring.although.http;

/**
 * 网络参数统一定义
 */
public class HttpParamsDefinition {
    public static final String AUTH_BASIC = "authBasic";// 和AUTH_BASIC_ID不同时存在
    public static final String AUTH_BASIC_ID = "authBasicId";// 和AUTH_BASIC不同时存在
    public static final String PASSWORD = "password";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String LOGIN_TYPE = "loginType";
    public static final String OPERATE_MODE = "operateMode";
    public static final String FILENAME = "filename";
    public static final String ORDER_ID = "orderId";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String IMG_URLS = "imgUrls";
    public static final String PAGE = "page";
    public static final String SIZE = "size";
    public static final String CASH = "cash";
    public static final String HOSPITAL_ID = "hospitalId";
    public static final String UPLOAD_TYPE = "uploadType";
    public static final String IS_TUAN = "isTuan";
    public static final String CHANNEL = "channel";
    /**
     * TICKET names the stored preference for the login ticket; HttpUploadParams sends that value
     * under T, not under this key.
     */
    public static final String TICKET = "ticket";
    public static final String CITY_ID = "cityId";
    /**
     * HttpUploadParams also uses this as the key for the MD5 value it derives from the current
     * time and a random string; GETUI_CID below has the same value "cid".
     */
    public static final String CID = "cid";
    /**
     * IMSI and IMEI, like CHANNEL, are also passed as the default when their preference is
     * missing, so an unset value reads back as the key name itself, e.g. "imei".
     */
    public static final String IMSI = "imsi";
    public static final String IMEI = "imei";
    /**
     * Sent as a string; HttpUploadParams reads it as an int preference that defaults to 0 and
     * converts it.
     */
    public static final String UID = "uid";
    public static final String CAPTCHA = "captcha";
    public static final String OS_VERSION = "osVersion";
    /**
     * MOBILE is the request key, while the number itself is read from the preference named PHONE.
     */
    public static final String MOBILE = "mobile";
    public static final String DEVICE = "device";
    public static final String VERSION = "version";
    /**
     * Unlike the other keys, this value is lowercase with a hyphen, in the style of an HTTP header
     * name.
     */
    public static final String USER_AGENT = "user-agent";
    /**
     * HttpUploadParams reads the terminal preference with a literal "terminal" rather than this
     * constant, defaulting to 5, so the two must stay the same string.
     */
    public static final String TERMINAL = "terminal";
    public static final String PHONE = "phone";
    public static final String G = "g";
    /**
     * Holds the MD5 of the concatenated sorted values; HttpUploadParams puts it only after
     * buildSignValue runs, so that digest does not cover the sign field.
     */
    public static final String SIGN = "sign";
    public static final String ID = "id";
    public static final String QUESTION = "question";
    public static final String TAGS = "tags";
    /**
     * Request key for the login ticket read under TICKET; HttpUploadParams leaves it out of the
     * logged copy of its parameters.
     */
    public static final String T = "t";
    public static final String SERVICE = "service";
    public static final String RECORD = "record";
    public static final String CONTRACT_IMG = "contractImg";
    public static final String USER_NAME = "userName";
    public static final String COMPANY_NAME = "companyName";
    public static final String IS_TUAN_FOUNDER = "isTuanFounder";
    public static final String FEEDBACK = "feedback";
    public static final String ACTUAL_AMOUNT = "actualAmount";
    /**
     * HttpUploadParams fills both VERSION and TERMINAL_VERSION from DeviceUtils.getVersion, so
     * they carry the same value.
     */
    public static final String TERMINAL_VERSION = "terminalVersion";
    public static final String FKBORDERID = "fkbOrderId";
    public static final String TEAM_ID = "teamId";
    public static final String REASON = "reason";
    public static final String PRODUCT_ID = "productId";
    public static final String COMPANY = "company";
    public static final String NAME = "name";
    public static final String ORDER_TYPE = "orderType";
    public static final String PRODUCT_NAME = "productName";
    public static final String APP_ID = "appId";
    public static final String AMOUNT = "amount";
    public static final String AISLE_NO = "aisleNo";
    public static final String PAY_TYPE = "payType";
    public static final String PAY_ORDER_ID = "payOrderId";
    public static final String BIZ = "biz";
    public static final String CONTACT = "contact";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String LOAN_ID = "loanId";
    public static final String IS_OPEN = "isOpen";
    public static final String ANAESTHESIA = "anaesthesia";
    public static final String STATUS = "status";
    public static final String ITEM_NAME = "itemName";
    public static final String HOSPITAL_NAME = "hospitalName";
    public static final String DOCTOR_ID = "doctorId";
    public static final String ITEM_ID = "itemId";
    public static final String RESERVE_PRICE = "reservePrice";
    public static final String ORDER_STATUS = "orderStatus";
    /**
     * is_main_create and main_controller use snake_case, unlike most keys; keep the exact spelling
     * the server expects.
     */
    public static final String IS_MAIN_CREATE = "is_main_create";
    public static final String ENTRANCE = "entrance";
    public static final String LOAN_UID = "loanUid";
    public static final String OCCUPATIONOCCUPATION_IMG_STR = "occupationoccupationImgStr";
    public static final String BADGE_IMG = "badgeImg";
    public static final String SMS_WAY = "smsWay";
    public static final String AUTONYM_IMG_STR = "autonymImgStr";
    public static final String TUAN_ID = "tuanId";
    public static final String FREE_TICKET_ID = "freeTicketId";
    public static final String BANK = "bank";
    public static final String NICK_NAME = "nickName";
    public static final String INCOME_PAYMENT = "incomePayment";
    public static final String TIMES = "times";
    public static final String optType = "optType";
    public static final String PAY_CHENNEL = "payChannel";
    public static final String ORDER_STATUS_ARRAY = "orderStatusArray";
    public static final String CODE = "code";
    public static final String SMS_CODE = "smsCode";
    public static final String EVENT_ID = "eventId";
    public static final String EVENT_DESC = "eventDesc";
    public static final String GENDER = "gender";
    public static final String NEW_PASSWORD = "newPassword";
    public static final String RE_NEW_PASSWORD = "reNewPassword";
    public static final String USED_TAGS = "usedTags";
    public static final String WANNA_TAGS = "wannaTags";
    public static final String payId = "payId";
    public static final String RE_PASSWORD = "rePassword";
    public static final String EXPERIENCE_ID = "experienceId";
    public static final String TYPE = "type";
    public static final String PRODUCT_IDS = "productIds";
    public static final String TAG_IDS = "tagIds";
    public static final String ITEM_IDS = "itemIds";
    public static final String VERIFY = "verify";
    public static final String MAX_AGE = "maxAge";
    public static final String MIX_AGE = "mixAge";
    public static final String V_CODE = "vCode";
    public static final String PRICE_MAX = "priceMax";
    public static final String PRICE_MIN = "priceMin";
    public static final String SORT_TYPE = "sortType";
    public static final String MAIN_CONTROLLER = "main_controller";
    public static final String ACTIVE_ID = "activeId";
    public static final String REASON_ID = "reasonId";
    public static final String LEVEL_TYPE = "levelType";
    public static final String ROB_ID = "robId";
    public static final String ALL_NEED_AUDIT = "allNeedAudit";
    public static final String LENDING_DAY = "lendingDay";
    public static final String ROLE = "role";
    public static final String SALARY_RANGE = "salaryRange";
    public static final String ACCUMULATION_FUND_STATUS = "accumulationFundStatus";
    public static final String SOCIAL_SECURITY_TYPE = "socialSecurityType";
    public static final String BIRTHDAY = "birthday";
    public static final String INV_CODE = "invCode";
    /**
     * Same value as REASON, so both constants name one map key, and putting both into a HashMap
     * leaves only the later value.
     */
    public static final String reason = "reason";
    public static final String ENTERPRISE_TYPE = "enterpriseType";
    public static final String CITY_NAME = "cityName";
    public static final String PROVINCE_ID = "provinceId";
    public static final String INSTITUTION_ID = "institutionId";
    public static final String ID_CARD_NO = "idCardNo";
    public static final String EMERGENCY_CONTACT = "emergencyContact";
    public static final String ID_CARD_WITH_PERSON_IMG = "idCardWithPersonImg";
    public static final String INVITATION_CODE = "invitationCode";
    /**
     * Same value as ORDER_ID, so either constant addresses the same parameter.
     */
    public static final String orderId = "orderId";
    public static final String DURATION = "duration";
    public static final String QA_TAGS = "qaTags";
    public static final String PATIENT_TAGS = "patientTags";
    public static final String PATIENT_INFO = "patientInfo";
    /**
     * Fallback value when a preference is missing, used by HttpUploadParams for device, phone,
     * ticket, OS version and g; it is a value, not a key.
     */
    public static final String DEFAULT = "welvonex";// 默认值
    public static final String ALL_PRICE = "allPrice";
    public static final String ENVIRONMENT = "environment";
    public static final String MAX_HOUR = "maxHour";
    public static final String MAX_DAY = "maxDay";
    public static final String PUSH_START = "pushStart";
    public static final String PUSH_END = "pushEnd";
    public static final String PUSH_TYPE = "pushType";
    public static final String TOTAL = "total";
    public static final String QA = "qa";
    public static final String EFFECT = "effect";
    public static final String EXIST_PRODUCT = "existProduct";
    /**
     * Same "cid" value as CID; HttpUploadParams uses only CID, and either constant reaches the
     * same map slot.
     */
    public static final String GETUI_CID = "cid";
    public static final String PROFESSIONAL = "professional";


}
