package com.example.common.bean

import java.io.Serializable

/**
 * Serializable record pairing a CollectionX with related ids and total and used counts.
 */
data class Collection(
    val blind_box_id: Int,
    val collection: CollectionX,
    val collection_id: Int,
    val id: Int,
    val total_num: Int,
    val used_num: Int
) : Serializable
