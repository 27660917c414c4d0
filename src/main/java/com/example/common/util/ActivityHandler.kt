package com.example.common.util

import android.app.Activity

/**
 * The open activities, in the order they were created.
 */
object ActivityHandler {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    /** Forgets the activity without finishing it (it is being destroyed). */
    fun removeActivityNotFinish(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivity() {
        // This iterates a copy, so the list may change while activities finish without breaking
        // the loop.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }
}
