/*
 * Holds everything known about one ad in a single synchronized string-keyed map, `extras`. Most
 * setters write one key and most getters read it back with a cast and a fixed default for when the
 * key is absent. Setters that go through putIfPresent ignore null values, so they can never clear
 * a key; setters that call extras.put directly store whatever they are given, null included.
 * toCacheJson and fromJson persist and restore the whole map under "_CACHE_KEY_", and only ads
 * flagged canCache are written. The shown and rendered flags live in plain fields, so they take no
 * part in that round trip. Several splash display getters first check a debug system property, and
 * a non-empty property value replaces the ad's own setting.
 */
package com.norrinix;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.norrinix.common.Device;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.ReaperSplashManager;
import com.norrinix.loader.listener.AdCallBack;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdInfo implements AdDataSource {

    /**
     * Outer key that toReaperJson wraps its snapshot under.
     */
    public static final String AD_INFO_KEY = "AdInfo";

    /**
     * The only store for ad data besides shown and rendered. Each single get or put is
     * synchronized by the wrapper the constructor installs, but steps made of several calls, such
     * as generateUuid or incrementRetryTimes, are not done under one lock. Because the field is
     * public and getExtras returns it, outside writes change this ad directly.
     */
    public Map<String, Object> extras;

    /**
     * Kept outside `extras`, so toCacheJson does not persist it and an AdInfo rebuilt by fromJson
     * starts with false.
     */
    public boolean rendered;

    @Override
    public void setCacheStartTime(final long startTime) {
        // Stored boxed as a Long; getCacheStartTime unboxes it with a long cast, which needs a
        // Long object under this key.
        putIfPresent("adCacheStartTime", startTime);
    }

    /**
     * The constructor always stores a start time, so 0 appears only if the key was later removed
     * from the map by hand.
     */
    public long getCacheStartTime() {
        Object v = extras.get("adCacheStartTime");
        if (v == null) {
            return 0L;
        }
        return (long) v;
    }

    /**
     * Milliseconds since the stored start time; for example, a start time of 1,000 and a current
     * time of 4,500 give 3,500. For an ad rebuilt from cache this is measured from the original
     * stored time, because putAllExtras overwrote the fresh stamp.
     */
    public long getCacheElapsedTime() {
        return System.currentTimeMillis() - getCacheStartTime();
    }

    /**
     * 该广告是否正在展示
     */
    public boolean shown = false;

    @Override
    public boolean isShown() {
        return shown;
    }

    /**
     * Plain field, like shown itself; it is not copied into the cache JSON.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setRendered(boolean f) {
        rendered = f;
    }

    /**
     * 是否已经曝光
     */
    public boolean isRendered() {
        return rendered;
    }

    /**
     * this() runs first so that the map exists and a fresh start time is stamped. putAllExtras
     * then copies the given entries over it, so a stored adCacheStartTime replaces the fresh one.
     * A null map leaves only the defaults.
     */
    public AdInfo(Map<String, Object> extras) {
        this();
        putAllExtras(extras);
    }

    /**
     * Reverses toCacheJson by reading the "_CACHE_KEY_" entry and copying its entries into a new
     * AdInfo. It returns null when that entry is absent. Any exception thrown while parsing or
     * casting is printed and also turns into null, so callers must check the result.
     */
    public static AdInfo fromJson(String cached) {
        try {
            Map<String, Object> extras = (Map<String, Object>) JsonUtil.parseObject(cached).get("_CACHE_KEY_");
            if (extras != null) {
                return new AdInfo(extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public AdInfo() {
        // Wrapping a HashMap keeps null values allowed, which the direct extras.put setters rely
        // on.
        extras = Collections.synchronizedMap(new HashMap<String, Object>());
        setCacheStartTime(System.currentTimeMillis());
    }

    /**
     * Skips a null or empty key and a null value. A setter routed through here therefore cannot
     * erase a value already present, while setters that use extras.put can.
     */
    private void putIfPresent(final String key, final Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            extras.put(key, value);
        }
    }

    /**
     * Entries in the argument overwrite existing keys of the same name; a null map is a no-op.
     */
    public void putAllExtras(Map<String, Object> map) {
        if (map != null) {
            extras.putAll(map);
        }
    }

    @Override
    public void setComponentName(String name) {
        // Direct put, so passing null stores null rather than keeping the old name.
        extras.put("ComponentName", name);
    }

    @Override
    public String getComponentName() {
        return (String) extras.get("ComponentName");
    }

    /**
     * Reads whatever boolean was put under this key through setExtra, putAllExtras or the map
     * itself. It returns false when nothing was put there; a value that is not a Boolean would
     * throw ClassCastException at the cast.
     */
    public boolean isComponentClicked() {
        Object v = extras.get("isComponentClicked");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public boolean isRenderComponent() {
        Object v = extras.get("isRenderComponent");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public void setRenderSuccessWithLoadImage(boolean success) {
        putIfPresent("render_success_with_load_image", success);
    }

    public boolean isRenderSuccessWithLoadImage() {
        Object v = extras.get("render_success_with_load_image");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    @Override
    public void setRequestId(final String requestId) {
        // Direct put, so a null request id is stored. updateRequestParams relies on this and can
        // therefore set the id to null.
        extras.put("request_id", requestId);
    }

    @Override
    public String getRequestId() {
        return (String) extras.get("request_id");
    }

    public String getUuid() {
        return (String) extras.get("uuid");
    }

    /**
     * Creates an id only when the key is absent, so an id restored from cache or made earlier is
     * kept and repeated calls do nothing.
     */
    public void generateUuid() {
        if (!extras.containsKey("uuid")) {
            putIfPresent("uuid", UuidUtil.newUuid());
        }
    }

    @Override
    public void setAdPosId(final String adPosId) {
        // Ignores null, so updateRequestParams with a null posId leaves the old position id in
        // place.
        putIfPresent("adPosId", adPosId);
    }

    @Override
    public String getAdPosId() {
        return (String) extras.get("adPosId");
    }

    @Override
    public String getAdName() {
        return (String) extras.get("adName");
    }

    @Override
    public void setAdName(final String adName) {
        putIfPresent("adName", adName);
    }

    @Override
    public String getAdType() {
        return (String) extras.get("adType");
    }

    @Override
    public void setAdType(final String adType) {
        putIfPresent("adType", adType);
    }

    @Override
    public void setAdSourceUrl(final String adSourceUrl) {
        putIfPresent("adSourceUrl", adSourceUrl);
    }

    @Override
    public String getAdSourceUrl() {
        return (String) extras.get("adSourceUrl");
    }

    @Override
    public String getAdSourceText() {
        return (String) extras.get("ad_source_text");
    }

    @Override
    public void setAdSourceText(final String adSourceText) {
        putIfPresent("ad_source_text", adSourceText);
    }

    @Override
    public Bitmap getAdSourceBitmap() {
        return (Bitmap) extras.get("adSourceBitmap");
    }

    @Override
    public void setAdSourceBitmap(final Bitmap adSourceBitmap) {
        // The Bitmap object itself is kept in the map, not a path to it.
        putIfPresent("adSourceBitmap", adSourceBitmap);
    }

    @Override
    public String getTitle() {
        return (String) extras.get("title");
    }

    @Override
    public void setTitle(final String title) {
        putIfPresent("title", title);
    }

    @Override
    public String getDesc() {
        return (String) extras.get("desc");
    }

    @Override
    public void setDesc(final String desc) {
        putIfPresent("desc", desc);
    }

    @Override
    public String getBtnText() {
        return (String) extras.get("btnText");
    }

    @Override
    public void setBtnText(final String btnText) {
        putIfPresent("btnText", btnText);
    }

    /**
     * 获取广告状态
     */
    @Override
    public String getAdStatus() {
        return (String) extras.get("ad_status");
    }

    @Override
    public void setAdStatus(final String adStatus) {
        // Direct put: null is stored, unlike the putIfPresent setters.
        extras.put("ad_status", adStatus);
    }

    @Override
    public int getNetworkType() {
        // Falls back to 1 when no network type was stored.
        Object v = extras.get("network_type");
        if (v == null) {
            return 1;
        }
        return (int) v;
    }

    @Override
    public void setNetworkType(final int networkType) {
        extras.put("network_type", networkType);
    }

    @Override
    public String getAdLocalAppId() {
        return (String) extras.get("adLocalAppId");
    }

    @Override
    public void setAdLocalAppId(final String adLocalAppId) {
        putIfPresent("adLocalAppId", adLocalAppId);
    }

    @Override
    public String getAdLocalPosId() {
        return (String) extras.get("adLocalPosId");
    }

    @Override
    public void setAdLocalPosId(final String adLocalPosId) {
        putIfPresent("adLocalPosId", adLocalPosId);
    }

    @Override
    public int getContentType() {
        // Falls back to 2 when unset.
        Object v = extras.get("contentType");
        if (v == null) {
            return 2;
        }
        return (int) v;
    }

    @Override
    public void setContentType(final int contentType) {
        putIfPresent("contentType", contentType);
    }

    @Override
    public int getActionType() {
        // Falls back to 1 when unset.
        Object v = extras.get("actionType");
        if (v == null) {
            return 1;
        }
        return (int) v;
    }

    @Override
    public void setActionType(final int actionType) {
        putIfPresent("actionType", actionType);
    }

    @Override
    public String getExpireTime() {
        // Uses toString rather than a String cast, so a numeric value put into the map still reads
        // correctly. The "0" fallback makes an ad with no expiry count as expired for any positive
        // current time in isExpired.
        Object v = extras.get("expire_time");
        if (v == null) {
            return "0";
        }
        return v.toString();
    }

    @Override
    public void setExpireTime(final String expireTime) {
        extras.put("expire_time", expireTime);
    }

    @Override
    public boolean isSilentI() {
        // Written by applyInstallStatus from the matched installed-app record; false when never
        // set.
        Object v = extras.get("silent_i");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    @Override
    public void setSilentI(final boolean silentI) {
        extras.put("silent_i", silentI);
    }

    @Override
    public boolean isSilentO() {
        Object v = extras.get("silent_o");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    @Override
    public void setSilentO(final boolean silentO) {
        extras.put("silent_o", silentO);
    }

    /**
     * Only ever stores true; nothing in this class sets it back to false except a direct map
     * write.
     */
    @Override
    public void setSilentEffective() {
        extras.put("silent_effective", true);
    }

    @Override
    public boolean isSilentEffective() {
        Object v = extras.get("silent_effective");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    @Override
    public boolean isCanCache() {
        // The false default means toCacheJson writes nothing until setCanCache(true) has been
        // called.
        Object v = extras.get("canCache");
        if (v == null) {
            return false;
        }
        return (boolean)v;
    }

    @Override
    public void setCanCache(final boolean canCache) {
        putIfPresent("canCache", canCache);
    }

    @Override
    public String getPriority() {
        return (String) extras.get("priority");
    }

    @Override
    public void setPriority(final String priority) {
        extras.put("priority", priority);
    }

    @Override
    public void setImgUrl(final String imgUrl) {
        putIfPresent("imgUrl", imgUrl);
    }

    @Override
    public String getImgUrl() {
        return (String) extras.get("imgUrl");
    }

    @Override
    public void setImgWidth(final int width) {
        putIfPresent("imgWidth", width);
    }

    @Override
    public int getImgWidth() {
        // Reads through getIntValue, so it returns 0 when no width was stored.
        return getIntValue("imgWidth");
    }

    /**
     * Returns 0 for a missing key. The int cast needs an Integer object, so a Long under the same
     * key throws ClassCastException.
     */
    @Override
    public int getIntValue(String key) {
        Object v = extras.get(key);
        if (v != null) {
            return (int) v;
        }
        return 0;
    }

    @Override
    public void setImgHeight(final int height) {
        putIfPresent("imgHeight", height);
    }

    @Override
    public int getImgHeight() {
        return getIntValue("imgHeight");
    }

    /**
     * Stores width and height separately as well as the joined text; for example, 720 and 1280
     * give imgSize "720*1280", imgWidth 720 and imgHeight 1280.
     */
    @Override
    public void setImgSize(final int width, final int height) {
        String imgSize = "" + width + "*" + height;
        setImgWidth(width);
        setImgHeight(height);
        putIfPresent("imgSize", imgSize);
    }

    @Override
    public String getImgSize() {
        return (String) extras.get("imgSize");
    }

    @Override
    public void setImgFile(final String imgPath) {
        putIfPresent("imgFile", imgPath);
    }

    /**
     * Checks the disk on every call: it returns null if no path was set or if the file no longer
     * exists, even when a path is stored.
     */
    @Override
    public File getImgFile() {
        String imgPath = (String) extras.get("imgFile");
        if (imgPath != null) {
            File file = new File(imgPath);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    @Override
    public void setImgFiles(final List<File> imgFiles) {
        // Stores the list reference, so later changes to the caller's list show up here.
        putIfPresent("imgFiles", imgFiles);
    }

    public List<File> getImgFiles() {
        return (List<File>) extras.get("imgFiles");
    }

    @Override
    public void setImgUrls(List<String> imgUrls) {
        putIfPresent("imgUrls", imgUrls);
    }

    @Override
    public List<String> getImgUrls() {
        return (List<String>) extras.get("imgUrls");
    }

    @Override
    public void setVideoUrl(final String videoUrl) {
        putIfPresent("videoUrl", videoUrl);
    }

    @Override
    public void setVideoDuration(final int videoDuration) {
        putIfPresent("videoDuration", videoDuration);
    }

    @Override
    public String getVideoUrl() {
        return (String) extras.get("videoUrl");
    }

    @Override
    public int getVideoDuration() {
        // Same as getIntValue("videoDuration"): 0 when unset.
        Object v = extras.get("videoDuration");
        if (v != null) {
            return (int) v;
        }
        return 0;
    }

    @Override
    public void setBtnIconUrl(final String btnIconUrl) {
        putIfPresent("btnIconUrl", btnIconUrl);
    }

    @Override
    public String getBtnIconUrl() {
        return (String) extras.get("btnIconUrl");
    }

    @Override
    public void setBtnUrl(String btnUrl) {
        // Stored under the lowercase key "btnurl", which getBtnUrl reads back.
        putIfPresent("btnurl", btnUrl);
    }

    @Override
    public String getBtnUrl() {
        return (String) extras.get("btnurl");
    }

    @Override
    public void setMute(boolean mute) {
        putIfPresent("isMute", mute);
    }

    @Override
    public boolean isMute() {
        // False when unset; setMute(false) and no call at all read the same.
        Object v = extras.get("isMute");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    @Override
    public void setHasComponent(boolean hasComponent) {
        extras.put("hasComponent", hasComponent);
    }

    @Override
    public boolean isHasComponent() {
        Object v = extras.get("hasComponent");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    @Override
    public void setRewardVideo(boolean rewardVideo) {
        putIfPresent("isRewardVideo", rewardVideo);
    }

    @Override
    public boolean isRewardVideo() {
        Object v = extras.get("isRewardVideo");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    @Override
    public void setBrandName(final String brandName) {
        putIfPresent("brandName", brandName);
    }

    @Override
    public String getBrandName() {
        return (String) extras.get("brandName");
    }

    @Override
    public void setAppIconUrl(final String appIconUrl) {
        putIfPresent("appIconUrl", appIconUrl);
    }

    @Override
    public String getAppIconUrl() {
        return (String) extras.get("appIconUrl");
    }

    @Override
    public void setAppName(final String appName) {
        putIfPresent("appName", appName);
    }

    @Override
    public String getAppName() {
        return (String) extras.get("appName");
    }

    @Override
    public void setAppPackageName(final String appPackageName) {
        putIfPresent("appPackageName", appPackageName);
    }

    @Override
    public String getAppPackageName() {
        return (String) extras.get("appPackageName");
    }

    @Override
    public void setAppVersionName(final String appVersionName) {
        putIfPresent("appVersionName", appVersionName);
    }

    @Override
    public String getAppVersionName() {
        return (String) extras.get("appVersionName");
    }

    @Override
    public void setAppVersionCode(final int appVersionCode) {
        // Boxed to Integer, matching the int cast in the getter.
        putIfPresent("appVersionCode", appVersionCode);
    }

    @Override
    public int getAppVersionCode() {
        Object v = extras.get("appVersionCode");
        if (v == null) {
            return 0;
        }
        return (int) v;
    }

    @Override
    public void setAppSize(final long appSize) {
        putIfPresent("appSize", appSize);
    }

    /**
     * Accepts both Integer and Long, since setAppSize stores a Long while entries merged from
     * outside may be Integer; for example, an Integer 2048 returns 2048L. A missing key or any
     * other type returns 0.
     */
    @Override
    public long getAppSize() {
        if (extras.containsKey("appSize")) {
            Object v = extras.get("appSize");
            if (v instanceof Integer) {
                return ((Integer) v).longValue();
            } else if (v instanceof Long) {
                return (long) v;
            }
        }
        return 0;
    }

    @Override
    public void setAppPermissions(final String appPermissions) {
        putIfPresent("app_permissions", appPermissions);
    }

    @Override
    public String getAppPermissions() {
        return (String) extras.get("app_permissions");
    }

    @Override
    public String getAppPrivacyUrl() {
        return (String) extras.get("app_privacy_url");
    }

    @Override
    public void setAppPrivacyUrl(final String appPrivacyUrl) {
        putIfPresent("app_privacy_url", appPrivacyUrl);
    }

    @Override
    public void setPublisher(final String publisher) {
        putIfPresent("Publisher", publisher);
    }

    @Override
    public String getPublisher() {
        return (String) extras.get("Publisher");
    }

    @Override
    public void setDownloadUrl(final String url) {
        putIfPresent("download_url", url);
    }

    @Override
    public String getDownloadUrl() {
        return (String) extras.get("download_url");
    }

    @Override
    public void setAppDownloadFile(String appDownloadFile) {
        putIfPresent("appDownloadFile", appDownloadFile);
    }

    @Override
    public String getAppDownloadFile() {
        return (String) extras.get("appDownloadFile");
    }

    /**
     * Does nothing for an empty path or a file that is already gone. Success and failure are only
     * logged, with the uuid. The path stays in the map, so getAppDownloadFile still returns it
     * after deletion.
     */
    public void deleteAppDownloadFile() {
        String path = getAppDownloadFile();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                ReaperLog.log("delete app download file success. uuid:" + getUuid() + " path:" + path);
            } else {
                ReaperLog.log("delete app download file failed. uuid:" + getUuid() + " path:" + path);
            }
        }
    }

    public void setAdDownload(String adDownload) {
        extras.put("ad_download", adDownload);
    }

    public String getAdDownload() {
        return (String) extras.get("ad_download");
    }

    @Override
    public void setSmallImgUrl(String smallImgUrl) {
        putIfPresent("smallImgUrl", smallImgUrl);
    }

    @Override
    public String getSmallImgUrl() {
        return (String) extras.get("smallImgUrl");
    }

    @Override
    public void setSmallImgFile(String smallImgFile) {
        putIfPresent("smallImgFile", smallImgFile);
    }

    /**
     * Like getImgFile: null unless the stored path exists on disk at the time of the call.
     */
    @Override
    public File getSmallImgFile() {
        String path = (String) extras.get("smallImgFile");
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    @Override
    public void setAdCallback(AdCallBack adCallback) {
        // Direct put; the callback object is held in the same map that toCacheJson serializes.
        extras.put("ad_callback", adCallback);
    }

    @Override
    public void setAdLogUrl(String url) {
        putIfPresent("adLogUrl", url);
    }

    @Override
    public String getAdLogUrl() {
        return (String) extras.get("adLogUrl");
    }

    @Override
    public void setAvail(boolean isAvail) {
        putIfPresent("isAvail", isAvail);
    }

    /**
     * Unlike the other flags here, this defaults to true, so an ad counts as available until
     * setAvail(false) is called.
     */
    public boolean isAvail() {
        Object v = extras.get("isAvail");
        if (v == null) {
            return true;
        }
        return (boolean) v;
    }

    @Override
    public AdCallBack getAdCallback() {
        return (AdCallBack) extras.get("ad_callback");
    }

    @Override
    public void setPictureTextLayout(int layout) {
        putIfPresent("pictureTextLayout", layout);
    }

    @Override
    public int getPictureTextLayout() {
        // -1 marks that no layout was stored, since 0 may be a real value.
        Object v = extras.get("pictureTextLayout");
        if (v == null) {
            return -1;
        }
        return (int) v;
    }

    @Override
    public void setClickFrom(String clickFrom) {
        extras.put("click_from", clickFrom);
    }

    @Override
    public String getClickFrom() {
        return (String) extras.get("click_from");
    }

    @Override
    public void setCmTo(String cmTo) {
        extras.put("cm_to", cmTo);
    }

    @Override
    public String getCmTo() {
        return (String) extras.get("cm_to");
    }

    @Override
    public void setAdTo(String to) {
        extras.put("ad_to", to);
    }

    @Override
    public String getAdTo() {
        return (String) extras.get("ad_to");
    }

    @Override
    public void setBasePrice(int basePrice) {
        // Direct put; getBasePrice returns 0 when unset.
        extras.put("base_price", basePrice);
    }

    @Override
    public int getBasePrice() {
        Object v = extras.get("base_price");
        if (v == null) {
            return 0;
        }
        return (int) v;
    }

    @Override
    public void setShowDays(int days) {
        putIfPresent("show_days", days);
    }

    @Override
    public int getShowDays() {
        return getIntValue("show_days");
    }

    @Override
    public void setShowHours(int hours) {
        putIfPresent("show_hours", hours);
    }

    @Override
    public int getShowHours() {
        return getIntValue("show_hours");
    }

    @Override
    public void setShowInterval(int interval) {
        putIfPresent("show_interval", interval);
    }

    @Override
    public int getShowInterval() {
        return getIntValue("show_interval");
    }

    /**
     * True when any one of hours, days or interval is positive. For example, days 0, hours 0 and
     * interval 30 give true; all three at 0 or below give false. The ads_show_* values are not
     * consulted.
     */
    public boolean hasShowLimit() {
        return getShowHours() > 0 || getShowDays() > 0 || getShowInterval() > 0;
    }

    @Override
    public void setAdsAdvType(String advType) {
        extras.put("ads_adv_type", advType);
    }

    @Override
    public String getAdsAdvType() {
        return (String) extras.get("ads_adv_type");
    }

    @Override
    public void setAdsShowDays(int days) {
        putIfPresent("ads_show_days", days);
    }

    @Override
    public int getAdsShowDays() {
        return getIntValue("ads_show_days");
    }

    @Override
    public void setAdsShowInterval(int interval) {
        putIfPresent("ads_show_interval", interval);
    }

    @Override
    public int getAdsShowInterval() {
        return getIntValue("ads_show_interval");
    }

    @Override
    public void setIconPos(String pos) {
        extras.put("icon_pos", pos);
    }

    @Override
    public String getIconPos() {
        // A non-empty debug system property replaces the ad's own value. The "" default means that
        // with no property set, the stored value is used.
        String pos = Device.getSystemProperty("debug.reaper.splash.float_icon_pos", "");
        if (!TextUtils.isEmpty(pos)) {
            return pos;
        }
        return (String) extras.get("icon_pos");
    }

    @Override
    public void setIconSize(String size) {
        extras.put("icon_size", size);
    }

    @Override
    public String getIconSize() {
        // Same override rule as getIconPos, using its own debug property.
        String size = Device.getSystemProperty("debug.reaper.splash.float_icon_size", "");
        if (!TextUtils.isEmpty(size)) {
            return size;
        }
        return (String) extras.get("icon_size");
    }

    @Override
    public void setIconStyle(String style) {
        extras.put("icon_style", style);
    }

    @Override
    public String getIconStyle() {
        // Same override rule as getIconPos, using its own debug property.
        String style = Device.getSystemProperty("debug.reaper.splash.float_icon_style", "");
        if (!TextUtils.isEmpty(style)) {
            return style;
        }
        return (String) extras.get("icon_style");
    }

    @Override
    public void setExtra(String key, Object value) {
        // Routed through putIfPresent, so a null value or an empty key is silently dropped and
        // cannot remove an entry.
        putIfPresent(key, value);
    }

    @Override
    public Object getExtra(String key) {
        // Raw lookup with no default: null when absent.
        return extras.get(key);
    }

    @Override
    public void setShowOpenCd(String showOpenCd) {
        extras.put("show_open_cd", showOpenCd);
    }

    @Override
    public String getShowOpenCd() {
        // A non-empty debug property wins over the stored value.
        String override = Device.getSystemProperty("debug.reaper.skip_show_count", "");
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return (String) extras.get("show_open_cd");
    }

    /**
     * The result is true for every value except exactly "2". For example, "1", "0" and null all
     * give true, and only "2" gives false.
     */
    public boolean isShowOpenCd() {
        String showOpenCd = getShowOpenCd();
        return "1".equals(showOpenCd) || !"2".equals(showOpenCd);
    }

    @Override
    public void setSkipBtnPos(String skipBtnPos) {
        extras.put("skip_btn_pos", skipBtnPos);
    }

    @Override
    public String getSkipBtnPos() {
        String override = Device.getSystemProperty("debug.reaper.skip.pos", "");
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return (String) extras.get("skip_btn_pos");
    }

    @Override
    public void setSkipBtnSize(String skipBtnSize) {
        extras.put("skip_btn_size", skipBtnSize);
    }

    @Override
    public String getSkipBtnSize() {
        String override = Device.getSystemProperty("debug.reaper.skip.size", "");
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return (String) extras.get("skip_btn_size");
    }

    @Override
    public int getDownloadProgress() {
        // -1 means no progress was ever reported, which keeps it distinct from a real 0.
        Object v = extras.get("download_progress");
        if (v != null) {
            return (int) v;
        }

        return -1;
    }

    @Override
    public void setDownloadProgress(int progress) {
        putIfPresent("download_progress", progress);
    }

    /**
     * -999 marks that no touch coordinate was stored under downX; the same holds for the three
     * getters below.
     */
    public int getDownX() {
        Object v = extras.get("downX");
        if (v == null) {
            return -999;
        }
        return (int) v;
    }

    public int getDownY() {
        Object v = extras.get("downY");
        if (v == null) {
            return -999;
        }
        return (int) v;
    }

    public int getUpX() {
        Object v = extras.get("upX");
        if (v == null) {
            return -999;
        }
        return (int) v;
    }

    public int getUpY() {
        Object v = extras.get("upY");
        if (v == null) {
            return -999;
        }
        return (int) v;
    }

    /**
     * Returns the live map, not a copy, so writes through it change this ad and whatever
     * toCacheJson later writes.
     */
    @Override
    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setAdRequestPolicy(final AdRequestPolicy policy) {
        extras.put("AdRequestPolicy", policy);
    }

    public AdRequestPolicy getAdRequestPolicy() {
        return (AdRequestPolicy) extras.get("AdRequestPolicy");
    }

    public void setAdSense(ReaperAdSense adSense) {
        extras.put("reaper_ad_sense", adSense);
    }

    public ReaperAdSense getAdSense() {
        Object v = extras.get("reaper_ad_sense");
        return v != null ? (ReaperAdSense) v : null;
    }

    public boolean isAdSenseEnabled() {
        // An ad with no ad sense set reports disabled.
        ReaperAdSense adSense = getAdSense();
        return adSense != null && adSense.isEnabled();
    }

    /**
     * Builds a fresh snapshot of selected fields under readable names, with getter defaults filled
     * in; for example, ContentType is 2 when unset. Objects such as the callback, bitmap and
     * request policy are not included. The result is nested one level under AD_INFO_KEY.
     */
    public ReaperJSONObject toReaperJson() {
        ReaperJSONObject adInfoJson = new ReaperJSONObject();
        adInfoJson.put("Uuid", getUuid());
        adInfoJson.put("RequestId", getRequestId());
        adInfoJson.put("AdSource", getAdName());
        adInfoJson.put("AdPosId", getAdPosId());
        adInfoJson.put("AdStatus", getAdStatus());
        adInfoJson.put("Title", getTitle());
        adInfoJson.put("Desc", getDesc());
        adInfoJson.put("BtnText", getBtnText());
        adInfoJson.put("AdLocalAppId", getAdLocalAppId());
        adInfoJson.put("AdLocalPosId", getAdLocalPosId());
        adInfoJson.put("ContentType", getContentType());
        adInfoJson.put("ActionType", getActionType());
        adInfoJson.put("ExpireTime", getExpireTime());
        adInfoJson.put("SilentI", isSilentI());
        adInfoJson.put("SilentO", isSilentO());
        adInfoJson.put("CanCache", isCanCache());
        adInfoJson.put("Priority", getPriority());
        adInfoJson.put("ImgUrl", getImgUrl());
        adInfoJson.put("ImgSize", getImgSize());
        // getImgFile checks the disk, so this entry is null when the file is gone even though a
        // path is stored.
        adInfoJson.put("ImgFile", getImgFile());
        adInfoJson.put("ImgUrls", getImgUrls());
        adInfoJson.put("VideoUrl", getVideoUrl());
        adInfoJson.put("VideoDuration", getVideoDuration());
        adInfoJson.put("AdSourceLogoUrl", getAdSourceUrl());
        adInfoJson.put("AdSourceText", getAdSourceText());
        adInfoJson.put("BtnUrl", getBtnUrl());
        adInfoJson.put("BrandName", getBrandName());
        adInfoJson.put("AppIconUrl", getAppIconUrl());
        adInfoJson.put("AppName", getAppName());
        adInfoJson.put("AppPackageName", getAppPackageName());
        adInfoJson.put("AppVersionCode", getAppVersionCode());
        adInfoJson.put("AppSize", getAppSize());
        adInfoJson.put("NetworkType", getNetworkType());

        adInfoJson.put("IsDeepLink", isDeepLink());
        adInfoJson.put("DeepLinkUrl", getDeepLinkUrl());

        adInfoJson.put("OpenAppDetailPage", isOpenAppDetailPage());
        adInfoJson.put("AppDetailPageAutoDownload", isAppDetailPageAutoDownload());

        adInfoJson.put("ClickFrom", getClickFrom());
        adInfoJson.put("HasComponent", isHasComponent());
        adInfoJson.put("ComponentName", getComponentName());
        adInfoJson.put("CmTo", getCmTo());
        adInfoJson.put("AdTo", getAdTo());
        adInfoJson.put("AdsAdvType", getAdsAdvType());
        adInfoJson.put("BasePrice", getBasePrice());

        adInfoJson.put("ShowDays", getShowDays());
        adInfoJson.put("ShowHours", getShowHours());
        adInfoJson.put("ShowInterval", getShowInterval());

        adInfoJson.put("AdsShowHours", getAdsShowDays());
        adInfoJson.put("AdsShowInterval", getAdsShowInterval());

        // Wrapped so that the output is a single object keyed "AdInfo" that contains the field
        // map.
        ReaperJSONObject cacheJson = new ReaperJSONObject();
        cacheJson.put(AdInfo.AD_INFO_KEY, adInfoJson);

        return cacheJson;
    }

    @Override
    public String toString() {
        // Rebuilds the whole snapshot on every call, including the disk check in getImgFile, so
        // logging an AdInfo touches the file system.
        return toReaperJson().toJSONString();
    }

    /**
     * Count of retries so far, 0 when never incremented; it is stored as an Integer.
     */
    private int getRetryTimes() {
        Object retry = extras.get("retry_times");
        return retry == null ? 0 : (Integer) retry;
    }

    /**
     * 判断是否已重试过
     */
    public boolean isRetried() {
        return getRetryTimes() > 0;
    }

    /**
     * 增加重试次数
     */
    public void incrementRetryTimes() {
        // Reads, then writes, as two separate map calls; starting from an absent key, the first
        // call stores 1.
        extras.put("retry_times", getRetryTimes() + 1);
    }

    /**
     * 判断是否可重试
     */
    public boolean canRetry() {
        // Allows counts 0, 1 and 2; after the third incrementRetryTimes the count is 3 and this
        // returns false.
        return getRetryTimes() < 3;
    }

    @Override
    public void setFullScreenType(String type) {
        // Also writes the static shared by every AdInfo instance; getFullScreenType falls back to
        // it and then clears it.
        ReaperSplashManager.REAPER_SPLASH_SHOW_TYPE = type;
        extras.put("type_splash_full_screen", type);
    }

    @Override
    public String getFullScreenType() {
        // 调试属性优先于广告配置
        String showType = Device.getSystemProperty("debug.reaper.splash.fullscreen", "");
        // Order of lookup: a debug property that is neither empty nor the literal "null", then
        // this ad's own value, then the shared static. Whichever branch is taken, the static is
        // reset to "" afterwards. A second ad with no value of its own, read after that, therefore
        // gets "".
        if (!TextUtils.isEmpty(showType) && !"null".equals(showType)) {
            return showType;
        } else {
            showType = (String) extras.get("type_splash_full_screen");
            if (TextUtils.isEmpty(showType)) {
                showType = ReaperSplashManager.REAPER_SPLASH_SHOW_TYPE;
            }
        }
        // 取完后置空
        ReaperSplashManager.REAPER_SPLASH_SHOW_TYPE = "";
        return showType;
    }

    public void setOst(String ost) {
        extras.put("ost", ost);
    }

    public String getOst() {
        // A non-empty debug property replaces the stored value.
        String override = Device.getSystemProperty("debug.reaper.splash.show_type", "");
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return (String) extras.get("ost");
    }

    public void setPpto(String pto) {
        extras.put("ppto", pto);
    }

    /**
     * @return {@link AdInfo#setPpto(String)} 设置的参数
     */
    public String getPpto() {
        return (String) extras.get("ppto");
    }

    public void setPolAdsReq(String polAdsReq) {
        extras.put("pol_ads_req", polAdsReq);
    }

    /**
     * @return {@link AdInfo#setPolAdsReq(String)} 设置的参数
     */
    public String getPolAdsReq() {
        return (String) extras.get("pol_ads_req");
    }

    /**
     * 设置策略ID
     */
    public void setPolicyId(String policyId) {
        extras.put("policy_id", policyId);
    }

    /**
     * 获取策略ID
     *
     * @return {@link AdInfo#setPolicyId(String)} 设置的参数
     */
    public String getPolicyId() {
        return (String) extras.get("policy_id");
    }

    @Override
    public void setDeepLinkUrl(String deepLink) {
        // putIfPresent: a null link keeps any earlier one.
        putIfPresent("deepLinkUrl", deepLink);
    }

    @Override
    public String getDeepLinkUrl() {
        return (String) extras.get("deepLinkUrl");
    }

    public void setDeepLink(boolean deepLink) {
        putIfPresent("isDeepLink", deepLink);
    }

    public boolean isDeepLink() {
        Object v = extras.get("isDeepLink");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public void setOpenAppDetailPage(boolean openAppDetailPage) {
        // Direct put; isOpenAppDetailPage returns false when unset.
        extras.put("isOpenAppDetailPage", openAppDetailPage);
    }

    public boolean isOpenAppDetailPage() {
        Object v = extras.get("isOpenAppDetailPage");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public void setAppDetailPageAutoDownload(boolean autoDownload) {
        extras.put("isAppDetailPageAutoDownload", autoDownload);
    }

    public boolean isAppDetailPageAutoDownload() {
        Object v = extras.get("isAppDetailPageAutoDownload");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    /**
     * Does nothing when the ad has no package name or the lookup returns null. Otherwise the first
     * record whose package name matches sets silentI and silentO, each true only for the string
     * "1"; for example, "1" and "0" give true and false, and a null field gives false. With no
     * match, both flags keep their earlier values.
     */
    @Override
    public void applyInstallStatus(final Context context) {
        String pkgName = getAppPackageName();
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        // Looked up by this ad's position id and adsense id, so both should be set before this
        // call.
        List<InstalledApp> dlApps = PolicyMatcher.getApps(getAdPosId(), getAdsenseUniId());
        if (dlApps == null) {
            return;
        }
        Iterator<InstalledApp> dlAppIt = dlApps.iterator();
        while (dlAppIt.hasNext()) {
            InstalledApp app = dlAppIt.next();
            if (pkgName.equals(app.packageName)) {
                this.setSilentI("1".equals(app.silentI));
                this.setSilentO("1".equals(app.silentO));
                return;
            }
        }
    }

    /**
     * Removes any object stored under "view" so the map no longer holds it; no-op when absent.
     */
    public void clearView() {
        if (extras.containsKey("view")) {
            extras.remove("view");
        }
    }

    /**
     * Same as clearView, for the "activity" key.
     */
    public void clearActivity() {
        if (extras.containsKey("activity")) {
            extras.remove("activity");
        }
    }

    @Override
    public void setOutLockerStyle(String outLockerStyle) {
        // The out-locker and out-desktop setters below use direct puts, so null is stored.
        extras.put("out_locker_style", outLockerStyle);
    }

    @Override
    public String getOutLockerStyle() {
        return (String) extras.get("out_locker_style");
    }

    @Override
    public void setOutLockerRequestType(String outLockerRequestType) {
        extras.put("out_locker_request_type", outLockerRequestType);
    }

    @Override
    public String getOutLockerRequestType() {
        return (String) extras.get("out_locker_request_type");
    }

    public void setOutDesktopStyle(String outDesktopStyle) {
        extras.put("out_desktop_style", outDesktopStyle);
    }

    public String getOutDesktopStyle() {
        return (String) extras.get("out_desktop_style");
    }

    public void setOutDesktopRequestType(String outDesktopRequestType) {
        extras.put("out_desktop_request_type", outDesktopRequestType);
    }

    public String getOutDesktopRequestType() {
        return (String) extras.get("out_desktop_request_type");
    }

//---------------bidding
    /**
     * 设置是否是竞价广告
     */
    public void setBiddingType(boolean isBidding) {
        // Direct put; isBiddingType returns false when unset.
        extras.put("is_bidding_type", isBidding);
    }

    /**
     * 当前广告是否是竞价广告
     */
    public boolean isBiddingType() {
        Object v = extras.get("is_bidding_type");
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    /**
     * 设置竞价价格
     */
    public void setBiddingPrice(int price) {
        // Stored as an Integer; getBiddingPrice returns 0 when unset.
        extras.put("bidding_price", price);
    }

    /**
     * 获取竞价价格
     */
    public int getBiddingPrice() {
        Object v = extras.get("bidding_price");
        if (v == null) {
            return 0;
        }
        return (int) v;
    }

    /**
     * 设置缓存策略ID
     */
    public void setCachePolicyId(String policyId) {
        // putIfPresent: a null policy id keeps the previous cached id. This matters in
        // updateRequestParams when the old value was null.
        putIfPresent("cache_policy_id", policyId);
    }

    /**
     * 获取缓存策略ID
     */
    public String getCachePolicyId() {
        return (String) extras.get("cache_policy_id");
    }

    /**
     * 设置缓存时的请求ID
     */
    public void setCacheRequestId(String requestId) {
        putIfPresent("cache_request_id", requestId);
    }

    /**
     * 获取缓存时的请求ID
     */
    public String getCacheRequestId() {
        return (String) extras.get("cache_request_id");
    }

    /**
     * 设置缓存时的广告位ID
     */
    public void setCacheAdPosId(String adPosId) {
        putIfPresent("cache_adPosId", adPosId);
    }

    /**
     * 获取缓存时的广告位ID
     */
    public String getCacheAdPosId() {
        return (String) extras.get("cache_adPosId");
    }

    /**
     * 设置穿山甲静默安装间隔
     */
    public void setCsjSiInterval(int siInterval) {
        extras.put("csj_si_interval", siInterval);
    }

    /**
     * 获取穿山甲静默安装间隔
     */
    public int getCsjSiInterval() {
        // 0 when unset.
        Object v = extras.get("csj_si_interval");
        if (v == null) {
            return 0;
        }
        return (int) v;
    }

    @Override
    public void setAdsenseUniId(String adsenseUniId) {
        // putIfPresent: null keeps the previous id; applyInstallStatus uses this value in its
        // lookup.
        putIfPresent("adsense_uni_id", adsenseUniId);
    }

    @Override
    public String getAdsenseUniId() {
        return (String) extras.get("adsense_uni_id");
    }

    /**
     * Creates the list on first use and stores it before adding to it; because the map holds the
     * same list object, later additions land in extras. Items are kept as plain maps. Adding the
     * same url twice gives two entries, and setImageFile then updates only the first.
     */
    public void addImageItem(ImageItem item) {
        List<Map<String, Object>> imageList = (List<Map<String, Object>>) extras.get("imageList");
        if (imageList == null) {
            imageList = new ArrayList<>();
            putIfPresent("imageList", imageList);
        }
        imageList.add(ImageItem.toMap(item));
    }

    /**
     * A null url, a missing list or no matching url all leave things unchanged. Only the first
     * entry whose "url" equals imageUrl gets the file, and a null file adds nothing.
     */
    public void setImageFile(String imageUrl, File imageFile) {
        if(imageUrl == null) {
            return;
        }
        List<Map<String, Object>> imageList = (List<Map<String, Object>>)extras.get("imageList");
        if(imageList != null) {
            for(Map<String, Object> image : imageList) {
                if(imageUrl.equals(image.get("url"))) {
                    ImageItem.addFileToMap(image, imageFile);
                    break;
                }
            }
        }
    }

    /**
     * Moves the current request id, position id and policy id into the cache_* keys and installs
     * the new ones. For example, request ids "r1" then "r2" leave request_id "r2" and
     * cache_request_id "r1".
     */
    public void updateRequestParams(String requestId, String posId, String policyId){
        // The old values must be read before the setters below overwrite them.
        String cacheRequestId = getRequestId();
        String cachePosId = getAdPosId();
        String cachePolicyId = getPolicyId();

        // setRequestId and setPolicyId store null, but setAdPosId ignores it, so a null posId
        // keeps the old position id.
        setRequestId(requestId);
        setAdPosId(posId);
        setPolicyId(policyId);

        // These setters ignore null, so an old value that was null leaves any earlier cache_*
        // entry in place.
        setCacheRequestId(cacheRequestId);
        setCacheAdPosId(cachePosId);
        setCachePolicyId(cachePolicyId);

        ReaperLog.log("AdInfo", "changeRequestParam cacheRequestId: "
                + cacheRequestId + ", cachePosId: " + cachePosId + ", cachePolicyId: "
                + cachePolicyId + ", requestId: " + requestId + ", posId: " + posId
                + ", policyId: " + policyId);
    }

    /**
     * Returns null for an ad not marked cacheable, or when serialization throws; the exception is
     * printed. The live map is written under "_CACHE_KEY_", the key fromJson reads back. The shown
     * and rendered fields are not part of it.
     */
    public static String toCacheJson(AdInfo adInfo) {
        if (!adInfo.isCanCache()) {
            return null;
        }

        try {
            JSONObject cacheJson = new JSONObject();
            cacheJson.put("_CACHE_KEY_", adInfo.getExtras());
            return cacheJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The stored expiry is in seconds and currentTime in milliseconds, hence the factor of 1000.
     * For example, "100" gives 100,000 ms, so a currentTime of 100,001 counts as expired. Text
     * that is not a number makes Long.parseLong throw NumberFormatException.
     */
    @Override
    public boolean isExpired(long currentTime) {
        return currentTime > Long.parseLong(getExpireTime()) * 1000L;
    }

    /**
     * Describes one image before it is turned into a map for the imageList entry through toMap.
     */
    public static class ImageItem {
        public static final int TYPE_PLAIN = 0;
        public static final int TYPE_ANIMATED = 1;
        public static final int TYPE_VIDEO = 2;

        public String url;
        public String md5;
        public File file;
        /**
         * Zero width or height means unknown; buildMap leaves zero values out of the map.
         */
        public int width = 0;
        public int height = 0;
        public int type = 0;

        public ImageItem(String url) {
            this.url = url;
        }

        public ImageItem(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public ImageItem(String url, int type) {
            this.url = url;
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Leaves the map unchanged for a null file.
         */
        public static void putFileIfPresent(Map<String, Object> map, File file) {
            if(file != null) {
                map.put("file", file);
            }
        }

        /**
         * Builds a new plain HashMap each call. Null fields and zero sizes are left out, but type
         * is always written. For example, an item built with ImageItem("u") gives {url="u",
         * type=0}.
         */
        public static Map<String, Object> buildMap(ImageItem item) {
            Map<String, Object> map = new HashMap<>();

            if(item.url != null) {
                map.put("url", item.url);
            }
            if(item.md5 != null) {
                map.put("md5", item.md5);
            }
            if(item.file != null) {
                map.put("file", item.file);
            }
            if(item.width != 0){
                map.put("width", item.width);
            }
            if(item.height != 0){
                map.put("height", item.height);
            }
            map.put("type", item.type);
            return map;
        }

        /**
         * Raw-typed alias for buildMap, which addImageItem uses.
         */
        public static Map toMap(ImageItem image) {
            return buildMap(image);
        }

        /**
         * Used by setImageFile; a null file leaves the entry unchanged.
         */
        public static void addFileToMap(Map map, File file) {
            putFileIfPresent(map, file);
        }
    }
}
