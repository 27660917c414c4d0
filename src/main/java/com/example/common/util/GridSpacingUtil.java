/*
 * Sets a RecyclerView up as a vertical grid with spanCount columns. It adds a
 * GridSpacingItemDecoration whose spacings are converted from dp to pixels with UIUtil.dip2px,
 * always with edges excluded. Each call adds another decoration, so calling it twice on the same
 * view stacks the gaps.
 */
package com.example.common.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GridSpacingUtil {
    /**
     * Spacings are in dp, and edges are not included.
     */
    public static void setGridSpacManager(Context mContext, RecyclerView rcy, int spanCount, int horSpacing, int verSpacing) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount, RecyclerView.VERTICAL, false);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, UIUtil.dip2px(mContext, horSpacing), UIUtil.dip2px(mContext, verSpacing), false);
        rcy.setLayoutManager(layoutManager);
        rcy.addItemDecoration(itemDecoration);
    }

    /**
     * One dp value serves for both the horizontal and the vertical gaps, with edges excluded.
     */
    public static void setGridSpacManager(Context mContext, RecyclerView rcy, int spanCount, int spacing) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount, RecyclerView.VERTICAL, false);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, UIUtil.dip2px(mContext, spacing), false);
        rcy.setLayoutManager(layoutManager);
        rcy.addItemDecoration(itemDecoration);
    }
}
