/*
 * Immutable product record; as a data class, its equality, hashing, toString and copy cover all
 * twenty-one constructor properties.
 */
package com.example.common.bean

import java.io.Serializable

/**
 * Java serialization succeeds only if the runtime values held in issuer, imageinfo and publisher
 * are themselves serializable.
 */
data class MarketCollectionProduct(
    val `3d_url`: String,
    val `3d_url_type`: String,
    val compound_num: Int,
    val creator_id: Int,
    val flux: String,
    val id: String,
    val imageinfo: List<Any>,
    val introduce_image: String,
    val is_like: Int,
    val issuer: Any,
    val issuer_id: Int,
    val listimg: String,
    val main_image: String,
    val name: String,
    val price: String,
    val publisher: MarketCollectionPublisher,
    val purchase_information: String,
    val release_time: Int,
    val sale_total_num: Int,
    val total_num: String,
    val types: Int
): Serializable
