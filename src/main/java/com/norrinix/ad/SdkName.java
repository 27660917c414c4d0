/*
 * Maps each ad-source key string to a fixed record holding an id, a display name and two
 * capability flags, and answers lookups by key. Every AdSource constant registers itself in the
 * shared SOURCE_MAP as it is constructed, so the map fills when the enum class is first
 * initialized. The four static helpers go through AdSource.getAdSource, log the matched record and
 * return one of its fields. Keys not in the map, null included, resolve to UNKNOWN, so callers get
 * that record's defaults rather than null or an exception.
 */
package com.norrinix.ad;

import com.norrinix.ReaperLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源配置
 */
public class SdkName {

    /**
     * Log tag used by every lookup helper below.
     */
    public static final String TAG = "SdkName";

    /** 华屹 API */
    public static final String HUA_YI = "huayi";

    /** 聚效 SDK */
    public static final String AKAD = "jx";

    /** 靶心 API */
    public static final String BA_XIN = "baxin";

    /** 新靶心 */
    public static final String BA_XIN_NEW = "baxinnew";

    /** 穿山甲 SDK */
    public static final String TT_SDK = "chuanshanjia";

    /** 广点通 SDK */
    public static final String GDT_SDK = "guangdiantong";

    /** 百度 SDK */
    public static final String BAIDU_SDK = "baidu_sdk";

    /** 快手 SDK */
    public static final String KS_SDK = "kuaishou";

    /** 爱奇艺 SDK */
    public static final String IQY_SDK = "iqy_ad_sdk";

    /** 阿里云码 SDK */
    public static final String A_LI_CLOUD_CODE_SDK = "alicloudcode";

    /** 京东 SDK */
    public static final String JINGDONG_SDK = "jd";

    /** 新靶心 SDK */
    public static final String NEW_BA_XIN_SDK = "baxinnew_sdk";

    /** tanx SDK */
    public static final String TANX_SDK = "tanx_sdk";

    /**
     * Each constant's key must be unique: the constructor puts it into SOURCE_MAP, so a repeated
     * key would replace the earlier entry and lookups would return only the later constant.
     */
    public enum AdSource {
        /**
         * Arguments are key, id, description, then the Adn flag, then the cache flag. For this
         * entry mIsSupportAdn is false and mIsSupportCache is true, and BA_XIN is the only other
         * constant with caching on.
         */
        QIKU_HUA_YI(HUA_YI, "01", "华屹API", false, true),
        AKAD(SdkName.AKAD, "02", "聚效SDK", true, false),
        BA_XIN(SdkName.BA_XIN, "03", "靶心API", true, true),
        TT_SDK(SdkName.TT_SDK, "04", "穿山甲SDK", true, false),
        GDT_SDK(SdkName.GDT_SDK, "05", "广点通SDK", true, false),
        BAIDU_SDK(SdkName.BAIDU_SDK, "06", "百度SDK", true, false),
        KS_SDK(SdkName.KS_SDK, "18", "快手SDK", true, false),
        IQY_SDK(SdkName.IQY_SDK, "19", "爱奇艺SDK", true, false),
        A_LI_CLOUD_CODE_SDK(SdkName.A_LI_CLOUD_CODE_SDK, "07", "阿里云码SDK", true, false),
        JINGDONG_SDK(SdkName.JINGDONG_SDK, "08" , "京东SDK", true, false),
        BAXIN_NEW(BA_XIN_NEW, "09", "新靶心", true, false),
        NEW_BA_XIN_SDK(SdkName.NEW_BA_XIN_SDK, "11", "新靶心SDK", true, false),
        TANX_SDK(SdkName.TANX_SDK, "12", "Tanx SDK", true, false),
        /**
         * Fallback for any unregistered key; it is also registered under "unknown", so looking up
         * that key returns it directly.
         */
        UNKNOWN("unknown", "99", "未知广告源", false, false);

        /**
         * 广告源英文名
         */
        public String mName;

        /**
         * 广告源描述
         */
        public String mSourceName;

        /** 广告源 id */
        public String mSourceId;

        /**
         * 是否支持广告缓存，true 支持，false 不支持
         */
        public boolean mIsSupportCache;

