/*
 * Provides a companion object holding a tag, a debug flag and a logging function.
 */
package com.example.common

class LogUtil {
    companion object {
        private val TAG: String = "LogUtil"
        private val ISDEBUG = true
        fun e(log: String) {
        }
    }
}
