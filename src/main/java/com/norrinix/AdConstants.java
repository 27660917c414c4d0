/*
 * Holds the string keys under which report parameters and JSON fields are written; OutBrandReport,
 * for one, puts its brand value under OUT_BR_T in both its parameter map and its JSON object. The
 * class only declares public static final String fields and has no behaviour. Several constants
 * share one string, so writing through either name fills the same key, and the later write
 * replaces the earlier one. Keys come in two spellings, camelCase and snake_case, and a consumer
 * must use the exact form the receiver expects.
 */
package com.norrinix;

/**
 * Every field is a compile-time constant String, so Java inlines each value into the classes that
 * use it; changing a value here means rebuilding those classes too.
 */
public class AdConstants {
    /**
     * These first keys use camelCase, unlike most of the snake_case keys below; keep the spelling
     * exact, because a map lookup is sensitive to case and underscores.
     */
    public static final String BRAND_NAME = "brandName";
    /**
     * Not interchangeable with PACKAGE_NAME, whose value is package_name; the two fill different
     * keys.
     */
    public static final String PACKAGE_NAME_CAMEL = "packageName";
    public static final String VERSION_CODE = "versionCode";
    public static final String DOWN_APP_NAME = "downAppName";
    public static final String CODE = "code";
    public static final String TITLE = "title";
    public static final String DESC = "desc";
    public static final String ICON = "icon";
    public static final String IMGURL = "imgurl";
    public static final String BTNURL = "btnurl";
    public static final String BTNTEXT = "btntext";
    /**
     * From here on the keys are snake_case.
     */
    public static final String AD_FLAG = "ad_flag";
    public static final String OUT_STY = "out_sty";
    public static final String OUT_PER = "out_per";
    public static final String USE_TIME = "use_time";
    public static final String COUNT = "count";
    public static final String OST = "ost";
    public static final String IS_BIDDING_TYPE = "is_bidding_type";
    public static final String BASE_PRICE = "base_price";
    public static final String BIDDING_PRICE = "bidding_price";
    public static final String REASON = "reason";
    public static final String APP_SET = "app_set";
    /**
     * Same string as REASON, so a value written under REASON_ALT lands on the same key and
     * overwrites, or is overwritten by, one written under REASON.
     */
    public static final String REASON_ALT = "reason";
    /**
     * reserved1 and reserved2 are distinct keys, and neither matches any other constant.
     */
    public static final String RESERVED1 = "reserved1";
    public static final String RESERVED2 = "reserved2";
    public static final String PRIORITY = "priority";
    public static final String SDK_VERSION = "sdk_version";
    public static final String PPTO = "ppto";
    public static final String MSG = "msg";
    public static final String IS_GUA = "is_gua";
    public static final String WEI = "wei";
    public static final String PV_FLAG = "pv_flag";
    public static final String AD_SOURCE = "ad_source";
    public static final String AD_POSID = "ad_posid";
    public static final String AD_APPID = "ad_appid";
    public static final String AD_POLICY_ID = "ad_policy_id";
    public static final String AD_REQUEST_ID = "ad_request_id";
    public static final String COUNT_TIME = "count_time";
    public static final String TIMES = "times";
    public static final String TIME = "time";
    public static final String COUNT_SCREEN_ON = "count_screen_on";
    public static final String ACT_TYPE = "act_type";
    /**
     * Same string as ACT_TYPE, as is ACT_TYPE_2 further down; all three names address one key.
     */
    public static final String ACT_TYPE_ALT = "act_type";
    public static final String CM_TO = "cm_to";
    public static final String COUNT_INSERT = "count_insert";
    public static final String POS_ID = "pos_id";
    public static final String SILENT_EFFECTIVE = "silent_effective";
    public static final String PACKAGE_NAME = "package_name";
    public static final String APP_PKG = "app_pkg";
    public static final String RESULT = "result";
    public static final String APP_VERSION_NAME = "app_version_name";
    public static final String APP_VERSION_CODE = "app_version_code";
    public static final String IS_MUTE = "is_mute";
    public static final String EXPIRE_TIME = "expire_time";
    public static final String AD_UUID = "ad_uuid";
    public static final String HOLD_AD_STATUS = "hold_ad_status";
    public static final String EXPECT_NUM = "expect_num";
    public static final String FILL_AD_NUM = "fill_ad_num";
    public static final String REQUEST_DURATION = "request_duration";
    public static final String CREATION_DURATION = "creation_duration";
    public static final String REQUEST_ID = "request_id";
    public static final String REQUEST_POLICY_ID = "request_policy_id";
    public static final String AD_ACTION_TYPE = "ad_action_type";
    public static final String AD_CONTENT_TYPE = "ad_content_type";
    public static final String AD_TO = "ad_to";
    public static final String EVENT_NAME = "event_name";
    public static final String AD_STATUS = "ad_status";
    public static final String DOWNLOAD_APP_PKG = "download_app_pkg";
    /**
     * Differs from DOWN_APP_NAME, whose value is downAppName, so both can appear side by side as
     * separate keys.
     */
    public static final String DOWNLOAD_APP_NAME = "download_app_name";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String SPLASH_FULL_SCREEN_TYPE = "splash_full_screen_type";
    public static final String SKIP_POS = "skip_pos";
    public static final String SKIP_BTN_SIZE = "skip_btn_size";
    public static final String SKIP_MAT_TYPE = "skip_mat_type";
    public static final String SKIP_SHOW_COUNT_DOWN = "skip_show_count_down";
    /**
     * OutBrandReport writes its brand type under this key in both toParams and writeTo, as an
     * empty string when the brand type is unset.
     */
    public static final String OUT_BR_T = "out_br_t";
    public static final String OUT_P_DESC = "out_p_desc";
    public static final String OUT_P_V = "out_p_v";
    public static final String OUT_P_REL = "out_p_rel";
    public static final String OUT_P_T = "out_p_t";
    public static final String REWARD_VIDEO_TEMPLATE_CDTIME = "reward_video_template_cdtime";
    public static final String REWARD_VIDEO_TEMPLATE_BTN_SIZE = "reward_video_template_btn_size";
    public static final String BANNER_CONF_BTN_SIZE = "banner_conf_btn_size";
    public static final String BANNER_CONF_SPECIAL_EFFECTS = "banner_conf_special_effects";
    public static final String INTERSTITIAL_CONF_CLICK_AREA = "interstitial_conf_click_area";
    public static final String INTERSTITIAL_CONF_CD = "interstitial_conf_cd";
    public static final String INTERSTITIAL_CONF_CD_TIME = "interstitial_conf_cd_time";
    public static final String OPEN_BTN_CONF_OPEN = "open_btn_conf_open";
    public static final String OPEN_BTN_CONF_CLICK = "open_btn_conf_click";
    public static final String OPEN_BTN_CONF_SIZE = "open_btn_conf_size";
    public static final String OPEN_BTN_CONF_STYLE = "open_btn_conf_style";
    /**
     * adsense_appid and adsense_posid are separate keys from ad_appid and ad_posid.
     */
    public static final String ADSENSE_APPID = "adsense_appid";
    public static final String ADSENSE_POSID = "adsense_posid";
    public static final String POL_ADS_REQ = "pol_ads_req";
    public static final String AD_NUM = "ad_num";
    public static final String AD_TYPE = "ad_type";
    /**
     * Another run of camelCase keys starts here and runs through clickNetworkType, with
     * csj_si_interval and use_time mixed in.
     */
    public static final String IS_DEEP_LINK = "isDeepLink";
    public static final String DEEP_LINK_URL = "deepLinkUrl";
    public static final String IS_OPEN_APP_DETAIL_PAGE = "isOpenAppDetailPage";
    public static final String CSJ_SI_INTERVAL = "csj_si_interval";
    public static final String IS_APP_DETAIL_PAGE_AUTO_DOWNLOAD = "isAppDetailPageAutoDownload";
    public static final String PACKAGE_SIZE = "packageSize";
    /**
     * Same string as USE_TIME, so both names address one key.
     */
    public static final String USE_TIME_ALT = "use_time";
    public static final String CLICK_FROM = "clickFrom";
    public static final String ADS_ADV_TYPE = "adsAdvType";
    public static final String CLICK_NETWORK_TYPE = "clickNetworkType";
    public static final String CLICK_VIEW = "click_view";
    public static final String RENDER_SUCCESS_WITH_LOAD_IMAGE = "render_success_with_load_image";
    public static final String DISLIKE_MESSAGE = "dislike_message";
    public static final String CLICK_POS = "click_pos";
    public static final String LOCKER_STYLE = "locker_style";
    public static final String LOCKER_REQUEST_STYLE = "locker_request_style";
    public static final String DESKTOP_REQUEST_STYLE = "desktop_request_style";
    public static final String DESKTOP_STYLE = "desktop_style";
    public static final String AD_SILENT_I = "ad_silent_i";
    public static final String AD_SILENT_O = "ad_silent_o";
    public static final String SERVER_CONDITION_ALLOW = "server_condition_allow";
    /**
     * Third name for the act_type key, after ACT_TYPE and ACT_TYPE_ALT.
     */
    public static final String ACT_TYPE_2 = "act_type";
    public static final String REQUEST_NUM = "request_num";
    public static final String FAILED_TYPE = "failed_type";
    public static final String FAILED_CODE = "failed_code";
    public static final String AD_SOURCE_NAME = "ad_source_name";
    /**
     * The _cache keys are separate strings from ad_posid, ad_request_id and ad_policy_id, so
     * cached and current values can be stored together without clashing.
     */
    public static final String AD_POSID_CACHE = "ad_posid_cache";
    public static final String AD_REQUEST_ID_CACHE = "ad_request_id_cache";
    public static final String AD_POLICY_ID_CACHE = "ad_policy_id_cache";
    public static final String INTERACT_TEMPLATE_STYLE = "interact_template_style";
    public static final String INTERACT_TEMPLATE_CLOSE_POS = "interact_template_close_pos";
    public static final String ICON_STYLE = "icon_style";
    public static final String ICON_POS = "icon_pos";
    public static final String OUT_CLS_NAME = "out_cls_name";
    public static final String OUT_SHOW_TYPE = "out_show_type";
    public static final String HAS_EXPIRED = "has_expired";
    public static final String OUT_ST_WAY = "out_st_way";
    public static final String OUT_SHOW_DUR = "out_show_dur";
    public static final String OUT_GAP_TIME = "out_gap_time";
    /**
     * componentName and hasComponent are camelCase again, unlike the keys around them.
     */
    public static final String COMPONENT_NAME = "componentName";
    public static final String HAS_COMPONENT = "hasComponent";
    public static final String AD_CHOICES_URL = "ad_choices_url";
    public static final String AD_CHOICES_TEXT = "ad_choices_text";
    public static final String BUTTON_TYPE = "button_type";
    public static final String IMG_URLS = "img_urls";
    public static final String ICON_SIZE = "icon_size";
}
