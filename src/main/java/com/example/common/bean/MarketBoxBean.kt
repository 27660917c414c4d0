/*
 * Holds one page of market box listings and the counters for paging through them.
 */
package com.example.common.bean

data class MarketBoxBean(
	val current_page: Int,
	val data: List<MarketBoxDataBean>,
	val last_page: Int,
	val per_page: String,
	val total: Int
)
