/*
 * Immutable data class; equals and hashCode compare series_id, series_name and is_def.
 */
package com.example.common.bean

data class CustomSery(
    val series_id: String,
    val series_name: String,
    val is_def: Int
)
