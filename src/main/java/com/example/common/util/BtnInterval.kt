package com.example.common.util

/**
 * Throttles clicks across the whole app with one shared timestamp, so a click anywhere blocks
 * every other caller for the interval.
 */
object BtnInterval {
    var lastClickTime: Long = 0

    private const val FAST_CLICK_DELAY_TIME = 2000 // 2秒内不能重复点击

    /**
     * 判断当前时间是否允许点击
     *
     * @param intervalTime ms
     */
    fun clickLister(intervalTime: Int): Boolean {
        val curClickTime = System.currentTimeMillis()
        // A rejected click leaves lastClickTime untouched: with the last accepted click at 1000
        // and an interval of 2000, a click at 2500 returns false and one at 3000 passes.
        if (curClickTime - lastClickTime < intervalTime) {
            return false
        }
        lastClickTime = System.currentTimeMillis()
        return true
    }

    /**
     * 判断当前时间是否允许点击
     */
    fun clickLister(): Boolean {
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return false
        }
        lastClickTime = System.currentTimeMillis()
        return true
    }
}
