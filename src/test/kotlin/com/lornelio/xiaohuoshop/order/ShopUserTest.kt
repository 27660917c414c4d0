package com.lornelio.xiaohuoshop.order

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.common.ext.Prefs
import com.example.common.util.CCRouter
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.lornelio.xiaohuoshop.AppTest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Base for the order and coupon screens: a logged-in user, ARouter and toasts ready. */
abstract class ShopUserTest : AppTest() {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        CCRouter.init(app)
        ToastUtils.init(app)
        val c = URL(System.getProperty("shop.base.url") + "/api/member.Login/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"account":"13800000000","password":"123456"}""".toByteArray()) }
        val answer = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        Prefs.putString("TOKEN", answer.getAsJsonObject("data").get("ApiToken").asString)
    }

    /** Lets the main looper's clock run (delayed posts, animations), as time passes for a user. */
    fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun View.withText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView
}
