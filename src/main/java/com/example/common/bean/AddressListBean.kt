package com.example.common.bean

/**
 * FileName: AddressListBean
 */
data class AddressListBean(
    val count: Int,
    val limit: Int,
    val list: List<AddressItemBean>,
    val page: Int,
    val pages: Int
)
