/*
 * Holds a user's profile fields plus a token with two integer expiry values; unlike UserX, it is
 * not Serializable.
 */
package com.example.common.bean

data class Userinfo(
    val avatar: String,
    val expires_in: Int,
    val expiretime: Int,
    val huifu_service_charge: Int,
    val id: Int,
    val inviter_code: String,
    val is_exist: Int,
    val mobile: String,
    val nickname: String,
    val score: Int,
    val token: String,
    val user_id: String,
    val username: String,
    val yao_count: Int,
    val yibao_status: Int
)
