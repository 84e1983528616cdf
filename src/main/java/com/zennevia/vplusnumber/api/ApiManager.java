/*
 * Endpoint URLs held as compile-time String constants, each built by joining one of five literal
 * prefixes with a route path. The two prefixes that end in a slash take routes with no leading
 * slash. The two bare host prefixes take routes that begin with "/". Routes are grouped by the
 * controller segment at the start of their path. Editing a prefix moves every route built on it,
 * except the one constant written as a full literal URL.
 */
package com.zennevia.vplusnumber.api;

/**
 * Holds only public static final Strings and no instance state. Because each value is a constant
 * expression, Java inlines it into every class that reads it, so a change here takes effect only
 * in classes that are recompiled.
 */
public class ApiManager {

    //接口前缀
    public static final String BASE_NIUPAI_URL = "https://wap.cardapp.example/api/";

    //v+前缀
    public static final String BASE_NIUPAI_URL1 = "https://wap.cardapp.example/v1/";

    //微社区url
    public static final String BASE_NIUPAI_WAP = "https://wap.cardapp.example/wap/";

    //图片地址
    public static final String BASE_NIUPAI_POTO_URL = "https://wap.cardapp.example";

    /**
     * Bare host with no trailing slash, so the route joined to it must start with "/". In this
     * file only APK_VERSION is built on it.
     */
    public static final String BASE_NIUPAI_POTO_SHOP_URL = "https://shop.cardapp.example";

    /**
     * 登陆检查通行证并返回公司列表
     */
    public static final String SHORT_MESSAGE_GET_PHONE = BASE_NIUPAI_URL + "short-message/get-phone";

    /**
     * 获取可注册账号信息
     */
    public static final String LOGIN_GET_ACCOUNT_NEW = BASE_NIUPAI_URL + "login/get-account-new";

    /**
     * 获取短信验证码(注册)
     */
    public static final String LOGIN_GET_CODE = BASE_NIUPAI_URL + "login/get-code";

    /**
     * 短信验证码检查
     */
    public static final String LOGIN_IDENTIFY_CODE = BASE_NIUPAI_URL + "login/identify-code";

    /**
     * 注册用户
     */
    public static final String LOGIN_REGISTER = BASE_NIUPAI_URL + "login/register";

    /**
     * 用户登录
     */
    public static final String LOGIN_WORK_LOGIN = BASE_NIUPAI_URL + "login/work-login";

    /**
     * 用户签约
     */
    public static final String LOGIN_SIGN = BASE_NIUPAI_URL + "login/sign";

    /**
     * 忘记密码
     */
    public static final String LOGIN_FORGET_PWD = BASE_NIUPAI_URL + "login/forget-pwd";

    /**
     * 获取部门列表
     */
    public static final String WORK_PARTY_GET_ALL_DEPARTMENT = BASE_NIUPAI_URL + "work-party/get-all-department";

    /**
     * 获取部门内员工通讯录
     */
    public static final String WORK_USER_GET_USER_LIST = BASE_NIUPAI_URL + "work-user/get-user-list";

    /**
     * 获取我的名片
     */
    public static final String BUSINESS_CARD_GET_BUSINESS_CARD_INFO = BASE_NIUPAI_URL + "business-card/get-business-card-info";

    /**
     * 设置名片
     */
    public static final String BUSINESS_CARD_ADD_BUSINESS_CARD = BASE_NIUPAI_URL + "business-card/add-business-card";

    /**
     * 名片上传
     */
    public static final String BUSINESS_CARD_UPLOAD = BASE_NIUPAI_URL + "business-card/upload";

    /**
     * 获取我的部门名片
     */
    public static final String BUSINESS_CARD_MY_DEPARTMENT = BASE_NIUPAI_URL + "business-card/my-department";

    /**
     * 分享名片url
     */
    public static final String BUSINESS_CARD_SHARE_URL = BASE_NIUPAI_URL + "business-card/share-url";

    /**
     * 员工上传头像
     */
    public static final String SUB_USER_UPLOAD_IMAGE = BASE_NIUPAI_URL + "sub-user/upload-image";

    /**
     * 微信公众号名片文件上传接口
     */
    public static final String WX_BUSINESS_CARD_UP_BC_IMAGE = BASE_NIUPAI_URL + "wx-business-card/up-bc-image";


    public static final String WX_BUSINESS_CARD_UP_BC_VIDEO = BASE_NIUPAI_URL + "wx-business-card/up-bc-video";

