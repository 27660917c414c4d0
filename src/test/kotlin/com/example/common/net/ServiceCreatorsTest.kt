/*
 * Calls the app's API service directly against the ShopServer that AppTest starts and resets. It
 * covers registration with a captcha, login and the stored token, order paging, the answers for a
 * missing or unknown token, and BaseViewModel's request helpers. Request bodies are built from
 * key-value pairs through the view model's unEncodeData. The token is put into Prefs, and the
 * later calls in each test pick it up from there.
 */
package com.example.common.net

import android.os.Looper
import com.example.common.Constants
import com.example.common.base.BaseViewModel
import com.example.common.ext.Prefs
import com.lornelio.xiaohuoshop.AppTest
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

class ServiceCreatorsTest : AppTest() {
    private val service = ServiceCreators.service
    private val model = BaseViewModel<Any>()
    private fun body(vararg pairs: Pair<String, Any>) = model.unEncodeData(JSONObject(pairs.toMap()))

    @Test
    fun registerLogInAndReadTheUserWithTheStoredToken() = runBlocking {
        val captcha = service.getImgCode().data!!
        val wrong = service.register(body("phone" to "13900000009", "password" to "pw1234", "captcha_code" to "x",
            "invite_code" to "SHOP88", "captcha_id" to captcha["captcha_id"]!!))
        // A wrong captcha answer is refused first. The correct answer is then sent with the same
        // captcha id, which must still be accepted.
        assertEquals(false, wrong.isSuccess)
        val registered = service.register(body("phone" to "13900000009", "password" to "pw1234",
            "captcha_code" to ShopServer.captchaAnswer(captcha["captcha_id"])!!, "invite_code" to "SHOP88",
            "captcha_id" to captcha["captcha_id"]!!))
        assertTrue(registered.isSuccess)

        assertEquals(false, service.login(body("account" to "13900000009", "password" to "wrong1")).isSuccess)
        val login = service.login(body("account" to "13900000009", "password" to "pw1234"))
        // Once the token is stored, getUserInfo answers for the newly registered mobile.
        Prefs.putString(Constants.TOKEN, login.data!!.ApiToken)
        assertEquals("13900000009", service.getUserInfo().data!!["mobile"])
    }

    @Test
    fun ordersComePageByPage() = runBlocking {
        Prefs.putString(Constants.TOKEN, service.login(body("account" to "13800000000", "password" to "123456")).data!!.ApiToken)
        val first = service.getOrderList(body("page" to 1, "limit" to 10, "status" to -1)).data!!
        val second = service.getOrderList(body("page" to 2, "limit" to 10, "status" to -1)).data!!
        assertEquals(10, first.list.size)
        // The second page holds whatever the first did not, so a count of 14 expects 4 orders on
        // page two. No order id may appear on both pages.
        assertEquals(first.count - 10, second.list.size)
        assertTrue(second.list.none { order -> first.list.any { it.order_id == order.order_id } })
    }

    @Test
    fun withoutATokenTheServerAnswers403AndWithAnUnknownOne401() = runBlocking {
        // With an empty token the answer code, read as text, must equal the app's NO_LOGIN
        // constant.
        Prefs.putString(Constants.TOKEN, "")
        assertEquals(Constants.NO_LOGIN, service.getUserInfo().code.toString())
        Prefs.putString(Constants.TOKEN, "unknown")
        assertEquals(401, service.getUserInfo().code)
    }

    @Test
    fun aRequestThatThrowsHidesItsLoadingAndApiCallHandsBackTheAnswer() = runBlocking {
        assertNull(model.handleRequest<Any> { throw IOException("timeout") })
        shadowOf(Looper.getMainLooper()).idle()
        // handleRequest absorbs the thrown exception and returns null. Idling the main looper lets
        // its loading update land, which must be 2.
        assertEquals(2, model.loading.value)
        Prefs.putString(Constants.TOKEN, "")
        assertEquals(Constants.NO_LOGIN, model.apiCall({ service.getUserInfo() }).code.toString())
    }
}
