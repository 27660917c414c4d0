/*
 * Carries the file_id of a single image file.
 */
package com.lornelio.xiaohuoshop.activity.user

class ImageFileBean(val file_id: String)