        /**
         * 是否支持设置 Adn，true 支持，false 不支持
         */
        public boolean mIsSupportAdn;

        /**
         * Parameter order differs from the field order above: the fourth argument feeds
         * mIsSupportAdn and the fifth feeds mIsSupportCache, so swapping them in a new constant
         * silently flips both capabilities.
         */
        AdSource(String name, String id, String sourceName, boolean isSupportSetAdn,
                 boolean isSupportCache) {
            mName = name;
            mSourceId = id;
            mSourceName = sourceName;
            mIsSupportAdn = isSupportSetAdn;
            mIsSupportCache = isSupportCache;
            // The map lives in the outer class because Java forbids an enum constructor from
            // reading the enum's own non-constant static fields. Calling getSourceMap here also
            // forces SdkName to initialize, so SOURCE_MAP exists before the first put.
            getSourceMap().put(mName, this);
        }

        /**
         * Exact, case-sensitive match: "baidu_sdk" gives BAIDU_SDK with id "06". "Baidu_SDK" or
         * null gives UNKNOWN, with id "99", description "未知广告源" and both flags false.
         */
        public static AdSource getAdSource(String name) {
            AdSource adSource = getSourceMap().get(name);
            return adSource == null ? UNKNOWN : adSource;
        }

        @Override
        public String toString() {
            return "AdSource{" +
                    "mName='" + mName + '\'' +
                    ", mSourceId='" + mSourceId + '\'' +
                    ", mSourceName='" + mSourceName + '\'' +
                    ", mIsSupportAdn=" + mIsSupportAdn +
                    ", mIsSupportCache=" + mIsSupportCache +
                    '}';
        }
    }

    /**
     * Filled only by AdSource constructors, so reading it directly before AdSource has been
     * initialized yields an empty map; the helpers below avoid that by going through
     * AdSource.getAdSource.
     */
    public static final Map<String, AdSource> SOURCE_MAP = new HashMap<>();

    public static Map<String, AdSource> getSourceMap() {
        return SOURCE_MAP;
    }

    /**
     * 通过广告源英文名称获取广告源描述
     *
     * @param name 广告源英文名
     * @return 广告源描述
     */
    public static String getSourceName(String name) {
        // Unknown names fall back to UNKNOWN, so the result is "未知广告源" rather than null.
        AdSource adSource = AdSource.getAdSource(name);
        ReaperLog.log(TAG, "getSourceName sdkName: " + name + ", "
                + adSource.toString());
        return adSource.mSourceName;
    }

    /**
     * 判断当前广告源是否支持广告缓存
     *
     * @param name 广告源英文名
     * @return true / false
     */
    public static boolean isSupportCache(String name) {
        // For example, "huayi" returns true and "chuanshanjia" returns false.
        AdSource adSource = AdSource.getAdSource(name);
        ReaperLog.log(TAG, "isSupportCache sdkName: " + name + ", "
                + adSource.toString());
        return adSource.mIsSupportCache;
    }

    /**
     * 判断当前广告源是否支持设置 Adn
     *
     * @param name 广告源英文名
     * @return true / false
     */
    public static boolean isSupportAdn(String name) {
        // For example, "jx" returns true, while "huayi" and any unknown key return false.
        AdSource adSource = AdSource.getAdSource(name);
        ReaperLog.log(TAG, "isSupportSetAdn sdkName: " + name + ", "
                + adSource.toString());
        return adSource.mIsSupportAdn;
    }

    /**
     * 通过广告源英文名称获取广告源 id
     *
     * @param sdk 广告源英文名
     * @return 广告源 id
     */
    public static String getSourceId(String sdk) {
        // A key such as "kuaishou" returns "18". Ids do not follow declaration order (KS_SDK is
        // "18" while the later A_LI_CLOUD_CODE_SDK is "07"), so they cannot be computed from
        // ordinal().
        AdSource adSource = AdSource.getAdSource(sdk);
        ReaperLog.log(TAG, "getSourceId sdkName: " + sdk + ", "
                + adSource.toString());
        return adSource.mSourceId;
    }

}
