/*
 * Serializable wrapper around a single redirect URL string.
 */
package com.example.common.bean

import java.io.Serializable

data class Info(
    val redirect_url: String
):Serializable
