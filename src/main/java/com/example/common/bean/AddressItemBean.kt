/*
 * Models one address record with a mutable selection flag and formats its hyphen-separated region
 * path for display.
 */
package com.example.common.bean

/**
 * FileName: AddressItemBean
 */
data class AddressItemBean(
    val address: String,
    val address_id: String,
    val create_time: String,
    val delete_time: Any,
    val is_default: Int,
    val is_delete: Int,
    val member_id: Int,
    val name: String,
    val phone: String,
    val region_full_name: String,
    val region_id: String,
    val update_time: String,
    var isSelect: Boolean
) {
    /**
     * Removes every hyphen, then appends the street, e.g. "A-B" plus "1 Rd" gives "AB1 Rd".
     */
    fun getAddressDetail(): String {
        return region_full_name.replace("-", "") + address
    }

    /**
     * Each hyphen becomes a space, so "A-B" gives "A B".
     */
    fun getFormatRegion(): String {
        return region_full_name.replace("-", " ")
    }
}
