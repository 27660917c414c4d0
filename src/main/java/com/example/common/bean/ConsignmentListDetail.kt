/*
 * One read-only row, except name, which is a var and can change after construction.
 */
package com.example.common.bean

data class ConsignmentListDetail(
    val collection_code: String,
    val id: Int,
    val income_type: List<String>,
    val price: String,
    val status: Int,
    val total_num: String,
    var name:String
)
