package com.norrinix.loader;

import android.app.Activity;
import android.content.Context;

import com.norrinix.AdConstants;
import com.norrinix.AdInfo;
import com.norrinix.AppConfig;
import com.norrinix.ReaperLog;
import com.norrinix.UiThreadExecutor;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.adspace.ReaperRewardedVideoAdSpace;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.RewardedVideoAdListener;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.wrapper.TanxSDKWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the host's ads and reports its page views. Every listener is called on the main thread.
 */
public class ReaperLoadManager {
    public static final String TAG = "ReaperLoadManager";
    public final Context context;
    public final String appId;
    public final TanxSDKWrapper tanx;
    private final ExecutorService reportExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "reaper-report");
        thread.setDaemon(true);
        return thread;
    });

    public ReaperLoadManager(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.tanx = new TanxSDKWrapper(context, appId, appKey);
    }

    /** Reports, off the main thread, that a page with the ad position was viewed. */
    public void reportPV(String posId) {
        reportExecutor.execute(() -> {
            try {
                new AppConfig().buildParams(appId, appVersion(), "pv", String.valueOf(System.currentTimeMillis()),
                        Collections.singletonMap(AdConstants.POS_ID, posId));
            } catch (Exception e) {
                ReaperLog.error(TAG, "reportPV failed: " + e);
            }
        });
    }

    public void loadNativeAd(ReaperAdSpace adSpace, Activity activity, NativeAdListener listener) {
        tanx.requestNativeAd(activity, adSpace, new NativePolicy(listener), new TanxSDKWrapper.LoadCallback() {
            @Override
            public void onAdLoaded(Activity activity, List<AdInfo> adInfos) {
                List<NativeAdCallBack> ads = new ArrayList<>();
                for (AdInfo adInfo : adInfos) {
                    ads.add((NativeAdCallBack) adInfo.getAdCallback());
                }
                UiThreadExecutor.runOnUiThread(() -> listener.onAdLoadedNative(ads));
            }

            @Override
            public void onAdFailed(String requestId, String errMsg) {
                UiThreadExecutor.runOnUiThread(() -> listener.onFailed(requestId, errMsg));
            }
        });
    }

    public void loadRewardedVideoAd(ReaperRewardedVideoAdSpace adSpace, Activity activity, RewardedVideoAdListener listener) {
        tanx.requestRewardVideo(adSpace, listener);
    }

    private String appVersion() {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }
}
