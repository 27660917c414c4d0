package com.example.common.base

import android.content.Context
import com.example.common.BaseApplication

/**
 * The application context, as BaseApplication keeps it.
 */
object ContextHolder {
    /**
     * This throws if called before BaseApplication.onCreate has stored the context.
     */
    fun getContext(): Context = BaseApplication.getContext()
}
