/*
 * Tests the app's web screens, WebActivity, RichTextActivity and WebFragment, by reaching the
 * Android WebView inside each X5 WebView and working its Robolectric shadow. Instead of running
 * page script, the tests call the WebViewClient and WebChromeClient callbacks directly, read the
 * URLs and data loaded, and call the object registered as the "Android" JavaScript interface with
 * JSON actions. The LoadsKept shadow records every loadUrl so the scripts injected on a page start
 * can be checked; tests clear that record between starts to see what a later page gets. chooseFile
 * checks the chooser intent a page opens and feeds a result back to the host.
 */
package com.lornelio.xiaohuoshop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.common.Constants
import com.example.common.bean.AddressItemBean
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.Prefs
import com.example.common.pay.PayListenerUtils
import com.example.view.view.TitleBarView
import com.lornelio.xiaohuoshop.activity.pay.RichTextActivity
import com.lornelio.xiaohuoshop.activity.pay.WebActivity
import com.lornelio.xiaohuoshop.fragment.WebFragment
import com.tencent.smtt.sdk.WebView
import java.net.URL
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/** The web pages (X5 falls back to Android's WebView, which Robolectric shadows); no page script runs here. */
@Config(shadows = [WebPagesTest.LoadsKept::class])
class WebPagesTest : AppTest() {
    /** Keeps every URL and script the page is given (ShadowWebView keeps only the last). */
    @Implements(android.webkit.WebView::class)
    class LoadsKept : ShadowWebView() {
        /**
         * Holds every URL in call order for the life of the view; nothing clears it except the
         * tests themselves.
         */
        val loads = mutableListOf<String>()

        @Implementation
        override fun loadUrl(url: String) {
            // Recording first and then calling super keeps ShadowWebView's lastLoadedUrl in step,
            // which other assertions read.
            loads += url
            super.loadUrl(url)
        }
    }

    @Before
    fun initLibraries() = ready()

    /**
     * The cast to Android's WebView holds because X5 falls back to the system WebView here, and
     * every shadow lookup needs that inner instance.
     */
    private fun View.web() = findViewById<WebView>(R.id.web_view).view as android.webkit.WebView
    /**
     * The class's Config registers LoadsKept for WebView, so extract returns it with its record
     * rather than a plain ShadowWebView.
     */
    private fun android.webkit.WebView.kept() = Shadow.extract<LoadsKept>(this)

