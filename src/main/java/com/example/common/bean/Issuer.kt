/*
 * Immutable issuer record; implementing Serializable lets it pass where java.io.Serializable is
 * required.
 */
package com.example.common.bean

import java.io.Serializable

data class Issuer(
    val id: Int,
    val name: String,
    val share_proportion: Int,
    val user_id: Int
): Serializable//发行商信息
