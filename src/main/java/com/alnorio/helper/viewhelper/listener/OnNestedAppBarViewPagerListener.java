package com.alnorio.helper.viewhelper.listener;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Callback for changes in an AppBarLayout's offset, passed along with the ViewPager it is paired
 * with.
 */
public interface OnNestedAppBarViewPagerListener {

    /**
     *
     * @param appBarLayout 容器
     * @param verticalOffset 当前竖直偏移量
     * @param viewPager 目标ViewPager
     * @param progress 进度百分比
     */
    void onNestedChanged(AppBarLayout appBarLayout, int verticalOffset, ViewPager viewPager, float progress);
}
