package com.lornelio.xiaohuoshop.video

/**
 * Page events of [ViewPagerLayoutManager].
 */
interface OnViewPagerListener {
    /** The first page of a freshly laid out list is on screen. */
    fun onInitComplete()

    /** The page at [position] has left the screen; [isNext] when the list moved on towards the next page. */
    fun onPageRelease(isNext: Boolean, position: Int)

    /** The list came to rest on the page at [position]; [isBottom] when it is the last one. */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
