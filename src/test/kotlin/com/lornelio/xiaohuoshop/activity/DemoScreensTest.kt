/*
 * Checks the demo screens that exercise the list and lifecycle helpers: a bound list with
 * pull-to-refresh and load-more, a base list screen that shows its page number, a large adapter
 * demo, and coroutines tied to a screen's life. Refresh and load-more complete on the main looper,
 * so the tests advance it by a fixed time with idleFor instead of waiting on a condition.
 */
package com.lornelio.xiaohuoshop.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xiaohuoshop.AppTest
import com.lornelio.xiaohuoshop.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DemoScreensTest : AppTest() {
    /**
     * Reads the text of one child of a visible row; it expects each row to be a ViewGroup whose
     * child at index view is a TextView, and throws ClassCastException otherwise.
     */
    private fun RecyclerView.rowText(row: Int, view: Int) =
        ((getChildAt(row) as android.view.ViewGroup).getChildAt(view) as TextView).text.toString()

    @Test
    fun theBoundListShowsAPageReloadsItAndAppendsTheNextOne() {
        val activity = Robolectric.buildActivity(TestBindActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rl)
        // A page holds 11 items: a refresh replaces them, so the count stays 11, and load-more
        // appends a second page for 22.
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals("李四0", list.rowText(0, 0))
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        refresh.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(11, list.adapter!!.itemCount)
        refresh.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(22, list.adapter!!.itemCount)
    }

    @Test
    fun aScreensCoroutinesEndWhenItCloses() {
        val screen = Robolectric.buildActivity(TestBindActivity::class.java).setup()
        // The activity serves as the coroutine scope; the job sits in a one-minute delay, so it
        // can end here only by being cancelled.
        val job = screen.get().launch { delay(60_000) }
        // Destroying the screen cancels its scope and with it the job.
        screen.pause().stop().destroy()
        assertTrue(job.isCancelled)
    }

    @Test
    fun theBaseListScreenAppendsPagesAndShowsThePage() {
        val activity = Robolectric.buildActivity(TestBindListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rl_view)
        assertEquals("当前第1页", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // Lets the first page settle before load-more is triggered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_view).autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("当前第2页", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(22, list.adapter!!.itemCount)
    }

    @Test
    fun theAdapterDemoBindsItsRowsAndOpensTheDialog() {
        val activity = Robolectric.buildActivity(BindAdapterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // The adapter demo binds 5000 rows; row 0 shows the name and the number 10 in its first
        // two children.
        assertEquals(5000, list.adapter!!.itemCount)
        assertEquals("张三0", list.rowText(0, 0))
        assertEquals("10", list.rowText(0, 1))
        activity.findViewById<TextView>(R.id.btn_refresh).performClick()
        assertEquals(DialogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
