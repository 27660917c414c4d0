package com.norrinix;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs host callbacks on the main thread: at once when already there, else posted.
 */
public class UiThreadExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface UiTask {
        void run();
    }

    public static void runOnUiThread(final UiTask task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task::run);
        }
    }
}
