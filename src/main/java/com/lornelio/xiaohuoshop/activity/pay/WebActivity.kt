/*
 * Hosts web pages in a Tencent SDK WebView and links them to native screens, payment and file
 * picking. On each page start, webViewClient defines and runs JavaScript functions that write the
 * token (same-origin pages only), an app flag and the status-bar height into localStorage. Pages
 * call back through webCallback, exposed as Android, with a JSON action that routes, navigates or
 * starts payment. goPay stores mOrderId and asks WebModel for wxpay data. observeViewModel then
 * pays, and on success fetches the order detail, whose arrival opens the payment result screen.
 * Chooser requests wait in valueCallback for onActivityResult, and EventBus address and coupon
 * events are written back into localStorage.
 */
package com.lornelio.xiaohuoshop.activity.pay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityWebBinding
import com.lornelio.xiaohuoshop.model.WebModel
import com.example.common.Constants
import com.example.common.LogUtil
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.Prefs
import com.example.common.ext.observe
import com.example.common.pay.CashCollectionBean
import com.example.common.pay.PayListenerUtils
import com.example.common.pay.PayResultListener
import com.example.common.pay.PayUtils
import com.example.common.pay.WxpayCollectionBean
import com.example.common.ui.BaseActivity
import com.example.common.ui.kotlin.gone
import com.example.common.ui.kotlin.visible
import com.example.common.util.CCRouter
import com.example.common.util.DeviceUtil
import com.example.common.util.ObjectToJsonUtil
import com.example.view.view.TitleBarListener
import com.hjq.toast.ToastUtils
import com.king.zxing.util.LogUtils
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/web/base")
class WebActivity : BaseActivity<ActivityWebBinding, WebModel>() {

    companion object {
        /**
         * Returns a javascript: URL that only defines a global function named by method; loading
         * it runs nothing, so callers load a second "javascript:method();" URL to run it. For
         * example, getJs(SET_APP, "app", "1") defines setApp(), which removes 'app' and then
         * stores '1' under it. The value is placed between single quotes as given.
         */
        fun getJs(method: String, key: String, value: String) =
            """
            javascript:function $method(){
                 localStorage.removeItem('$key');
                localStorage.setItem('$key','$value');
            }
        """

        /**
         * Function names shared by onPageStarted, onPageFinished and onEvent; each later getJs
         * call with the same name redefines the function on the page.
         */
        const val SET_TOKEN = "setToken"
        const val SET_APP = "setApp"

        /** Whether the page has the scheme, host and port of home. */
        fun isSameOrigin(url: String?, home: String?): Boolean {
            // A null home or url returns false at once, before either is parsed.
            val homeUri = Uri.parse(home ?: return false)
            val page = Uri.parse(url ?: return false)
            // A page with no host, such as a relative or data URL, never matches. Ports are
            // compared as parsed, so an explicit default port and an omitted one (-1) differ. A
            // page on the same host but with http where home uses https also fails.
            return page.host != null &&
                    page.scheme.equals(homeUri.scheme, ignoreCase = true) &&
                    page.host.equals(homeUri.host, ignoreCase = true) &&
                    page.port == homeUri.port
        }

        /** The shop's own pages (the origin of Constants.BASE_H5) are the only ones given the token or the camera. */
        fun isOwnPage(url: String?) = isSameOrigin(url, Constants.BASE_H5)

        /**
         * Builds a GET_CONTENT intent for openable content filtered by the MIME type in params.
         * onShowFileChooser wraps it in a chooser. It never returns null despite the nullable
         * type.
         */
        fun openCommon(params: String): Intent? {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = params
            return intent
        }
    }

    /**
     * Holds the page's file-chooser callback from onShowFileChooser until onActivityResult answers
     * it. It is set back to null once answered so it is answered at most once.
     */
    var valueCallback: ValueCallback<Array<Uri>>? = null
    private var orderDetailUrl = ""
    private var addressData = ""

    private var mCurrentTitle: String = ""
    /**
     * Order id parsed from the goPay action; onPaySuccess reads it to request that order's detail.
     */
    var mOrderId = 0

    /**
     * Status-bar height in pixels from initView. It must be set before the first page loads,
     * because onPageStarted passes it to the page.
     */
    private var statusBar = 0

