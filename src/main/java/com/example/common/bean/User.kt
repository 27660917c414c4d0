/*
 * Holds a user's avatar, id and nickname; implementing Serializable lets it go through Java object
 * serialization.
 */
package com.example.common.bean

import java.io.Serializable

data class User(
    val avatar: String,
    val id: String,
    val nickname: String
): Serializable
