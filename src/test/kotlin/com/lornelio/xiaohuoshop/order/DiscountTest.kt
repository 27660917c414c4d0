/*
 * Tests the coupon screen, a DiscountActivity with one DiscountFragment per status tab, as a shop
 * user, and the picking of a coupon for checkout. coupons opens the screen, switches tabs by
 * clicking a label in the magic indicator, and picks the fragment whose status argument matches
 * the tab index. A picked coupon is posted on EventBus as KSEventBusBean.DisCount, and the
 * Checkout subscriber keeps it.
 */
package com.lornelio.xiaohuoshop.order

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.bean.DiscountItemBean
import com.example.common.bean.KSEventBusBean
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.activity.order.DiscountActivity
import com.lornelio.xiaohuoshop.activity.order.DiscountFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class DiscountTest : ShopUserTest() {
    /**
     * Subscriber that keeps the coupon from the last DisCount event it receives.
     */
    class Checkout {
        var coupon: DiscountItemBean? = null

        @Subscribe
        fun onPicked(event: KSEventBusBean.DisCount) {
            coupon = event.bean
        }
    }

    private fun coupons(intent: Intent, tab: Int): Pair<DiscountActivity, DiscountFragment> {
        val activity = Robolectric.buildActivity(DiscountActivity::class.java, intent).setup().get()
        // Tab 0 is shown on launch; the other tabs are selected by clicking their label.
        if (tab > 0) activity.findViewById<View>(R.id.magic).withText(listOf("未使用", "已使用", "已过期")[tab])!!.performClick()
        idle()
        // The status argument is the tab index as a string, so tab 2 matches "2".
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DiscountFragment>()
            .first { it.arguments!!.getString("status") == "$tab" }
        // Rows load asynchronously, and the second idle lets the RecyclerView lay them out so row
        // views exist.
        waitUntil { page.adapter.data.isNotEmpty() }
        idle()
        return activity to page
    }

    private fun DiscountFragment.row(i: Int) = getRecyclerView().findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun listsMyCouponsByStatus() {
        val (_, unused) = coupons(Intent(app, DiscountActivity::class.java), 0)
        assertEquals(listOf("新人专享券", "满100减10"), unused.adapter.data.map { it.coupon_name })
        assertNotNull(unused.row(1).withText("10"))
        assertNotNull(unused.row(1).withText("2024.05.01-2099.12.31"))
        // looking at them from "mine", there is nothing to use a coupon on
        assertFalse(unused.row(1).findViewById<View>(R.id.tv_use).isEnabled)

        val (_, expired) = coupons(Intent(app, DiscountActivity::class.java), 2)
        assertEquals(listOf("五一特惠券"), expired.adapter.data.map { it.coupon_name })
        // An expired coupon's button reads "已过期" and is disabled.
        assertEquals("已过期", expired.row(0).text(R.id.tv_use))
        assertFalse(expired.row(0).findViewById<View>(R.id.tv_use).isEnabled)

        // the list reuses that row for a usable coupon
        val row = expired.getRecyclerView().findViewHolderForAdapterPosition(0) as BaseViewHolder
        expired.adapter.setNewData(listOf(expired.adapter.data[0], unused.adapter.data[0]))
        expired.adapter.onBindViewHolder(row, 1)
        assertEquals("立即使用", row.itemView.text(R.id.tv_use))
    }

    @Test
    fun picksACouponForTheCheckout() {
        val checkout = Checkout()
        EventBus.getDefault().register(checkout)
        try {
            // With these extras the screen is in picking mode and lists just the coupon with
            // receive_id 1.
            val intent = Intent(app, DiscountActivity::class.java).putExtra("coupon_id", "1").putExtra("isEdit", false)
            val (activity, unused) = coupons(intent, 0)
            assertEquals(listOf(1), unused.adapter.data.map { it.receive_id })
            // Tapping tv_use posts the coupon on EventBus and finishes the screen.
            unused.row(0).findViewById<View>(R.id.tv_use).performClick()
            assertEquals("满100减10", checkout.coupon!!.coupon_name)
            assertTrue(activity.isFinishing)
        } finally {
            // Unregistering in finally keeps the subscriber from staying on the default bus after
            // the test, even when an assertion fails.
            EventBus.getDefault().unregister(checkout)
        }
    }
}
