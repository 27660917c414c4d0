/*
 * Holds a count, a list of ConsignmentListDetail rows and an ltnum value.
 */
package com.example.common.bean

data class ConsignmentList(
    val count: Int,
    val list: List<ConsignmentListDetail>,
    val ltnum: Int
)