    /**
     * 获取我的通用名片
     */
    public static final String BUSINESS_CARD_MY_CORP_BUSLIST = BASE_NIUPAI_URL + "business-card/my-corp-buslist";

    /**
     * 公司相册
     */
    public static final String BUSINESS_CARD_CROP = BASE_NIUPAI_URL1 + "business-card-corp-gallery/add-gallery";

    /**
     * From here on most routes use the v1 prefix instead of the api one, so the same-looking path
     * can live under both prefixes as different endpoints; check which prefix a constant uses
     * before reusing it.
     */
    public static final String V1_USER_VERIFICATION_CODE = BASE_NIUPAI_URL1 + "user/verification-code";

    public static final String V1_USER_SEND_CODE = BASE_NIUPAI_URL1 + "user/send-code";

    /**
     * The poster group below shares the poster/ controller under the v1 prefix; list, category,
     * add, delete, edit and own-list routes differ only in their last segment.
     */
    public static final String POSTER_TEMPLATE_LIST = BASE_NIUPAI_URL1 + "poster/template-list";

    public static final String POSTER_GET_CATEGORY_LIST = BASE_NIUPAI_URL1 + "poster/get-category-list";

    /**
     * Add, delete and edit are separate routes rather than one route with a mode flag, so each
     * needs its own constant.
     */
    public static final String POSTER_POSTER_ADD = BASE_NIUPAI_URL1 + "poster/poster-add";

    public static final String POSTER_POSTER_DEL = BASE_NIUPAI_URL1 + "poster/poster-del";

    public static final String POSTER_POSTER_EDIT = BASE_NIUPAI_URL1 + "poster/poster-edit";

    public static final String POSTER_MY_POSTER = BASE_NIUPAI_URL1 + "poster/my-poster";



    /**
     * The rong-cloud controller routes start here and continue with the exchange routes further
     * down, all built on the v1 prefix.
     */
    public static final String RONG_CLOUD_BUSINESS_CARD_HOLDER = BASE_NIUPAI_URL1 + "rong-cloud/business-card-holder";

    public static final String RONG_CLOUD_GET_USER_INFO = BASE_NIUPAI_URL1 + "rong-cloud/get-user-info";

    /**
     * Same rong-cloud controller as send-change-bc and accept-bc below; the three differ only in
     * the final path segment.
     */
    public static final String RONG_CLOUD_DEL_CHANGE_BC = BASE_NIUPAI_URL1 + "rong-cloud/del-change-bc";


    /**
     * 会员信息
     */
    public static final String STATISTICS_GET_COM_USER = BASE_NIUPAI_URL1 + "statistics/get-com-user";

    /**
     * 微社区统计
     */
    public static final String STATISTICS_COM_USER_STATISTICS = BASE_NIUPAI_URL1 + "statistics/com-user-statistics";

    /**
     * 微社区打开访问记录
     */
    public static final String STATISTICS_INDEX_STATISTICS = BASE_NIUPAI_URL1 + "statistics/index-statistics";

    /**
     * 会员验证端口
     */
    public static final String RONG_CLOUD_VERIFY_EXCHANGE_CARD = BASE_NIUPAI_URL1 + "rong-cloud/verify-exchange-card";

    /**
     * 交换名片
     */
    public static final String RONG_CLOUD_SEND_CHANGE_BC = BASE_NIUPAI_URL1 + "rong-cloud/send-change-bc";

    public static final String RONG_CLOUD_ACCEPT_BC = BASE_NIUPAI_URL1 + "rong-cloud/accept-bc";

    /**
     * 获取名片二维码
     */
    public static final String APP_BUSINESS_CARD_GET_WX_QRCODE = BASE_NIUPAI_URL1 + "app-business-card/get-wx-qrcode";

    /**
     * 创建名片
     */
    public static final String APP_BUSINESS_CARD_CREATE_BUSINESS_CARD = BASE_NIUPAI_URL1 + "app-business-card/create-business-card";


    public static final String APP_BUSINESS_CARD_MY_BCSEVEN = BASE_NIUPAI_URL1 + "app-business-card/my-bcseven";

    /**
     * 显示名片
     */
    public static final String APP_BUSINESS_CARD_GET_BUSINESS_CARD = BASE_NIUPAI_URL1 + "app-business-card/get-business-card";

