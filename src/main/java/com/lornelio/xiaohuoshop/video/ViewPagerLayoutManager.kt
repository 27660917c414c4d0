package com.lornelio.xiaohuoshop.video

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that moves one whole page at a time, like a pager: the pages snap into place, and the listener hears when
 * the first page is laid out, when a page comes to rest and when one leaves the screen.
 */
class ViewPagerLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    private val snapHelper = PagerSnapHelper()
    /**
     * Only one listener is kept. Setting a new one replaces the old.
     */
    private var listener: OnViewPagerListener? = null

    /** The last scroll step: not negative while moving on towards the next page. */
    private var drift = 0

    private val childListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // The only child means a fresh layout (first load or refresh), not a page scrolled in beside another.
            if (childCount == 1) listener?.onInitComplete()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // A drift of 0 counts as moving on, for example a detach before any scroll has
            // happened.
            listener?.onPageRelease(drift >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // The helper makes flings stop on one page. It is detached in onDetachedFromWindow, so it
        // can attach to a RecyclerView again later.
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(childListener)
        snapHelper.attachToRecyclerView(null)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // With no children there is no snap view, so no page is reported.
        val page = snapHelper.findSnapView(this) ?: return
        val position = getPosition(page)
        // With 10 items, position 9 is reported as the bottom.
        listener?.onPageSelected(position, position == itemCount - 1)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // This stores the requested step, not the distance actually consumed. The step is still
        // non-negative when the list moves on towards the next page at its end.
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
