/*
 * Holds the route path strings passed to CCRouter.navigate, grouped under App so that each
 * constant is read as CCRouterTable.App.NAME. Every path is built at compile time from one private
 * /app prefix; for example, LOGIN becomes /app/login.
 */
package com.example.common.util

object CCRouterTable {
    object App {
        /**
         * Keeping the shared prefix private means every path under App starts with /app, which
         * ARouter reads as the route group, and changing it moves every route at once.
         */
        private const val APP = "/app"
        /**
         * Paths are plain strings, so a route resolves only if its exact text matches a registered
         * path; nesting such as /app/home/video under MAIN_HOME's /app/home implies no link
         * between the pages.
         */
        const val LOOK_VIDEO = "$APP/home/video"
        const val REWARD_VIDEO = "$APP/home/reward"
        const val LOOK_LIST_VIDEO = "$APP/home/list_video"
        const val LOGIN = "$APP/login"
        const val REGISTER = "$APP/register"
        const val FORGETCODE = "$APP/forget/get_code"
        const val FORGETNEXT = "$APP/forget/next"
        const val RESETPASSWORD = "$APP/sure/password"
        const val MYINVITE = "$APP/mine/invite"
        const val MAIN_HOME = "$APP/home"
        const val MAIN_BIND_ACTIVITY = "$APP/bind"
        const val MAIN_BIND_LIST_ACTIVITY = "$APP/bind_lists"
        const val OPERATE_PASSWORD = "$APP/operate/password"
        const val OPERATE_PASSWORD_FIRST = "$APP/operate/password/first"
        const val OPERATE_PASSWORD_SECOND = "$APP/operate/password/second"
        const val MY_WALLET = "$APP/my/wallet"
        const val USER_INFO = "$APP/user/info"
        const val USER_INFO_ORDER = "$APP/user/info/order"
        const val USER_INFO_ORDER_DETAIL = "$APP/user/info/order/detail"
        /**
         * Deep chains like this one reach /app/user/info/order/detail/pay; renaming a parent
         * constant does not change its children, since each writes its full suffix.
         */
        const val USER_INFO_ORDER_PAY = "$APP/user/info/order/detail/pay"
        const val USER_INFO_MESSAGE_LIST = "$APP/user/info/messagelist"
        const val USER_INFO_ADDRESS = "$APP/user/info/address"
        const val USER_INFO_ADDRESS_SET = "$APP/user/info/address/set"
        const val USER_INFO_DISCOUNT = "$APP/user/info/discount"
        const val USER_SETTING = "$APP/user/setting"
        const val USER_SETTING_SUGGEST = "$APP/user/setting/suggest"
        const val MARKET_COLLECTION_DETAIL = "$APP/market/collection/detail"
        const val MARKET_COLLECTION_SEARCH = "$APP/market/collection/search"
        const val MARKET_COLLECTION_PAGE = "$APP/market/collection/page"
        const val MARKET_BOX_DETAIL = "$APP/market/box/detail"
        const val BOX_DETAIL = "$APP/box_detail"
        const val ORDER_SURE = "$APP/order_pay_sure"
        const val WEB_BASE = "$APP/web/base"
        const val WEB_RICH = "$APP/web/rich"
        const val MAIN_USER_AUTH = "$APP/main/auth"
        const val MAIN_USER_AUTH_RESULT = "$APP/main/auth/result"
        const val MAIN_USER_MY_AUTH = "$APP/main/auth/my"
        const val CLASSIFY = "$APP/market/classify"
        const val COLLECTION_DETAIL = "$APP/collection_detail"
    }
}
