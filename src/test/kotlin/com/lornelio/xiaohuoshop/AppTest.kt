package com.lornelio.xiaohuoshop

import android.os.Looper
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Runs the app under Robolectric against the backend stand-in, which starts once per JVM (the app's base URL is
 * read once) and goes back to its seed before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("shop.base.url", ShopServer.start())
        }
    }

    @Before
    fun resetServer() = ShopServer.reset()

    @After
    fun resetRouter() {
        try {
            ARouter.getInstance().destroy()
        } catch (notStarted: InitException) {
        }
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }
}
