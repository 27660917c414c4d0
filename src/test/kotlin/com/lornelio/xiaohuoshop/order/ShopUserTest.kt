package com.lornelio.xiaohuoshop.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornelio.xiaohuoshop.AppTest
import java.time.Duration
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Base for the order and coupon screens: a logged-in user, ARouter and toasts ready. */
abstract class ShopUserTest : AppTest() {
    @Before
    fun user() {
        logIn()
    }

    /** Lets the main looper's clock run (delayed posts, animations), as time passes for a user. */
    fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Depth-first search for the first TextView whose whole text equals the given string. A
     * partial match does not count, and it returns null when nothing matches.
     */
    fun View.withText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Uses the most recently shown dialog. If no dialog was ever shown, this throws.
     */
    fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView
}