    /**
     * The app-business-card routes below all share one controller path, so renaming that segment
     * on the server means editing each of these strings.
     */
    public static final String APP_BUSINESS_CARD_MY_BC_LIST = BASE_NIUPAI_URL1 + "app-business-card/my-bc-list";

    public static final String APP_BUSINESS_CARD_DEL_MY_BC = BASE_NIUPAI_URL1 + "app-business-card/del-my-bc";

    public static final String APP_BUSINESS_CARD_SET_SHARE_ID = BASE_NIUPAI_URL1 + "app-business-card/set-share-id";

    public static final String APP_BUSINESS_CARD_IS_DEFAULT_BC = BASE_NIUPAI_URL1 + "app-business-card/is-default-bc";

    /**
     * Adding and cancelling a good mark are two separate routes in the same controller, not one
     * toggle.
     */
    public static final String APP_BUSINESS_CARD_ADD_BUSINESS_CARD_GOOD = BASE_NIUPAI_URL1 + "app-business-card/add-business-card-good";

    public static final String APP_BUSINESS_CARD_CANCEL_BC_GOOD = BASE_NIUPAI_URL1 + "app-business-card/cancel-bc-good";

    /**
     * Listing and deleting myfolder entries use the routes myfolder-list and del-myfolder, which
     * differ only in their final segment.
     */
    public static final String APP_BUSINESS_CARD_MYFOLDER_LIST = BASE_NIUPAI_URL1 + "app-business-card/myfolder-list";

    public static final String APP_BUSINESS_CARD_DEL_MYFOLDER = BASE_NIUPAI_URL1 + "app-business-card/del-myfolder";

    /**
     * 查看信息id
     */
    public static final String APP_BUSINESS_CARD_MY_LOOK_LIST = BASE_NIUPAI_URL1 + "app-business-card/my-look-list";

    /**
     * Sibling of my-look-list above with a one- prefix in the route, both under app-business-card.
     */
    public static final String APP_BUSINESS_CARD_ONE_MY_LOOK_LIST = BASE_NIUPAI_URL1 + "app-business-card/one-my-look-list";

    /**
     * The app-business-card-corp controller group starts here, all on the v1 prefix.
     */
    public static final String APP_BUSINESS_CARD_CORP_GET_CORP_INFO = BASE_NIUPAI_URL1 + "app-business-card-corp/get-corp-info";

    public static final String APP_BUSINESS_CARD_CORP_UPDATE_IMAGE_VIDEO = BASE_NIUPAI_URL1 + "app-business-card-corp/update-image-video";

    public static final String APP_BUSINESS_CARD_CORP_GET_AUTH_TYPE = BASE_NIUPAI_URL1 + "app-business-card-corp/get-auth-type";

    /**
     * The set, move and del user-auth routes share the user-auth suffix under the corp controller.
     */
    public static final String APP_BUSINESS_CARD_CORP_SET_USER_AUTH = BASE_NIUPAI_URL1 + "app-business-card-corp/set-user-auth";

    public static final String APP_BUSINESS_CARD_CORP_MOVE_USER_AUTH = BASE_NIUPAI_URL1 + "app-business-card-corp/move-user-auth";

    public static final String APP_BUSINESS_CARD_CORP_DEL_USER_AUTH = BASE_NIUPAI_URL1 + "app-business-card-corp/del-user-auth";

    public static final String APP_BUSINESS_CARD_CORP_CORP_USER_LIST = BASE_NIUPAI_URL1 + "app-business-card-corp/corp-user-list";

    public static final String APP_BUSINESS_CARD_CORP_CANCEL_CORP_USER = BASE_NIUPAI_URL1 + "app-business-card-corp/cancel-corp-user";

    /**
     * The constant name reads CROP, but the path is under app-business-card-corp like the CORP
     * constants, so search by path to find every use of that controller.
     */
    public static final String APP_BUSINESS_CARD_CROP_UPDATE_CORP = BASE_NIUPAI_URL1 + "app-business-card-corp/update-corp";

    public static final String APP_BUSINESS_CARD_CROP_GET_CORP_DISTANCE = BASE_NIUPAI_URL1 + "app-business-card-corp/get-corp-distance";

    public static final String APP_BUSINESS_CARD_CROP_INVITE_USER = BASE_NIUPAI_URL1 + "app-business-card-corp/invite-user";

    public static final String APP_BUSINESS_CARD_CORP_ONE_MEMBER_LOOK_LIST = BASE_NIUPAI_URL1 + "app-business-card-corp/one-member-look-list";

