/*
 * Serializable record holding image height and width as strings, not numbers.
 */
package com.example.common.bean

import java.io.Serializable

data class Imageinfo(
    val imageheight: String,
    val imagewidth: String
):Serializable
