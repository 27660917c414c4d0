/*
 * Holds one message record and derives the part of its creation timestamp after the first space.
 */
package com.example.common.bean

data class MessageBeanItem(
    val content: String,
    val create_time: String,
    val delete_time: Any,
    val is_delete: Int,
    val member_id: Int,
    val message_id: Int,
    val status: Int,
    val title: String,
    val update_time: Any,
    val view_time: Any
){
    /**
     * Returns the second space-separated piece of create_time; a value without a space throws
     * IndexOutOfBoundsException.
     */
    fun formatCreateTime():String{
        return create_time.split(" ")[1]
    }
}