    public static final String APP_BUSINESS_CARD_CORP_CORP_MEMBER_LIST = BASE_NIUPAI_URL1 + "app-business-card-corp/corp-member-list";

    /**
     * The dynamic routes below return to the app-business-card controller, not the corp one.
     */
    public static final String APP_BUSINESS_CARD_DYNAMIC_LIST = BASE_NIUPAI_URL1 + "app-business-card/dynamic-list";

    public static final String APP_BUSINESS_CARD_DYNAMIC_INFO = BASE_NIUPAI_URL1 + "app-business-card/dynamic-info";

    public static final String APP_BUSINESS_CARD_DYNAMIC_GOOD = BASE_NIUPAI_URL1 + "app-business-card/dynamic-good";

    public static final String APP_BUSINESS_CARD_ADD_DYNAMIC = BASE_NIUPAI_URL1 + "app-business-card/add-dynamic";

    public static final String APP_BUSINESS_CARD_ADD_DY_COMMENT = BASE_NIUPAI_URL1 + "app-business-card/add-dy-comment";

    public static final String APP_BUSINESS_CARD_DEL_DYNAMIC = BASE_NIUPAI_URL1 + "app-business-card/del-dynamic";

    public static final String APP_BUSINESS_CARD_DYNAMIC_GOOD_LIST = BASE_NIUPAI_URL1 + "app-business-card/dynamic-good-list";

    public static final String APP_BUSINESS_CARD_CORP_ADD_CORP_IMAGE = BASE_NIUPAI_URL1 + "app-business-card-corp/add-corp-image";

    /**
     * Same last segment as BUSINESS_CARD_ADD_BUSINESS_CARD above, but on the v1 prefix instead of
     * the api prefix, so the two resolve to different URLs.
     */
    public static final String APP_BUSINESS_CARD_ADD_BUSINESS_CARD = BASE_NIUPAI_URL1 + "app-business-card/add-business-card";

    /**
     * The app-join controller routes are save-customer-data here and area-list two constants
     * below.
     */
    public static final String APP_JOIN_SAVE_CUSTOMER_DATA = BASE_NIUPAI_URL1 + "app-join/save-customer-data";

    public static final String APP_BUSINESS_CARD_SALESMAN_ADD_SALESMAN = BASE_NIUPAI_URL1 + "app-business-card-salesman/add-salesman";

    public static final String APP_JOIN_AREA_LIST = BASE_NIUPAI_URL1 + "app-join/area-list";

    /**
     * Written as a full literal URL on its own host, so editing BASE_NIUPAI_URL1 does not move it.
     */
    public static final String APP_BUSINESS_CARD_PLATE_FORM_STATUS1 = "https://testadmin.cardapp.example/v1/app-business-card/plate-form-status1";

    public static final String APP_BUSINESS_CARD_PAGE_TIME = BASE_NIUPAI_URL1 + "app-business-card/page-time";

    public static final String APP_BUSINESS_CARD_GOOD_SUM = BASE_NIUPAI_URL1 + "app-business-card/good-sum";

    public static final String APP_BUSINESS_CARD_MSG_NOTICE = BASE_NIUPAI_URL1 + "app-business-card/msg-notice";

    /**
     * Holds exactly the same string as APP_INDEX_HOME_PAGE_INFORMATION on the next line; each is a
     * separate literal, so changing one does not change the other.
     */
    public static final String APP_INDEX_GET_HOME_PAGE_INFORMATION = BASE_NIUPAI_URL1 + "app-index/home-page-information";

    public static final String APP_INDEX_HOME_PAGE_INFORMATION = BASE_NIUPAI_URL1 + "app-index/home-page-information";

    public static final String APP_INDEX_HOME_PAGE_SPECIAL = BASE_NIUPAI_URL1 + "app-index/home-page-special";

    public static final String APK_VERSION = BASE_NIUPAI_POTO_SHOP_URL + "/mp_api/index.php?act=index&op=apk_version";

    /**
     * The gallery routes below share the business-card-corp-gallery controller with
     * BUSINESS_CARD_CROP near the top, which is that controller's add-gallery route.
     */
    public static final String BUSINESS_CARD_CORP_GALLERY_EDIT_GALLERY = BASE_NIUPAI_URL1 + "business-card-corp-gallery/edit-gallery";