    override fun getLayoutId() = R.layout.activity_web

    /**
     * Page client that writes native values into each page's localStorage as it starts loading.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView?,
            url: String
        ): WebResourceResponse? {
            Log.e("weblog", "拦截url:$url")
            runOnUiThread { binding.webView.loadUrl("javascript:uni.${""}()") }
            return super.shouldInterceptRequest(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The token is read fresh from Prefs on every page start, so a token saved after login
            // reaches later pages.
            val tokenJs = getJs(SET_TOKEN, "token", Prefs.getString("TOKEN").toString())
            val appJs = getJs(SET_APP, "app", "1")
            LogUtil.e("状态栏高度 " + statusBar)
            val jsStatus = getJs("setStatusHeight", "statusHeight", statusBar.toString())

            // Only same-origin pages get the token function defined and called; the app flag and
            // status height go to every page, whatever its origin.
            val ownPage = isOwnPage(url)
            if (ownPage) binding.webView.loadUrl(tokenJs)
            binding.webView.loadUrl(appJs)
            binding.webView.loadUrl(jsStatus)
            if (ownPage) binding.webView.loadUrl("javascript:${SET_TOKEN}();")
            binding.webView.loadUrl("javascript:${SET_APP}();")
            binding.webView.loadUrl("javascript:${"setStatusHeight"}();")
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.e("weblog", "加载完成url: $url")
            // Replaces the btnJs listener set in initView after each load. The origin check runs
            // at click time against the WebView's current URL, not the URL that just finished.
            binding.btnJs.setOnClickListener {
                if (isOwnPage(binding.webView.url)) binding.webView.evaluateJavascript(
                    "javascript:${SET_TOKEN}('${Prefs.getString("TOKEN")}')"
                ) {

                }
            }
        }

    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String) {
            // For the two agreement titles passed in the intent, the intent's title is kept and
            // the page's own title is ignored.
            if (intent.getStringExtra("title") != "用户协议" && intent.getStringExtra("title") != "用户隐私政策")
                binding.viewTitle.title = title
        }

        // Shows the web layout and hides the loading background at 95 percent or more. For
        // example, progress 80 keeps the loader visible and 95 swaps to the page.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress >= 95) {
                binding.llWeb.visible()
                binding.baseDialog.viewBg.gone()
            } else {
                binding.llWeb.gone()
                binding.baseDialog.viewBg.visible()
            }
        }

        override fun openFileChooser(
            valueCallback: ValueCallback<Uri?>?,
            acceptType: String?,
            capture: String?
        ) {
            super.openFileChooser(valueCallback, acceptType, capture)
            ToastUtils.show("opendFile")
        }

        // 按页面要求的类型打开系统选择器，结果在 onActivityResult 中回传
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            valueCallback = filePathCallback

            fileChooserParams.acceptTypes.forEach {
                LogUtil.e(it.toString())

            }
            startActivityForResult(
                Intent.createChooser(
                    openCommon(fileChooserParams.acceptTypes[0]),
                    "图库"
                ), 100
            )
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            super.onPermissionRequest(request)
            // Grants every requested resource only when the requesting origin matches the shop's
            // home origin. Any other origin, or a null origin, is denied.
            if (isOwnPage(request.origin?.toString())) request.grant(request.resources) else request.deny()
        }

    }

    override fun getVM() = WebModel()

    override fun observeViewModel() {
        super.observeViewModel()
        // Each wxpay bean registers a payment listener with PayListenerUtils and then starts
        // payment type 1 with the bean's fields plus the fixed package value "Sign=WXPay".
        observe(viewModel.wxBean) {
            it?.let { bean ->
                val context: Context = this@WebActivity
                PayListenerUtils.getInstance(context)
                    .addListener(object : PayResultListener {
                        override fun onPaySuccess() {
                            ToastUtils.show("支付成功")
                            EventBus.getDefault().post(KSEventBusBean.OrderEvent())
                            // A successful payment broadcasts an order event and fetches the order
                            // detail for mOrderId, which the orderDetail observer below turns into
                            // navigation.
                            viewModel.getMethodOrderDetail(mOrderId)
                        }

                        override fun onPayError() {
                            ToastUtils.show("支付失败")
                        }

                        override fun onPayCancel() {
                            ToastUtils.show("支付取消")
                        }
                    })
                PayUtils.getInstance(context)
                    .pay(
                        1, CashCollectionBean(
                            wxpay = WxpayCollectionBean(
                                bean.appid,
                                bean.partnerid,
                                bean.prepayid,
                                "Sign=WXPay",
                                bean.noncestr,
                                bean.timestamp,
                                bean.sign
                            )
                        )
                    )
            }
        }

        observe(viewModel.orderDetail) {
            it?.let {
                // Opens the payment result screen with the order's points and total price.
                // filterValues drops a null price so no null value is passed to the router.
                CCRouter.navigate(
                    "/app/user/info/order/detail/pay", mapOf(
                        "integral" to it.point.toString(),
                        "price" to it.totalPrice()
                    ).filterValues { v -> v != null }
                )
            }
        }
    }

    override fun initView() {
        statusBar = DeviceUtil.getStatusHeight(this)
        // Reload clears the spinner immediately, without waiting for the page. Pull-to-refresh is
        // disabled a few lines below, so this listener stays idle unless that is re-enabled.
        binding.swRefresh.setOnRefreshListener {
            binding.webView.reload()
            binding.swRefresh.isRefreshing = false
        }

        intent?.apply {
            val openTitle = getStringExtra("openTitle")
            // Only "0" makes the title bar visible; any other value or a missing extra leaves the
            // layout's default visibility.
            when (openTitle) {
                "0" -> binding.viewTitle.visibility = View.VISIBLE
            }

        }

        binding.btnJs.setOnClickListener {
            val js = "localStorage.setItem('token', '${Prefs.getString("TOKEN")}')"
            if (isOwnPage(binding.webView.url)) binding.webView.evaluateJavascript(js, null)
        }

        binding.swRefresh.isEnabled = false
        // Exposes this activity to page scripts as window.Android; only methods marked
        // @JavascriptInterface, here webCallback, are callable.
        binding.webView.addJavascriptInterface(this, "Android")
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
        // JavaScript and DOM storage must both be enabled, or neither the injected getJs functions
        // nor localStorage work.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            displayZoomControls = false
            domStorageEnabled = true
            setBuiltInZoomControls(false)
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
        }


        intent.getStringExtra("title")?.apply {
            binding.viewTitle.title = this
        }
        // The page loads only after the clients and settings above are installed, so onPageStarted
        // fires for the first load too.
        intent.getStringExtra("url")?.apply {
            binding.webView.loadUrl(this)
            LogUtil.e("url = $this")
        }
        binding.viewTitle.setListener(object : TitleBarListener {
            override fun onclickLeft() {
                // Goes back in page history, then reloads after 300 ms so the earlier page
                // re-renders. With no history the left button does nothing.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    binding.viewTitle.postDelayed({
                        binding.webView.reload()
                    }, 300)
                }
            }
        })
    }

    fun test() {
        val source = "{\"name\":\"张三\",\"age\":\"李四\"}"
        val json = JSONObject(source)
        try {
            json.get("name")
            json.get("age2")
        } catch (e: JSONException) {
        }
        LogUtils.e("json = $json")
    }

    /**
     * js回调
     */
    @JavascriptInterface
    fun webCallback(jsonStr: String) {
        LogUtil.e(jsonStr)
        // A body that is not a JSON object throws here, before any action is read. Each missing
        // field below is caught and stays an empty string, so a missing action matches no branch.
        val dataJson = JSONObject(jsonStr)
        var actionName = ""
        var url = ""
        var params = ""
        try {
            url = dataJson.getString("url")
        } catch (e: Exception) {
        }
        try {
            actionName = dataJson.getString("action")
        } catch (e: Exception) {
        }
        try {
            params = dataJson.getString("params")
        } catch (e: Exception) {
        }
        // This method is called from a WebView binding thread, so the branches that touch the
        // WebView post their work with runOnUiThread.
        when (actionName) {
//            普通跳转
            "goHome" -> CCRouter.navigate(
                "/app/home",
                flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            "gotoNewWeb" -> CCRouter.navigate("/app/web/base", params = mapOf("url" to url))
            "gotoWeb" -> {
               LogUtil.e("goto")
                runOnUiThread {
                    binding.webView.loadUrl(url)
                }
            }
            "goPay" -> {
                // params must be a JSON object with order_id as a numeric string; toInt throws on
                // anything else.
                val option = JSONObject(params)
                val orderId = option.getString("order_id")
                mOrderId = orderId.toInt()
                viewModel.getWXPay(orderId)
            }
            "goBack" -> {
                runOnUiThread {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else
                        finish()
                }
            }
            "goAddress" -> CCRouter.navigate("/app/user/info/address", params = mapOf("isEdit" to false))
            "goServer" -> {
                viewModel.callCustom(this)
            }
            "goOrder" -> CCRouter.navigate("/app/user/info/order")
            "finish" -> finish()
            "goPaySuccess" -> {
                val option = JSONObject(params)
                CCRouter.navigate(
                    "/app/user/info/order/detail/pay", mapOf(
                        "integral" to option.getString("integral")
                    )
                )
            }
            "goLogin" -> {


                Constants.cleanUserInfo()
                CCRouter.navigate(
                    "/app/login",
                    flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
            "goDiscout" -> {
                val option = JSONObject(params)
                val couponId = option.getInt("coupon_id")

                CCRouter.navigate(
                    "/app/user/info/discount", params = mapOf(
                        "coupon_id" to couponId.toString(),
                        "isEdit" to false
                    )
                )
            }
            "gotoActivity" -> {
                // Only pageKey "index" navigates; the other listed keys do nothing, and a parse
                // failure is caught and ignored.
                try {
                    val option = JSONObject(params)
                    val pageKey = option.getString("pageKey")
                    if (pageKey != null) {
                        runOnUiThread {
                            when (pageKey) {
                                "index" -> CCRouter.navigate("/app/home")
                                "collection" -> {}
                                "collectionDetails" -> {}
                                "boxDetails" -> {}
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }


    fun openPhoto(params: String): Intent? {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        return intent
    }

    fun openVideo(): Intent? {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra("oneshot", 0)
        intent.putExtra("configchange", 0)
        intent.type = "video/*"
        return intent
    }

    /**
     * Any result other than OK answers the pending callback with null, which ends the page's file
     * request, and shows a read-failure toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            valueCallback?.onReceiveValue(null)
            valueCallback = null
            ToastUtils.show("相册读取失败")
            return
        }
        when (requestCode) {
            // With request 100 and a returned Uri, the page receives a one-element array. Multiple
            // selections through clip data are not read.
            100 -> {
                if (data != null) {
                    val result = data.data
                    if (result != null) {
                        val uris = arrayOf(result);
                        valueCallback?.onReceiveValue(uris);
                        valueCallback = null;
                    }
                }
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through page history first; only when there is no history does the key reach
        // the activity and close it.
        if (binding.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        orderDetailUrl = ""
        super.onDestroy()
        // The WebView is detached from its parent before its history is cleared and it is
        // destroyed.
        binding.llWeb.removeView(binding.webView)
        //      清空历史记录
        binding.webView.clearHistory()
        binding.webView.destroy()
    }

    override fun onEvent(eventBus: EventBusBean) {
        super.onEvent(eventBus)
        when (eventBus) {
            is KSEventBusBean.Address -> {
                // Redefines setToken so that it writes the address JSON under 'address' instead of
                // the token, and then runs it. The next onPageStarted on an own page defines it
                // again with the token.
                val js = getJs(SET_TOKEN, "address", ObjectToJsonUtil.toString(eventBus.bean))
                LogUtil.e("js = $js")
                binding.webView.loadUrl(js)
                binding.webView.loadUrl("javascript:${SET_TOKEN}();")
            }
            is KSEventBusBean.DisCount -> {
                LogUtil.e(ObjectToJsonUtil.toString(eventBus.bean).toString())
                // Same pattern as the address event: the coupon bean's JSON is written under the
                // 'discout' key through a redefined setToken.
                val js =
                    getJs(SET_TOKEN, "discout", ObjectToJsonUtil.toString(eventBus.bean))
                binding.webView.loadUrl(js)
                binding.webView.loadUrl("javascript:${SET_TOKEN}();")
            }
        }
    }
}
