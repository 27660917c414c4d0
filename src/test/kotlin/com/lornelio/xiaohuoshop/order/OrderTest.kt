/*
 * Tests the order list, order detail and payment result screens as a shop user, including how
 * payment answers are handled. OrderActivity holds one OrderFragment per tab, keyed by a status
 * argument; orders opens the screen, switches tab and waits for that page's first load. A payment
 * is answered by building WXPayEntryActivity and calling onResp with an errCode, and a success
 * then starts OrderPayResult, whose intent payResult takes from the queue of started activities.
 * Lists, dialogs and toasts update asynchronously, so the tests alternate waitUntil with idle to
 * let the layout catch up.
 */
package com.lornelio.xiaohuoshop.order

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.activity.order.OrderActivity
import com.lornelio.xiaohuoshop.activity.order.OrderDetailActivity
import com.lornelio.xiaohuoshop.activity.order.OrderFragment
import com.lornelio.xiaohuoshop.activity.order.OrderPayResult
import com.lornelio.xiaohuoshop.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class OrderTest : ShopUserTest() {
    /**
     * Maps the tab index to the fragment's status argument: tab 0 is -1, tab 1 is 2 and tab 2 is
     * 3.
     */
    private fun OrderActivity.page(i: Int) = supportFragmentManager.fragments.filterIsInstance<OrderFragment>()
        .first { it.arguments!!.getInt("status") == listOf(-1, 2, 3)[i] }

    /**
     * Throws if row i has no view holder yet, so call it after the list is laid out.
     */
    private fun OrderFragment.row(i: Int) = getRecyclerView().findViewHolderForAdapterPosition(i)!!.itemView

    private fun orders(tab: Int): Pair<OrderActivity, OrderFragment> {
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        if (tab > 0) activity.findViewById<View>(R.id.magic).withText(listOf("全部", "待收货", "已完成")[tab])!!.performClick()
        idle()
        val page = activity.page(tab)
        waitUntil { page.adapter.data.isNotEmpty() }
        idle()
        return activity to page
    }

    private fun payResult(): Intent {
        // The result page is started later; peeking leaves the intent queued for the
        // nextStartedActivity call that takes it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.also { assertEquals(OrderPayResult::class.java.name, it.component!!.className) }
    }

    /**
     * The tests answer 0 for success, -1 for failure and -2 for cancel, as the toasts in
     * paysFromTheDetailAfterACancelAndAFailure show.
     */
    private fun answerPay(errCode: Int) =
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().also { it.errCode = errCode })

    @Test
    fun listsOrdersByStatusTabPageByPageAndPullToRefresh() {
        val (activity, all) = orders(0)
        // The first page holds ten orders, ids 12 down to 3.
        assertEquals((12 downTo 3).toList(), all.adapter.data.map { it.order_id })
        assertNotNull(all.row(0).withText("订单号：SO202405120012"))
        // Row 1 is a mixed order priced in points plus cash.
        assertNotNull(all.row(1).withText("200积分+¥179"))
        all.row(0).performClick()
        // Tapping a row opens the detail with that row's order id.
        assertEquals(12, shadowOf(app).nextStartedActivity.getIntExtra("orderId", 0))
        all.getSwipeRefreshLayout().autoLoadMore()
        // Load-more appends the two remaining orders for 12 in all; refreshing then returns to
        // page 1 with ten.
        waitUntil { all.adapter.data.size == 12 }
        idle()
        all.getSwipeRefreshLayout().autoRefresh()
        idle()
        waitUntil { all.page == 1 && all.adapter.data.size == 10 }

        activity.findViewById<View>(R.id.magic).withText("待收货")!!.performClick()
        idle()
        val toReceive = activity.page(1)
        // The 待收货 tab lists orders 9, 8 and 7; their rows show the confirm button and hide
        // tv_custom.
        waitUntil { toReceive.adapter.data.size == 3 }
        idle()
        assertEquals(listOf(9, 8, 7), toReceive.adapter.data.map { it.order_id })
        assertEquals(View.VISIBLE, toReceive.row(0).findViewById<View>(R.id.tv_sure).visibility)
        assertEquals(View.GONE, toReceive.row(0).findViewById<View>(R.id.tv_custom).visibility)
    }

    @Test
    fun looksAtLogisticsAndConfirmsReceiptFromTheList() {
        val (_, toReceive) = orders(1)
        // tv_look opens the logistics dialog for that order.
        toReceive.row(0).findViewById<View>(R.id.tv_look).performClick()
        assertEquals("物流公司: 圆通速递", dialogView().text(R.id.tv_logistics_name))
        assertEquals("快递单号: YT3000000009", dialogView().text(R.id.tv_logistics_number))
        dialogView().findViewById<View>(R.id.tv_sure).performClick()

        // Confirming receipt asks in a dialog first; after success the order leaves the list,
        // leaving 8 and 7.
        toReceive.row(0).findViewById<View>(R.id.tv_sure).performClick()
        dialogView().findViewById<View>(R.id.tv_sure).performClick()
        waitUntil { toast() == "确认收货成功" }
        waitUntil { toReceive.adapter.data.map { it.order_id } == listOf(8, 7) }
    }

    @Test
    fun paysAnUnpaidOrderFromTheListAndShowsTheResult() {
        val (_, all) = orders(0)
        // Row 1 is order 11, which is still unpaid.
        assertEquals(11, all.adapter.data[1].order_id)
        all.row(1).findViewById<View>(R.id.tv_custom).performClick()
        // The payment parameters arrive in wxBean, and no result page is started until a payment
        // answer comes back.
        waitUntil { all.viewModel.wxBean.value != null }
        idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
        answerPay(0)
        waitUntil { toast() == "支付成功" }
        payResult().let {
            // A success passes on 200 points and 179.0 as the price, the two parts of the order's
            // "200积分+¥179".
            assertEquals("200", it.getStringExtra("integral"))
            assertEquals("179.0", it.getStringExtra("price"))
        }
        // a points-only order passes no price on
        all.viewModel.getMethodOrderDetail(8)
        payResult().let {
            assertEquals("500", it.getStringExtra("integral"))
            assertFalse(it.hasExtra("price"))
        }
    }

    @Test
    fun showsTheDetailLooksAtLogisticsAndConfirmsReceipt() {
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("orderId", 7)
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitUntil { root.withText("保温杯") != null }
        idle()
        // Each text is passed as the assertion message, so a failure names the text that is
        // missing.
        for (text in listOf("x3", "¥177.0", "SO202405070007", "已发货", "联系客服")) assertTrue(text, root.withText(text) != null)

        activity.findViewById<View>(R.id.tv_logistics).performClick()
        assertEquals("快递单号: SF1000000007", dialogView().text(R.id.tv_logistics_number))
        dialogView().findViewById<View>(R.id.tv_sure).performClick()
        // Confirming receipt from the detail finishes the screen after success.
        activity.findViewById<View>(R.id.tv_sure).performClick()
        dialogView().findViewById<View>(R.id.tv_sure).performClick()
        waitUntil { toast() == "确认收货成功" }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownOrderShowsTheServersAnswerAndItsButtonsDoNothing() {
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("orderId", 99)
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // Order 99 is unknown, so the server's message is toasted and the two buttons afterwards
        // open no dialog.
        waitUntil { toast() == "订单不存在" }
        activity.findViewById<View>(R.id.tv_logistics).performClick()
        activity.findViewById<View>(R.id.tv_custom).performClick()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun paysFromTheDetailAfterACancelAndAFailure() {
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("orderId", 10)
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.withText("待支付") != null }
        // Each pass taps pay, waits for a wxBean different from the previous one so it cannot be
        // fooled by a stale value, answers with the code and waits for the matching toast; cancel
        // and failure leave the page open for the next try.
        for ((code, text) in listOf(-2 to "支付取消", -1 to "支付失败", 0 to "支付成功")) {
            val before = activity.viewModel.wxBean.value
            activity.findViewById<View>(R.id.tv_custom).performClick()
            waitUntil { activity.viewModel.wxBean.value.let { it != null && it !== before } }
            answerPay(code)
            waitUntil { toast() == text }
        }
        // Three toasts in total, one for each answer.
        assertEquals(3, ShadowToast.shownToastCount())
        payResult().let {
            // This cash-only order passes on 0 points and 67.0 as the price.
            assertEquals("0", it.getStringExtra("integral"))
            assertEquals("67.0", it.getStringExtra("price"))
        }
    }

    @Test
    fun theResultPageShowsPointsOrPriceAndLeadsHomeOrToTheOrders() {
        // With only integral given, the points block shows and the price is hidden.
        val points = Robolectric.buildActivity(OrderPayResult::class.java,
            Intent(app, OrderPayResult::class.java).putExtra("integral", "500")).setup().get()
        assertEquals(View.VISIBLE, points.findViewById<View>(R.id.ll_integral).visibility)
        assertEquals("500", points.window.decorView.text(R.id.tv_integral))
        assertEquals(View.GONE, points.findViewById<View>(R.id.tv_price).visibility)

        val price = Robolectric.buildActivity(OrderPayResult::class.java,
            Intent(app, OrderPayResult::class.java).putExtra("price", "67.0")).setup().get()
        val tvPrice = price.findViewById<TextView>(R.id.tv_price)
        assertEquals("¥ 67.0", tvPrice.text.toString())
        // Over the first six characters, all of "¥ 67.0", there must be exactly one colour span,
        // in the primary colour.
        val colour = (tvPrice.text as Spanned).getSpans(0, 6, ForegroundColorSpan::class.java)
        assertEquals(app.getColor(R.color.color_primary), colour.single().foregroundColor)

        price.findViewById<View>(R.id.tv_order).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, next.component!!.className)
        // The flags are masked so that other flags on the intent do not matter, and both CLEAR_TOP
        // and NEW_TASK must be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        price.findViewById<View>(R.id.tv_home).performClick()
        idle()
        val home = shadowOf(app).nextStartedActivity
        // MainActivity is compared by class name.
        assertEquals("com.lornelio.xiaohuoshop.MainActivity", home.component!!.className)
    }
}
