/*
 * Wires a MagicIndicator tab strip to a ViewPager2 in both directions. A CommonNavigator builds
 * one title view per item, and a tap sets the pager's page. A page callback tells the indicator
 * which tab to highlight, and the indicator in turn calls the titles' onSelected and onDeselected.
 */
package com.example.common.util

import android.content.Context
import android.graphics.Typeface
import androidx.viewpager2.widget.ViewPager2
import com.example.common.bean.IndicatorTypeBean
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

object TabUtil {
    /**
     * Shows the names of [list] as tabs in [magic], the selected one larger and bold; tapping a tab
     * turns [vp] to its page and turning the page selects its tab.
     */
    fun scaleOrder(
        context: Context,
        magic: MagicIndicator,
        vp: ViewPager2,
        list: List<IndicatorTypeBean>,
        isAdjustMode: Boolean,
        normalColor: Int,
        selectColor: Int
    ) {
        val navigator = CommonNavigator(context)
        // In adjust mode the tabs share the indicator's width instead of scrolling.
        navigator.setAdjustMode(isAdjustMode)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount() = list.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ScaleTitleView(context).apply {
                    text = list[index].name
                    textSize = 15f
                    setNormalColor(normalColor)
                    setSelectedColor(selectColor)
                    // Setting currentItem fires onPageSelected below, and that callback is what
                    // moves the highlight.
                    setOnClickListener { vp.currentItem = index }
                }
        })
        magic.navigator = navigator
        // Only onPageSelected is forwarded, so the highlight jumps between tabs rather than
        // following the scroll offset.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = magic.onPageSelected(position)
        })
    }

    /**
     * A selected title is drawn bold and 15% larger; views scale around their centre by default,
     * so neighbouring tabs are not pushed aside.
     */
    private class ScaleTitleView(context: Context) : SimplePagerTitleView(context) {
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            typeface = Typeface.DEFAULT_BOLD
            scaleX = 1.15f
            scaleY = 1.15f
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            typeface = Typeface.DEFAULT
            scaleX = 1f
            scaleY = 1f
        }
    }
}
