/*
 * Holds one order's parsed fields and derives display values from them: a points-and-price label,
 * status checks, a button label and the total of price plus shipping.
 */
package com.example.common.bean

data class OrderDetailBean(
    val address_address: String,
    val address_name: String,
    val address_phone: String,
    val address_region_id: Int,
    val coupon_name: String,
    val coupon_receive_id: Int,
    val create_time: String,
    val delete_time: Any,
    val goods_cover_url: String,
    val goods_id: Int,
    val goods_name: String,
    val goods_price: String,
    val goods_specs: String,
    val goods_type: Int,
    val goods_type_name: String,
    val is_delete: Int,
    val member_avatar_url: String,
    val member_id: Int,
    val member_nickname: String,
    val member_phone: String,
    val number: Int,
    val order_id: String,
    val order_sn: String,
    val pay_notify: Any,
    val pay_response: String,
    val pay_time: Any,
    val pay_type: Int,
    val point: Int,
    val price: Float,
    val shipping_price: Float,
    val status: Int,
    val status_name: String,
    val update_time: String,
    val shipping_number: String, //物流单号
    val shipping_company_name: String, //物流公司
) {
    /**
     * 积分与价格的展示文本
     */
    fun getPointAndPrice(): String {
        // Each part is added only when positive, so point 100 and price 9.9 give "100积分+¥9.9", and
        // both zero give an empty string.
        val sb = StringBuilder()
        if (point > 0) sb.append("${point}积分")
        if (point > 0 && price > 0) sb.append("+")
        if (price > 0) sb.append("¥$price")
        return sb.toString()
    }

    /**
     * 订单是否已完成
     */
    fun isFinish(): Boolean {
        // Every status except 2 counts as finished, including the unpaid status 0.
        return status != 2
    }

    /**
     * 是否需要支付
     */
    fun isPay(): Boolean {
        return status == 0
    }

    /**
     * 按钮状态，是否可以支付
     */
    fun isPayString(): String {
        // Follows isPay, so only status 0 gets the pay label.
        return if (isPay()) "待支付" else "联系客服"
    }

    /**
     * 获取总价
     */
    fun totalPrice(): String? {
        // The Float sum is shown as is, so price 10 and shipping 5 give "15.0"; a sum of zero or
        // below gives null.
        return if (price + shipping_price > 0) "${price + shipping_price}" else null
    }
}
