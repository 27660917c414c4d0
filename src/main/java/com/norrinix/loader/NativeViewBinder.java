package com.norrinix.loader;

import android.widget.FrameLayout;

/**
 * Names the host's native ad layout and the views in it that the ad fills.
 */
public class NativeViewBinder {
    private int layoutId;
    private int iconImageViewId;
    private int mainImageViewId;
    private int groupImageView1Id;
    private int groupImageView2Id;
    private int groupImageView3Id;
    private int videoViewId;
    private int titleTextViewId;
    private int descTextViewId;
    private FrameLayout.LayoutParams gdtAdLogoParams;

    public NativeViewBinder setLayoutId(int id) {
        layoutId = id;
        return this;
    }

    public NativeViewBinder setIconImageView(int id) {
        iconImageViewId = id;
        return this;
    }

    public NativeViewBinder setMainImageView(int id) {
        mainImageViewId = id;
        return this;
    }

    public NativeViewBinder setGroupImageView1(int id) {
        groupImageView1Id = id;
        return this;
    }

    public NativeViewBinder setGroupImageView2(int id) {
        groupImageView2Id = id;
        return this;
    }

    public NativeViewBinder setGroupImageView3(int id) {
        groupImageView3Id = id;
        return this;
    }

    public NativeViewBinder setVideoView(int id) {
        videoViewId = id;
        return this;
    }

    public NativeViewBinder setTitleTextView(int id) {
        titleTextViewId = id;
        return this;
    }

    public NativeViewBinder setDescTextView(int id) {
        descTextViewId = id;
        return this;
    }

    /** Where the ad network's logo goes in the ad view; a width or height of 0 or less is filled in. */
    public void setGdtAdLogoParams(FrameLayout.LayoutParams params) {
        gdtAdLogoParams = params;
    }

    public FrameLayout.LayoutParams getGdtAdLogoParams() {
        return gdtAdLogoParams;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getIconImageViewId() {
        return iconImageViewId;
    }

    public int getMainImageViewId() {
        return mainImageViewId;
    }

    /** The three group image view ids, in order. */
    public int[] getGroupImageViewIds() {
        return new int[]{groupImageView1Id, groupImageView2Id, groupImageView3Id};
    }

    public int getVideoViewId() {
        return videoViewId;
    }

    public int getTitleTextViewId() {
        return titleTextViewId;
    }

    public int getDescTextViewId() {
        return descTextViewId;
    }
}
