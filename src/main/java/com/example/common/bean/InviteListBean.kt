/*
 * Immutable value record linking two members by id, name and avatar.
 */
package com.example.common.bean

/**
 * delete_time and update_time are typed Any, so callers must check or cast them; both avatar urls
 * may be null.
 */
data class InviteListBean(
    val avatar_url: String?,
    val create_time: String,
    val delete_time: Any,
    val invite_avatar_url: String?,
    val invite_log_id: Int,
    val invite_member_id: Int,
    val invite_nickname: String,
    val invite_username: String,
    val is_delete: Int,
    val member_id: Int,
    val nickname: String,
    val update_time: Any,
    val username: String
)
