/*
 * Vendored AppCompat tooltip handler under the SDK's renamed classes: the fallback for Android
 * versions without native tooltips, handed on to the served appcompat 1.3.1's TooltipCompat, which
 * below API 26 shows the tooltip itself.
 */
package com.norrinix;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public class TooltipSupport {
    /** Shows text on long press and hover; null removes the tooltip. */
    public static void a(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
