/*
 * One discount record whose two helpers turn its stored date-time and price strings into display
 * text.
 */
package com.example.common.bean

data class DiscountItemBean(
    val coupon_id: Int,
    val coupon_name: String,
    val create_time: String,
    val member_id: Int,
    val nickname: String,
    val phone: String,
    val receive_id: Int,
    val status: Int,
    val status_name: String,
    val think_count: Int,
    val update_time: String,
    val use_time: String,
    val coupon_price: String?,
    val coupon_expired_time: String
) {
    /**
     * 格式化时间
     */
    fun getFormatDate(): String {
        //首先去除时分秒
        return create_time.split(" ")[0].replace("-", ".") +
                "-" + coupon_expired_time.split(" ")[0].replace("-", ".")
    }

    /**
     * 格式化价格
     */
    fun getFormatPrice(): String {
        // Stays "0" when coupon_price is null or empty.
        var price = "0"
        if (!coupon_price.isNullOrEmpty())
            // Parses as a double, then truncates toward zero, so "12.90" gives "12"; a non-numeric
            // string throws NumberFormatException.
            price = coupon_price.toDouble().toInt().toString()
        return price
    }
}
