package com.lornelio.xiaohuoshop.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import com.lornelio.xiaohuoshop.R

/**
 * The app's video player: JiaoZi's standard player drawn from the app's own layout, custom_layout_std, which holds
 * the player's views under JiaoZi's ids.
 */
class CustomVideo : JzvdStd {
    /**
     * The constructor with attrs is the one used when the player is inflated from XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.custom_layout_std
}
