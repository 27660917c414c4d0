/*
 * Runs Runnables on the main thread, now or after a delay, through one lazily created shared
 * instance.
 */
package com.example.common.base

import android.os.Handler
import android.os.Looper

class BackgroundTasks {
    /**
     * Bound to the main looper, so posts made from any thread run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun runOnUiThread(runnable: Runnable){
        handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable,delayMillis: Long){
        handler.postDelayed(runnable, delayMillis)
    }

    companion  object{
        val getInstance: BackgroundTasks by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BackgroundTasks()
        }
    }
}
