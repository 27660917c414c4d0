package com.norrinix.loader.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrinix.AdInfo;
import com.norrinix.ReaperLog;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;

import java.util.List;

/**
 * Inflates the binder's layout for one native ad and fills it from the ad's AdInfo: title,
 * description, icon, main and group images. Views the ad has nothing for are hidden.
 */
public class NativeAdViewHolder {
    public static final String TAG = "NativeAdViewHolder";
    private final NativeViewBinder binder;
    private final SimpleNativeAdCallBack ad;
    private final NativeAdRenderListener renderListener;
    private final boolean goneReaperAdFlag;
    private ViewGroup adView;

    /**
     * Inflates the layout at once; a layout that cannot be inflated, or whose root is not a
     * ViewGroup, is reported to the render listener as a failure.
     */
    public NativeAdViewHolder(Context context, NativeViewBinder binder, NativeAdListener listener,
                              SimpleNativeAdCallBack ad, NativeAdRenderListener renderListener,
                              boolean goneReaperAdFlag) {
        this.binder = binder;
        this.ad = ad;
        this.renderListener = renderListener;
        this.goneReaperAdFlag = goneReaperAdFlag;
        try {
            View view = LayoutInflater.from(context).inflate(binder.getLayoutId(), null);
            if (view instanceof ViewGroup) {
                adView = (ViewGroup) view;
            }
        } catch (RuntimeException e) {
            ReaperLog.error(TAG, "inflate layout failed: " + e);
        }
        if (adView == null && renderListener != null) {
            renderListener.onRenderFail(ad, "inflate layout failed");
        }
    }

    public boolean isInflateLayout() {
        return adView != null;
    }

    public ViewGroup getAdView() {
        return adView;
    }

    /** Fills the views, adds the SDK's ad flag unless the network's logo stands in, reports success. */
    public void inflate() {
        AdInfo info = ad.getAdInfo();
        setText(binder.getTitleTextViewId(), info.getTitle());
        setText(binder.getDescTextViewId(), info.getDesc());
        setImage(binder.getIconImageViewId(), info.getAppIconUrl());
        setImage(binder.getMainImageViewId(), info.getImgUrl());
        List<String> urls = info.getImgUrls();
        int[] groupIds = binder.getGroupImageViewIds();
        for (int i = 0; i < groupIds.length; i++) {
            setImage(groupIds[i], urls != null && i < urls.size() ? urls.get(i) : null);
        }
        // Video creatives are not played by this SDK build.
        View video = find(binder.getVideoViewId());
        if (video != null) {
            video.setVisibility(View.GONE);
        }
        if (!goneReaperAdFlag) {
            TextView flag = new TextView(adView.getContext());
            flag.setText("广告");
            flag.setTextSize(10);
            flag.setTextColor(Color.WHITE);
            flag.setBackgroundColor(Color.GRAY);
            adView.addView(flag);
        }
        if (renderListener != null) {
            renderListener.onRenderSuccess(ad);
        }
    }

    private View find(int id) {
        return id == 0 ? null : adView.findViewById(id);
    }

    private void setText(int id, String text) {
        View view = find(id);
        if (view instanceof TextView) {
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }

    private void setImage(int id, String url) {
        View view = find(id);
        if (view instanceof ImageView) {
            if (TextUtils.isEmpty(url)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                Glide.with(view).load(url).into((ImageView) view);
            }
        }
    }
}
