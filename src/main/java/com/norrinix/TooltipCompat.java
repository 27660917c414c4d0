/*
 * Sets a view's tooltip text through an implementation that is chosen once, by platform version,
 * when the class loads.
 */
package com.norrinix;

import android.os.Build;
import android.view.View;

public class TooltipCompat {
    public static TooltipImpl IMPL;

    // Tooltips are supported natively from API 26; older versions use a fallback.
    static {
        // Android O is API 26, where View.setTooltipText exists; older devices use the AndroidX
        // helper instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IMPL = new Api26Impl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    public static void setTooltip(View view, CharSequence charSequence) {
        IMPL.setTooltip(view, charSequence);
    }

    public interface TooltipImpl {
        void setTooltip(View view, CharSequence charSequence);
    }

    public static class Api26Impl implements TooltipImpl {
        public Api26Impl() {
        }

        @Override // com.norrinix.TooltipCompat.TooltipImpl
        public void setTooltip(View view, CharSequence charSequence) {
            view.setTooltipText(charSequence);
        }
    }

    public static class BaseImpl implements TooltipImpl {
        public BaseImpl() {
        }

        @Override // com.norrinix.TooltipCompat.TooltipImpl
        public void setTooltip(View view, CharSequence charSequence) {
            // Delegates to the AndroidX TooltipCompat, which supports versions that lack the
            // native method.
            androidx.appcompat.widget.TooltipCompat.setTooltipText(view, charSequence);
        }
    }
}
