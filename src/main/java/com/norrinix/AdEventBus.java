package com.norrinix;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Delivers the SDK's ad events (exposure, click, loss) to subscribers of the default EventBus.
 */
public class AdEventBus {
    private static final AdEventBus INSTANCE = new AdEventBus();

    public static AdEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Context context, Object event) {
        // A null event throws here, before anything is posted.
        ReaperLog.debug("AdEventBus", "post " + event.getClass().getSimpleName());
        EventBus.getDefault().post(event);
    }
}
