/*
 * Immutable login record holding ApiToken, member id, names, phone, and login count, ip and time.
 */
package com.example.common.bean

data class LoginBean(

    val ApiToken: String,
    val login_ip: String,
    val login_num: Int,
    val login_time: String,
    val member_id: Int,
    val nickname: String,
    val phone: String,
    val username: String
)
