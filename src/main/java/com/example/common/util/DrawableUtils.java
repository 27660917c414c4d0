package com.example.common.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    /**
     * strokeWidth is ignored here; only the corner radius (dp converted to px) is set.
     */
    public static GradientDrawable radiusStrokeDrawable(Context context, float radius, int strokeWidth) {
        GradientDrawable grabdrawble = new GradientDrawable();
        grabdrawble.setCornerRadius(DeviceUtil.Companion.dp2px(context, radius));
        return grabdrawble;
    }

    public static GradientDrawable radiusStrokeDrawable(Context context, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable grabdrawble = new GradientDrawable();
        grabdrawble.setCornerRadius(DeviceUtil.Companion.dp2px(context, radius));
        // The stroke width is in dp and converted to px before use.
        grabdrawble.setStroke(DeviceUtil.Companion.dp2px(context, strokeWidth), strokeColor);
        return grabdrawble;
    }

    public static GradientDrawable fullDrawable(Context context, float radius, int fullColor) {
        GradientDrawable grabdrawble = new GradientDrawable();
        // The radius is converted from dp, while the colour is an ARGB int, not a resource id.
        grabdrawble.setCornerRadius(DeviceUtil.Companion.dp2px(context, radius));
        grabdrawble.setColor(fullColor);
        return grabdrawble;
    }

    /**
     * radius is used as raw pixels with no dp conversion.
     */
    public static GradientDrawable fullDrawableTop(Context context, int radius, int fullColor) {
        GradientDrawable grabdrawble = new GradientDrawable();
        // The eight values are x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // Only the two top corners are rounded.
        grabdrawble.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        grabdrawble.setColor(fullColor);
        return grabdrawble;
    }
}