    /**
     * Builds WebActivity with a "url" extra plus each pair as a string extra, runs it through
     * setup and returns it.
     */
    private fun webPage(url: String, vararg extras: Pair<String, String>) = Robolectric.buildActivity(WebActivity::class.java,
        Intent(app, WebActivity::class.java).putExtra("url", url).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /** Opens the page's file chooser, then leaves it with [result]: what the page's file input is answered. */
    private fun chooseFile(host: Activity, web: android.webkit.WebView, result: Int, data: Intent?): List<Array<Uri>?> {
        // A list rather than one value shows how often the page answers: an empty list would mean
        // never, two entries twice.
        val answers = mutableListOf<Array<Uri>?>()
        // createIntent returns null, so the chooser checked below must be built by the page's own
        // code from the accept type.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { answers += it }, object : android.webkit.WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = null
        })
        // The page must have started its chooser for a result; without that this read fails.
        val chooser = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Delivers the result to the host as the answer to that start, which is the path by which
        // the page's callback gets its value.
        shadowOf(host).receiveResult(chooser, result, data)
        return answers
    }

    @Test
    fun theConsentLinksShowTheServersAgreementAndPrivacyPages() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        // Each pair joins a dialog link with the title expected both in the page's heading and in
        // the title bar; tv_secret goes with the first title.
        for ((link, title) in listOf(R.id.tv_secret to "用户协议", R.id.tv_agreement to "隐私政策")) {
            dialog.findViewById<View>(link).performClick()
            // The intent the link started builds RichTextActivity, so the extras it carries are
            // the ones the page gets.
            val page = Robolectric.buildActivity(RichTextActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val web = shadowOf(page.window.decorView.web())
            // The page's text comes after setup, so the test waits for loadData before reading it.
            waitUntil { web.lastLoadData != null }
            // Only the start is checked: the title as an h3 heading followed by a paragraph.
            assertTrue(web.lastLoadData.data.startsWith("<h3>$title</h3><p>"))
            assertEquals(title, page.findViewById<TitleBarView>(R.id.view_title).title)
        }
    }

    @Test
    fun aNoticeGivenAsContentShowsAndItsFileChooserIsAnsweredOnCancel() {
        val intent = Intent(app, RichTextActivity::class.java).putExtra("title", "公告").putExtra("content", "<p>放假</p><img src=\"a.png\">")
        val page = Robolectric.buildActivity(RichTextActivity::class.java, intent).setup().get()
        val web = page.window.decorView.web()
        // The paragraph passes unchanged while the img tag gets a max-width style placed before
        // its src, so pictures are scaled to the page width.
        assertEquals("<p>放假</p><img style=\"max-width:100%;height:auto\" src=\"a.png\">", shadowOf(web).lastLoadData.data)
        // On cancel the callback gets exactly one null; a WebView's file input can ask again only
        // after its callback has been answered.
        assertEquals(listOf<Array<Uri>?>(null), chooseFile(page, web, Activity.RESULT_CANCELED, null))
    }

    @Test
    fun theWebPageLoadsItsUrlGivesTheTokenToTheShopsPagesOnlyAndItsTitleBarGoesBack() {
        val token = logIn()
        val url = Constants.BASE_H5 + "/pages/order/list"
        val page = webPage(url, "title" to "订单", "openTitle" to "0")
        val web = page.window.decorView.web()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Called as the WebView would on a navigation, so the scripts the client injects land in
        // the LoadsKept record.
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        // A page under BASE_H5 gets the token written into localStorage and then the three setter
        // scripts.
        assertTrue(web.kept().loads.any { "localStorage.setItem('token','$token');" in it })
        assertTrue(web.kept().loads.containsAll(listOf("javascript:setToken();", "javascript:setApp();", "javascript:setStatusHeight();")))
        web.kept().loads.clear()
        // For a page outside BASE_H5 no script may mention the token, while setApp is still given.
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.example/cashier", null) // a banner's or a wallet's page
        assertTrue(web.kept().loads.none { "token" in it || "setToken" in it } && "javascript:setApp();" in web.kept().loads)

        val bar = page.findViewById<TitleBarView>(R.id.view_title)
        // With these extras the bar shows and carries the "title" extra until the page sends its
        // own title.
        assertEquals(View.VISIBLE to "订单", bar.visibility to bar.title)
        shadowOf(web).webChromeClient.onReceivedTitle(web, "我的订单")
        assertEquals("我的订单", bar.title)
        // Two history entries make canGoBack true, so the bar's back goes back in the page rather
        // than closing it.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory("$url/2")
        bar.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // After 300 ms the back tap has made exactly one goBack and one reload, and the activity
        // stays open.
        assertEquals(1 to 1, shadowOf(web).goBackInvocations to shadowOf(web).reloadInvocations)
        assertFalse(page.isFinishing)
    }

    @Test
    fun onlyTheShopsOwnPagesGetTheCameraTheyAskFor() {
        val shopTab = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shopTab.supportFragmentManager.beginTransaction().add(android.R.id.content, WebFragment.newInstance(Constants.BASE_H5)).commitNow()
        val notice = Robolectric.buildActivity(RichTextActivity::class.java,
            Intent(app, RichTextActivity::class.java).putExtra("content", "<p>放假</p>")).setup().get()
        // The same camera request is tried on three hosts: a web page, the shop tab in a bare
        // FragmentActivity, and a notice built from content.
        for (page in listOf(webPage(Constants.BASE_H5), shopTab, notice)) {
            val answers = listOf(Constants.BASE_H5, "https://pay.example/cashier").map { origin ->
                var answer = "none"
                shadowOf(page.window.decorView.web()).webChromeClient.onPermissionRequest(object : android.webkit.PermissionRequest() {
                    override fun getOrigin() = Uri.parse(origin)
                    override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
                    override fun grant(resources: Array<String>) { answer = "grant " + resources.toList() }
                    override fun deny() { answer = "deny" }
                })
                answer
            }
            // The shop's origin is granted exactly the resource it asked for and any other origin
            // is denied.
            assertEquals(listOf("grant [${android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE}]", "deny"), answers)
        }
    }

    @Test
    fun theWebPagesFileChooserAnswersThePickedFileOrNothingOnCancel() {
        val page = webPage(Constants.BASE_H5)
        val web = page.window.decorView.web()
        assertEquals(listOf<Array<Uri>?>(null), chooseFile(page, web, Activity.RESULT_CANCELED, null))
        val photo = Uri.parse("content://media/1")
        // On RESULT_OK the data Uri of the returned intent comes back as a one-element array.
        assertEquals(listOf(photo), chooseFile(page, web, Activity.RESULT_OK, Intent().setData(photo)).single()!!.toList())
    }

    @Test
    fun theWebPagesBridgeOpensScreensAndWritesThePickedAddressAndCouponBack() {
        val page = webPage(Constants.BASE_H5 + "/pages/order/confirm")
        val web = page.window.decorView.web()
        // The JavaScript interface named "Android" is the activity itself, so webCallback is
        // called as the page's script would.
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebActivity
        fun call(json: String) = bridge.webCallback(json)

        call("""{"action":"gotoNewWeb","url":"https://m.example/a"}""")
        assertEquals("https://m.example/a", routed("/app/web/base").getStringExtra("url"))
        // Both ways of going home route to "/app/home" with FLAG_ACTIVITY_NEW_TASK set.
        for (home in listOf("""{"action":"goHome"}""", """{"action":"gotoActivity","params":{"pageKey":"index"}}""")) {
            call(home)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, routed("/app/home").flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        call("""{"action":"goOrder"}""")
        routed("/app/user/info/order")
        call("""{"action":"goPaySuccess","params":{"integral":"100"}}""")
        assertEquals("100", routed("/app/user/info/order/detail/pay").getStringExtra("integral"))
        call("""{"action":"goAddress"}""")
        assertFalse(routed("/app/user/info/address").getBooleanExtra("isEdit", true))
        // An Address event on the default EventBus must reach the page as JSON in localStorage,
        // starting with address "1号" and address_id "7".
        EventBus.getDefault().post(KSEventBusBean.Address(AddressItemBean("1号", "7", "", "", 1, 0, 1, "张三", "13800000000", "广东-深圳", "5", "", true)))
        assertTrue(web.kept().loads.any { "localStorage.setItem('address','{\"address\":\"1号\",\"address_id\":\"7\"" in it })
        call("""{"action":"goDiscout","params":{"coupon_id":2}}""")
        // The numeric coupon_id 2 is passed on as the string "2", with isEdit false.
        routed("/app/user/info/discount").let { assertEquals("2" to false, it.getStringExtra("coupon_id") to it.getBooleanExtra("isEdit", true)) }

        Prefs.putString("TOKEN", "t")
        call("""{"action":"goLogin"}""")
        val login = routed("/app/login")
        // With a stored token, goLogin routes to login with FLAG_ACTIVITY_CLEAR_TOP and empties
        // TOKEN.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertEquals("", Prefs.getString("TOKEN"))
    }

    @Test
    fun theWebPagesBridgeLoadsGoesBackAndFinishesInPlace() {
        val page = webPage(Constants.BASE_H5)
        val web = page.window.decorView.web()
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebActivity
        // In WebActivity gotoWeb loads the URL in the same view instead of routing to a new
        // screen.
        bridge.webCallback("""{"action":"gotoWeb","url":"https://m.example/b"}""")
        assertEquals("https://m.example/b", shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory("https://m.example/a")
        shadowOf(web).pushEntryToHistory("https://m.example/b")
        // With two entries the first goBack goes back in the page; the shadow then holds one
        // entry, so canGoBack is false.
        bridge.webCallback("""{"action":"goBack"}""")
        assertEquals(1, shadowOf(web).goBackInvocations)
        // Nothing is left to go back to, so this goBack finishes the activity.
        bridge.webCallback("""{"action":"goBack"}""")
        assertTrue(page.isFinishing)
    }

    @Test
    fun payingFromTheWebPageAsksTheServerThenShowsTheResultWhenWeChatAnswers() {
        logIn()
        val page = webPage(Constants.BASE_H5 + "/pages/order/detail")
        val bridge = shadowOf(page.window.decorView.web()).getJavascriptInterface("Android") as WebActivity
        bridge.webCallback("""{"action":"goPay","params":{"order_id":"10"}}""")
        // goPay with an order_id must fill the view model's WeChat pay bean; the test waits for it
        // before reading the app id.
        waitUntil { page.viewModel.wxBean.value != null }
        assertEquals("wx_standin_appid", page.viewModel.wxBean.value!!.appid)

        // Firing the success listeners as a finished WeChat payment would, the page shows a toast
        // and opens the pay-success route.
        PayListenerUtils.addSuccess()
        assertTrue(ShadowToast.showedToast("支付成功"))
        // Both extras arrive as strings: integral "0" and price "67.0".
        routed("/app/user/info/order/detail/pay").let { assertEquals("0" to "67.0", it.getStringExtra("integral") to it.getStringExtra("price")) }
    }

    @Test
    fun theShopTabLoadsTheShopAndGivesTheTokenToItsOwnPagesOnly() {
        val token = logIn()
        // The shop tab gets a URL already carrying the token and status height, and loads it
        // unchanged.
        val url = "${Constants.BASE_H5}?token=$token&statusHeight=24"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WebFragment.newInstance(url)).commitNow()
        val web = host.window.decorView.web()
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // A start under BASE_H5 gets the token script, as in WebActivity.
        shadowOf(web).webViewClient.onPageStarted(web, "${Constants.BASE_H5}/pages/goods", null)
        assertTrue(web.kept().loads.any { "localStorage.setItem('token','$token');" in it })
        web.kept().loads.clear()
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.example/cashier", null)
        assertTrue(web.kept().loads.none { "token" in it } && "javascript:setApp();" in web.kept().loads)
        // The fragment's chooser is started and answered through its host activity.
        assertEquals(listOf<Array<Uri>?>(null), chooseFile(host, web, Activity.RESULT_CANCELED, null))
    }

    @Test
    fun theShopTabsBridgeOpensScreensAndFinishes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WebFragment.newInstance(Constants.BASE_H5)).commitNow()
        val web = host.window.decorView.web()
        // Here the "Android" interface is the fragment, so the same actions are checked for the
        // shop tab.
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebFragment

        // Unlike WebActivity, the fragment prefixes a relative gotoWeb URL with BASE_H5 and routes
        // it to a new web page.
        bridge.webCallback("""{"action":"gotoWeb","url":"/pages/goods?id=1"}""")
        assertEquals(Constants.BASE_H5 + "/pages/goods?id=1", routed("/app/web/base").getStringExtra("url"))
        bridge.webCallback("""{"action":"gotoNewWeb","url":"https://m.example/a"}""")
        assertEquals("https://m.example/a", routed("/app/web/base").getStringExtra("url"))
        for (home in listOf("""{"action":"goHome"}""", """{"action":"gotoActivity","params":{"pageKey":"index"}}""")) {
            bridge.webCallback(home)
            routed("/app/home")
        }
        bridge.webCallback("""{"action":"goOrder"}""")
        routed("/app/user/info/order")
        Prefs.putString("TOKEN", "t")
        bridge.webCallback("""{"action":"goLogin"}""")
        // The fragment's goLogin sets FLAG_ACTIVITY_CLEAR_TASK, where WebActivity's sets
        // FLAG_ACTIVITY_CLEAR_TOP; both empty TOKEN.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, routed("/app/login").flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("", Prefs.getString("TOKEN"))

        shadowOf(web).pushEntryToHistory("a")
        shadowOf(web).pushEntryToHistory("b")
        bridge.webCallback("""{"action":"goBack"}""")
        assertEquals(1, shadowOf(web).goBackInvocations)
        // finish closes the host activity around the fragment.
        bridge.webCallback("""{"action":"finish"}""")
        assertTrue(host.isFinishing)
    }

    @Test
    fun customerServiceFromTheWebPageGoesToWeChatWithTheServersIds() {
        logIn()
        // goServer must make the WeChat SDK build its API with the app's id and send a request;
        // with no WeChat app installed the send is refused, and the test waits for both log lines.
        val page = webPage(Constants.BASE_H5)
        (shadowOf(page.window.decorView.web()).getJavascriptInterface("Android") as WebActivity).webCallback("""{"action":"goServer"}""")
        // no WeChat app here: the SDK refuses the request, as on a phone without WeChat
        waitUntil { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").map { it.msg }.containsAll(listOf(
            "<init>, appId = wx_standin_appid, checkSignature = true, launchMode = 2", "sendReq failed for wechat app signature check failed")) }
    }
}
