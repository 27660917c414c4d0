/*
 * Holds one collection record as an immutable data class whose values can be Java-serialized
 * together with the object.
 */
package com.example.common.bean

import java.io.Serializable

data class CollectionX(
    val compound_num: Int,
    val id: Int,
    val introduce_image: String,
    val issuer_id: Int,
    val main_image: String,
    val name: String,
    val price: String,
    val release_time: Int,
    val series_id: Int,
    val types: Int
): Serializable
