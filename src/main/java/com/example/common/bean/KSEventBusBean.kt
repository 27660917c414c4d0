/*
 * Declares event marker types extending EventBusBean, some carrying a payload such as an address,
 * discount, sort value or advertising bean.
 */
package com.example.common.bean

/**
 * Nested classes extend EventBusBean directly rather than this open class, so none of them is a
 * KSEventBusBean instance.
 */
open class KSEventBusBean : EventBusBean() {
    //选择地址
    class Address(var bean: AddressItemBean) : EventBusBean()

    //确认优惠券
    class DisCount(var bean: DiscountItemBean) : EventBusBean()

    //更改主控界面发现
    class MainControlFind : EventBusBean()

    //选中物品分类
    class Classify : EventBusBean()

    //首页关注点击
    class HomeCollectionEvent : EventBusBean()

    //市场关注点击
    class MarketCollectionSort(var sort:Int) : EventBusBean()

    // 弹窗关闭回头
    data class DisMissWindow(var data:String = "") : EventBusBean()

    // 提交的广告
    class Advertising(var advertising: AdvertisingBean) : EventBusBean()

    //地址列表更新--->>地址列表更新列表
    class AddressList : EventBusBean()

    //个人中心修复用户
    class UserInfoEvent : EventBusBean()

    //订单列表中的订单
    class OrderEvent : EventBusBean()

    //积分情况
    class IntegralSituation : EventBusBean()

}
