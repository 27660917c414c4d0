package com.norrinix;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Asks the user why an ad is unwanted and reports the chosen reason.
 */
public class DislikeDialog {
    public interface OnDislikeListener {
        void onDislike(String reason);
    }

    public final Activity activity;
    public final List<String> reasons;
    public final OnDislikeListener listener;

    public DislikeDialog(Activity activity, List<String> reasons, OnDislikeListener listener) {
        this.activity = activity;
        this.reasons = reasons;
        this.listener = listener;
    }

    public static List<String> getDefaultReasons() {
        return Arrays.asList("不感兴趣", "内容重复", "广告太多");
    }

    public AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(reasons.toArray(new String[0]), (d, which) -> listener.onDislike(reasons.get(which)))
                .create();
        dialog.show();
        return dialog;
    }
}
