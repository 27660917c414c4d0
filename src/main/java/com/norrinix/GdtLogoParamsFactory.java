package com.norrinix;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Where the ad network's logo sits when the host sets no place: 46x14 dp in the bottom right corner.
 */
public class GdtLogoParamsFactory {
    public static FrameLayout.LayoutParams createDefaultParams(Context context) {
        return new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 46.0F),
                DensityUtils.dp2px(context, 14.0F), Gravity.BOTTOM | Gravity.END);
    }
}
