/*
 * Holds one order's goods, member, payment and shipping fields, with helpers that read status,
 * point and price. Status codes 0 to 4 each map to a fixed label, and any other code is logged and
 * gives an empty label.
 */
package com.example.common.bean

import com.example.common.LogUtil

data class OrderListItemBean(
    val create_time: String,
    val goods_cover_url: String,
    val goods_id: Int,
    val goods_name: String,
    val goods_specs: String,
    val goods_type_name: String,
    val member_avatar_url: String,
    val member_id: Int,
    val member_nickname: String,
    val member_phone: String,
    val order_id: Int,
    val order_sn: String,
    val pay_time: Any,
    val point: Int,
    val price: Int,
    val status: Int,
    val status_name: String,
    val think_count: Int,
    val update_time: String,
    val number :Int,
    val shipping_company_name:String,
    val shipping_number:String
    ){
    //积分兑换
    fun isPointAndPrice(): Boolean {
        // True only when both are above zero, so point 100 with price 0 gives false.
        return  point>0&&price>0
    }
    //非已发货状态
    fun isFinish():Boolean{
        // True for every status except 2, unknown codes included.
        return  status!=2
    }
    //是否支付
    fun isPay():Boolean{
        return status==0
    }
    //订单状态文字
    fun isPayString():String{
        return when (status) {
            0 -> "待支付"
            1 -> "已支付"
            2 -> "已发货"
            3 -> "已完成"
            4 -> "已取消"
            else -> {
                LogUtil.e("status = $status")
                ""
            }
        }
    }
}
