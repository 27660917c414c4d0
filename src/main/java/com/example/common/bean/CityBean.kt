/*
 * Root wrapper around the top-level CityItemBean list of the region tree.
 */
package com.example.common.bean

data class CityBean(
    val list: List<CityItemBean>
)