    public static final String BUSINESS_CARD_CORP_GALLERY_GALLERY_LIST = BASE_NIUPAI_URL1 + "business-card-corp-gallery/gallery-list";

    public static final String BUSINESS_CARD_CORP_GALLERY_GET_GALLERY_INFO = BASE_NIUPAI_URL1 + "business-card-corp-gallery/get-gallery-info";

    public static final String BUSINESS_CARD_CORP_GALLERY_DEL_GALLERY = BASE_NIUPAI_URL1 + "business-card-corp-gallery/del-gallery";

    public static final String BUSINESS_CARD_CORP_GALLERY_SHARE_GALLERY = BASE_NIUPAI_URL1 + "business-card-corp-gallery/share-gallery";


    /**
     * The name starts with BUSINESS_CARD, but the path uses the app-business-card controller on
     * the v1 prefix.
     */
    public static final String BUSINESS_CARD_TAG_MODULE_GET_TAG_MODULE = BASE_NIUPAI_URL1 + "app-business-card/get-tag-module";

    public static final String ARTICLE_PLATFORM_GET_ARTICLE_NEWS_FLASH = BASE_NIUPAI_POTO_URL + "/api/article-platform/get-article-news-flash";

    public static final String ARTICLE_PLATFORM_GET_ARTICLE_RECOMMEND = BASE_NIUPAI_POTO_URL + "/api/article-platform/get-article-recommend";

    public static final String ARTICLE_PLATFORM_GET_ARTICLE_TOUTIAO = BASE_NIUPAI_POTO_URL + "/api/article-platform/get-article-toutiao";

    /**
     * Likewise "/v1/" is spelled out here, so this equals BASE_NIUPAI_URL1 +
     * "article-platform-public/get-article-list"; editing BASE_NIUPAI_URL1 alone leaves every
     * article-platform-public route unchanged.
     */
    public static final String ARTICLE_PLATFORM_PUBLIC_GET_ARTICLE_LIST = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/get-article-list";

    public static final String ARTICLE_PLATFORM_PUBLIC_GET_ARTICLE_DETAIL = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/get-article-detail";

    public static final String ARTICLE_PLATFORM_PUBLIC_ARTICLE_STATISTICS = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/article-statistics";

    public static final String ARTICLE_PLATFORM_PUBLIC_ARTICLE_VISIT_DETAILS = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/article-visit-details";

    public static final String ARTICLE_PLATFORM_PUBLIC_BC_VISIT_DETAILS = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/bc-visit-details";

    /**
     * The share-click and the two look-click routes differ only in their final segment.
     */
    public static final String ARTICLE_PLATFORM_PUBLIC_GET_ARTICLE_SHARE_CLICK = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/get-article-share-click";

    public static final String ARTICLE_PLATFORM_PUBLIC_GET_ARTICLE_LOOK_CLICK = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/get-article-look-click";

    /**
     * Differs from the previous route only by a trailing 1 in the path, get-article-look-click1.
     */
    public static final String ARTICLE_PLATFORM_PUBLIC_GET_ARTICLE_LOOK_CLICK1 = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/get-article-look-click1";

    public static final String ARTICLE_PLATFORM_PUBLIC_ADD_PLATFORM = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/add-platform";

    /**
     * The route segment is my-platform; the constant name does not match it letter for letter, so
     * search by path.
     */
    public static final String ARTICLE_PLATFORM_PUBLIC_MY_PLATFORMR = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/my-platform";

    public static final String ARTICLE_PLATFORM_PUBLIC_GET_CATEGORY_LIST = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/get-category-list";

    public static final String ARTICLE_PLATFORM_PUBLIC_SHARE_PLATFORM = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/share-platform";

    public static final String ARTICLE_PLATFORM_PUBLIC_EDIT_PLATFORM = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/edit-platform";

    /**
     * Add, edit, share and delete for a platform are separate routes in the same
     * article-platform-public controller.
     */
    public static final String ARTICLE_PLATFORM_PUBLIC_DEL_PLATFORM = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/del-platform";

    /**
     * The path segment is share-user-avatar, spelled differently from the constant name.
     */
    public static final String ARTICLE_PLATFORM_PUBLIC_SHARE_USER_AVATER = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/share-user-avatar";

    public static final String ARTICLE_PLATFORM_PUBLIC_GALLERY_VISIT_DETAILS = BASE_NIUPAI_POTO_URL + "/v1/article-platform-public/gallery-visit-details";
}
