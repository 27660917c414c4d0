package com.norrinix.wrapper;

import android.view.ViewGroup;

import com.norrinix.DislikeDialog;
import com.norrinix.ReaperLog;
import com.norrinix.loader.listener.NativeAdListener;

/**
 * A reason was chosen in the dislike dialog: the ad leaves the screen and the host hears it dismissed.
 */
public class NativeAdDislikeListener implements DislikeDialog.OnDislikeListener {
    public final NativeAdCallBackImpl owner;

    public NativeAdDislikeListener(NativeAdCallBackImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onDislike(String reason) {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "onDislike reason: " + reason);
        // The view is removed only while it is still attached to a ViewGroup; a null or detached
        // view is skipped, and the host still hears the dismiss unless it has no listener.
        if (owner.gdtParent != null && owner.gdtParent.getParent() instanceof ViewGroup) {
            ((ViewGroup) owner.gdtParent.getParent()).removeView(owner.gdtParent);
        }
        NativeAdListener listener = owner.loadListener.policy.getListener();
        if (listener != null) {
            listener.onNativeAdDismiss(owner);
        }
    }
}
