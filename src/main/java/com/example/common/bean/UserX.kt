/*
 * Serializable user record, so instances can go through Java object serialization.
 */
package com.example.common.bean

import java.io.Serializable

data class UserX(
    val avatar: String,
    val id: Int,
    val mobile: String,
    val nickname: String,
    val url: String
):Serializable
