/*
 * Holds one feedback submission: its type, text, contact and uploaded image entries.
 */
package com.lornelio.xiaohuoshop.activity.user

class UpDateBean(val type: String, val content: String, val contact: String, val images: List<ImageFileBean>)
