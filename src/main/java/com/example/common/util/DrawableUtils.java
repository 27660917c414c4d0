/*
 * Builds GradientDrawable backgrounds in code: rounded outlines, filled rounded shapes, and a
 * shape rounded only on its top corners. The radius and stroke width are taken in dp and converted
 * with DeviceUtil.Companion.dp2px. fullDrawableTop is the exception: it passes its radius through
 * as pixels.
 */
package com.example.common.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    /**
     * Sets only the corner radius, so the drawable has no stroke and no fill color.
     */
    public static GradientDrawable radiusStrokeDrawable(Context context, float radius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.Companion.dp2px(context, radius));
        return drawable;
    }

    public static GradientDrawable radiusStrokeDrawable(Context context, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.Companion.dp2px(context, radius));
        // Both the radius and the stroke width are converted from dp. strokeColor is a packed
        // color int, not a resource id.
        drawable.setStroke(DeviceUtil.Companion.dp2px(context, strokeWidth), strokeColor);
        return drawable;
    }

    public static GradientDrawable fullDrawable(Context context, float radius, int fullColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.Companion.dp2px(context, radius));
        drawable.setColor(fullColor);
        return drawable;
    }

    public static GradientDrawable fullDrawableTop(Context context, int radius, int fullColor) {
        GradientDrawable drawable = new GradientDrawable();
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top two corners are rounded.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        drawable.setColor(fullColor);
        return drawable;
    }
}
