/*
 * Serializes any object to a JSON string with a fresh default Gson per call.
 */
package com.example.common.util

import com.google.gson.Gson

class ObjectToJsonUtil {
    companion object {
        fun toString(content: Any): String {
            val gson = Gson()
            return gson.toJson(content)
        }
    }
}
