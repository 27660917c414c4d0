/*
 * Drives the login, registration, password reset, forgotten password and pay password screens
 * under Robolectric. Tests type into fields and click views by id, then check toasts, the next
 * started screen, Prefs and the users ShopServer recorded. Screens open either directly or by
 * navigating a route and building the activity from the Intent the app started. Before each test,
 * routes and toasts are ready and the click throttle is cleared. Tests that need a logged-in user
 * get a token straight from the API and store it with a minimal user record.
 */
package com.lornelio.xiaohuoshop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.example.common.ext.Prefs
import com.example.common.net.ServiceCreators
import com.example.common.util.BtnInterval
import com.example.common.util.CCRouter
import com.example.common.util.UserInfoUtil
import com.lornelio.xiaohuoshop.activity.login.ForgetPwdNextActivity
import com.lornelio.xiaohuoshop.activity.login.LoginActivity
import com.lornelio.xiaohuoshop.activity.login.OperatePasswordActivity
import com.lornelio.xiaohuoshop.activity.login.RegisterActivity
import com.lornelio.xiaohuoshop.activity.login.ResetPasswordActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** Log in, guest, register, password reset, forgotten password and the pay password, driven through the screens. */
class LoginTest : AppTest() {
    private val phone = "13800000000"

    @Before
    fun init() {
        ready()
        // Clears the shared last-click time, so taps from an earlier test can't make this test's
        // first tap count as too soon.
        BtnInterval.lastClickTime = 0
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(cls, intent).setup().get()
    /**
     * Navigates the route, takes the Intent the app started through the application and builds
     * that activity from it, so the screen receives the route's extras.
     */
    private fun open(route: String) = CCRouter.navigate(route).let { next().let { open(Class.forName(it.component!!.className) as Class<Activity>, it) } }
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun toasted(text: String) = waitUntil { ShadowToast.showedToast(text) }
    /**
     * Runs pending main-thread work first, so a screen start posted by the last tap is seen before
     * asserting that none happened.
     */
    private fun nothingStarted() = shadowOf(Looper.getMainLooper()).idle().let { assertNull(shadowOf(app).nextStartedActivity) }
    private fun serverLogin(password: String) = runBlocking {
        // Sends a hand-written JSON login body for the fixed phone and returns the whole response,
        // so a test can check its code.
        ServiceCreators.service.login("""{"account":"$phone","password":"$password"}""".toRequestBody("application/json".toMediaType()))
    }
    private fun loggedIn() {
        // The keys are written literally, and the user record holds only the mobile number.
        Prefs.putString("TOKEN", serverLogin("123456").data!!.ApiToken)
        Prefs.putString("USERINFO", """{"mobile":"$phone"}""")
    }

    @Test
    fun loggingInStoresTheTokenAndTheUserAndClosesTheForm() {
        val login = open(LoginActivity::class.java)
        login.tap(R.id.tv_login_type) // the hint and the masking change: the password is still what is sent
        assertEquals("请输入验证码", login.findViewById<TextView>(R.id.et_password).hint)
        login.tap(R.id.tv_login_type)
        assertTrue(login.findViewById<TextView>(R.id.et_password).transformationMethod is PasswordTransformationMethod)
        login.type(R.id.et_account, phone)
        login.type(R.id.et_password, "123456")
        // Without this tick the login is refused, as the next test shows.
        login.tap(R.id.img_agree)
        login.tap(R.id.btn_login)

        // The login answers on another thread, so the test waits for the form to finish before
        // looking for MainActivity.
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertTrue(Prefs.getString("TOKEN")!!.isNotEmpty())
        assertEquals(phone, UserInfoUtil.getUserInfo()!!.mobile)
    }

    @Test
    fun loginNeedsTheAgreementAndTheRightPassword() {
        val login = open(LoginActivity::class.java)
        login.type(R.id.et_account, phone)
        login.type(R.id.et_password, "654321")
        login.tap(R.id.btn_login)
        toasted("请勾选用户协议")
        login.tap(R.id.img_agree)
        login.tap(R.id.btn_login)
        toasted("账号或密码错误")
        // After the refusal the stored token is still empty, so nothing from the failed answer was
        // saved.
        assertEquals("", Prefs.getString("TOKEN"))
        assertFalse(login.isFinishing)
    }

    @Test
    fun browsingAsAGuestForgetsTheStoredUserAndStaysOnTheMainScreen() {
        Prefs.putString("USERINFO", """{"mobile":"$phone"}""")
        open(LoginActivity::class.java).tap(R.id.tv_go)
        // Guest mode clears both the stored user and the token to empty strings.
        assertEquals("", Prefs.getString("USERINFO"))
        assertEquals("", Prefs.getString("TOKEN"))
        val main = Robolectric.buildActivity(MainActivity::class.java, routed("/app/home")).setup()
        toasted("请先登录") // Mine's member calls, answered "not logged in"
        nothingStarted()
        main.destroy()
    }

    private fun registerForm(): RegisterActivity {
        open(LoginActivity::class.java).tap(R.id.btn_register)
        val register = open(RegisterActivity::class.java, next())
        // The register screen fetches its captcha when it opens. The test waits for the id before
        // typing, since the answer depends on it.
        waitUntil { register.mCaptchaId.isNotEmpty() }
        register.type(R.id.et_account, "13912345678")
        register.type(R.id.et_password, "secret1")
        register.type(R.id.et_sure_password, "secret1")
        register.type(R.id.et_invite_code, "SHOP88")
        return register
    }

    @Test
    fun registeringWithANewCaptchaLogsTheNewUserIn() {
        val register = registerForm()
        val first = register.mCaptchaId
        // Tapping the image loads a new captcha. Answering the new id checks that the form sends
        // the refreshed captcha, not the first.
        register.tap(R.id.img_code)
        waitUntil { register.mCaptchaId != first }
        register.type(R.id.et_code, ShopServer.captchaAnswer(register.mCaptchaId))
        register.tap(R.id.btn_register)

        waitUntil { Prefs.getString("TOKEN")!!.isNotEmpty() }
        // The server's user record confirms that the typed password was the one sent.
        assertEquals("secret1", ShopServer.user("13912345678")!!["password"])
    }

    @Test
    fun registeringNeedsMatchingPasswordsAndTheCaptchaAnswer() {
        val register = registerForm()
        // The captcha answer here is correct, so only the password mismatch can cause the refusal.
        register.type(R.id.et_sure_password, "secret2")
        register.type(R.id.et_code, ShopServer.captchaAnswer(register.mCaptchaId))
        register.tap(R.id.btn_register)
        toasted("两次密码不一致，请重新输入")
        register.type(R.id.et_sure_password, "secret1")
        register.type(R.id.et_code, "abcd")
        register.tap(R.id.btn_register)
        toasted("图形验证码错误")
        // Neither refused attempt created the user on the server.
        assertNull(ShopServer.user("13912345678"))
    }

    private fun resetForm(): ResetPasswordActivity {
        open(LoginActivity::class.java).tap(R.id.tv_forget_pwd)
        val reset = open(ResetPasswordActivity::class.java, next())
        reset.type(R.id.et_account, phone)
        reset.type(R.id.et_pwd, "newpass1")
        reset.type(R.id.et_sure_pwd, "newpass1")
        return reset
    }

    @Test
    fun resettingThePasswordBySmsCode() {
        val reset = resetForm()
        // The tap sends the SMS. The button then shows its 60-second countdown and stays disabled
        // while it runs.
        reset.tap(R.id.btn_code)
        toasted("发送验证码成功")
        waitUntil { reset.text(R.id.btn_code) == "(重新发送 60s)" }
        assertFalse(reset.findViewById<View>(R.id.btn_code).isEnabled)
        reset.type(R.id.et_code, ShopServer.smsCode(phone))
        reset.tap(R.id.btn_sure)

        waitUntil { reset.findViewById<View>(R.id.ll_dialog).visibility == View.VISIBLE }
        // The success dialog stays up before the form closes. 1.5 seconds of looper time lets the
        // close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(reset.isFinishing)
        // The new password works against the server: the login answers 200.
        assertEquals(200, serverLogin("newpass1").code)
    }

    @Test
    fun aRefusedResetIsToldAndKeepsTheForm() {
        val reset = resetForm()
        reset.type(R.id.et_code, "123456") // no code was sent
        reset.tap(R.id.btn_sure)
        toasted("验证码错误或已失效")
        // A refused code never brings up the success dialog.
        assertEquals(View.GONE, reset.findViewById<View>(R.id.ll_dialog).visibility)
        assertFalse(reset.isFinishing)
    }

    @Test
    fun forgottenPasswordTakesThePhoneThenTheSmsCode() {
        val getCode = open("/app/forget/get_code")
        getCode.type(R.id.et_phone, phone)
        getCode.tap(R.id.btn_get_code)
        toasted("请勾选用户协议")
        getCode.tap(R.id.img_agree)
        getCode.tap(R.id.btn_get_code)
        // With the agreement ticked, the same tap moves on to the SMS code step, which then shows
        // the phone it was given.
        val step2 = next()
        assertEquals(ForgetPwdNextActivity::class.java.name, step2.component!!.className)

        val input = open(ForgetPwdNextActivity::class.java, step2) // the captcha stand-in passes, the SMS goes out
        assertEquals("已发送至+86 $phone", input.text(R.id.tv_phone))
        toasted("发送验证码成功")
        waitUntil { input.text(R.id.tv_code) == "(重新发送 60s)" }
        input.tap(R.id.img_agree)
        // Tapping next with no code typed only toasts, and nothing is started until a code is
        // entered.
        input.tap(R.id.btn_next)
        toasted("请输入验证码")
        input.type(R.id.et_code, ShopServer.smsCode(phone))
        input.tap(R.id.btn_next)
        val step3 = next()
        assertEquals(ResetPasswordActivity::class.java.name, step3.component!!.className)
        val reset = open(ResetPasswordActivity::class.java, step3)
        // The reset screen arrives already filled with the phone and the SMS code from the
        // previous step.
        assertEquals(phone, reset.text(R.id.et_account))
        assertEquals(ShopServer.smsCode(phone), reset.text(R.id.et_code))
        reset.type(R.id.et_pwd, "newpass1")
        reset.type(R.id.et_sure_pwd, "newpass1")
        reset.tap(R.id.btn_sure)
        waitUntil { reset.findViewById<View>(R.id.ll_dialog).visibility == View.VISIBLE }

        val login = open(LoginActivity::class.java)
        login.type(R.id.et_account, phone)
        login.type(R.id.et_password, "newpass1")
        login.tap(R.id.img_agree)
        login.tap(R.id.btn_login)
        // The new password logs in and reaches MainActivity, which ends the forgotten password
        // path.
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun theCurrentPayPasswordLeadsToTheNewPasswordStep() {
        loggedIn()
        val pwd = open("/app/operate/more/password")
        pwd.type(R.id.pet_pwd, "111111")
        // A wrong six-digit pay password is checked as soon as it is typed, with no submit tap,
        // and starts nothing.
        toasted("交易密码错误")
        nothingStarted()
        pwd.type(R.id.pet_pwd, "123456")
        val step2 = next()
        assertEquals(OperatePasswordActivity::class.java.name, step2.component!!.className)
        // The new-password step is started with a six-digit "code" extra.
        assertTrue(step2.getStringExtra("code")!!.matches(Regex("\\d{6}")))
    }

    @Test
    fun settingThePayPasswordBySmsCode() {
        loggedIn()
        val first = open("/app/operate/password")
        assertEquals(phone, first.text(R.id.tv_phone))
        first.tap(R.id.tv_code)
        toasted("发送验证码成功")
        waitUntil { first.text(R.id.tv_code) == "(重新发送 60s)" }
        first.type(R.id.et_code, ShopServer.smsCode(phone))
        assertTrue(first.findViewById<View>(R.id.tv_sure).isEnabled)
        first.tap(R.id.tv_sure)

        val second = open(OperatePasswordActivity::class.java, next())
        second.type(R.id.et_pwd, "654321")
        // Passwords that differ in the last digit are refused. The server's pay_password is
        // checked only after the matching pair is sent.
        second.type(R.id.et_sure_pwd, "654322")
        second.tap(R.id.tv_sure)
        toasted("密码不一致，请重新输入")
        second.type(R.id.et_sure_pwd, "654321")
        assertTrue(second.findViewById<View>(R.id.tv_sure).isEnabled)
        second.tap(R.id.tv_sure)
        toasted("操作成功")
        assertEquals("654321", ShopServer.user(phone)!!["pay_password"])
    }
}
