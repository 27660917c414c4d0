package com.lornelio.xiaohuoshop

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.example.common.Constants
import com.example.common.base.BaseViewModel
import com.example.common.ext.Prefs
import com.example.common.net.ServiceCreators
import com.example.common.util.CCRouter
import com.hjq.toast.ToastUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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
            // Set in @BeforeClass, so the URL is in place before the first test builds the app;
            // set later, it would be ignored.
            System.setProperty("shop.base.url", ShopServer.start())
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetServer() = ShopServer.reset()

    /** The SMS countdowns tick on a thread of the test's own, which ends with it: a later tick would lay out a gone screen. */
    private val countdowns = Executors.newSingleThreadScheduledExecutor()

    @Before
    fun countdownsOnTheTestsThread() = RxJavaPlugins.setComputationSchedulerHandler { Schedulers.from(countdowns) }

    @After
    fun endCountdowns() {
        // shutdownNow drops any pending tick before the schedulers go back to their defaults.
        countdowns.shutdownNow()
        RxJavaPlugins.reset()
    }

    /** A request still under way, or waiting for a free connection, would reach the server after the next test's reset and, refused for its old token, log that test out. */
    @After
    fun endRequests() {
        val dispatcher = ServiceCreators.httpClient.dispatcher
        // Waits at most 5 s, polling every 20 ms; a call still open after that is left running,
        // and the test ends anyway.
        val end = System.currentTimeMillis() + 5_000
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @After
    fun resetRouter() {
        try {
            // destroy throws InitException when ARouter was never initialised, as in tests that
            // never call ready(); that case is ignored.
            ARouter.getInstance().destroy()
        } catch (notStarted: InitException) {
        }
    }

    /** The app as it runs once the user has agreed to the terms: routes and toasts work. */
    fun ready() {
        CCRouter.init(app)
        ToastUtils.init(app)
    }

    /** Logs in through the API as the seed user (or another) and stores the token as the login screen does. */
    fun logIn(phone: String = "13800000000", password: String = "123456"): String = runBlocking {
        ready()
        val body = BaseViewModel<Any>().unEncodeData(JSONObject().put("account", phone).put("password", password))
        ServiceCreators.service.login(body).data!!.ApiToken.also { Prefs.putString(Constants.TOKEN, it) }
    }

    /** The next screen the app starts (ARouter starts screens through the application). */
    fun next(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is caught the moment it
        // appears.
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** The next screen the app starts, which must be the one of the route. */
    fun routed(path: String): Intent = next().also {
        // The route is resolved to its destination class through LogisticsCenter.completion and
        // compared with the component that was started.
        assertEquals(ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination.name, it.component!!.className)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    fun waitUntil(condition: () -> Boolean) {
        // Allows 10 s. The looper is idled before each check so that main-thread posts land, and a
        // timeout fails the test through check.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }
}
