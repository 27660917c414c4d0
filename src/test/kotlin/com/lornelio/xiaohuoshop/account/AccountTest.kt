package com.lornelio.xiaohuoshop.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import com.lornelio.xiaohuoshop.AppTest
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Before
import org.robolectric.Robolectric

/** The account screens, opened by the seed user after logging in through the server. */
abstract class AccountTest : AppTest() {
    @Before
    fun user() {
        logIn(PHONE)
        // the photo picker ignores a second opening within 0.8 s; the clock starts over in each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /**
     * Boolean extras go in as booleans and every other value goes in as its toString(), so screens
     * read ids and names with getStringExtra.
     */
    fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, Any>): T =
        Robolectric.buildActivity(cls, Intent(app, cls).apply {
            extras.forEach { (k, v) -> if (v is Boolean) putExtra(k, v) else putExtra(k, v.toString()) }
        }).setup().get()

    /** A small picture file, as the photo picker hands back. */
    fun photo(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Lays the list out and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates its rows only during layout, so it is measured and laid out at a
        // fixed 1080 by 4000 first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // childCount counts only the rows that fit in that layout, not every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        /**
         * The seed user's phone, used both to log in and to look the user up on ShopServer.
         */
        const val PHONE = "13800000000"
    }
}
