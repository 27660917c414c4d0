/*
 * Hosts a web page in a Tencent X5 WebView inside a fragment, loading the URL given to newInstance
 * and bridging the page and the app in both directions. initView applies the WebView settings,
 * installs the chrome and view clients, and exposes the fragment to page scripts as "Android". On
 * every page start, the view client defines and calls helper functions for the status-bar height
 * and an app flag, and for the saved token only when the page shares the start URL's origin. The
 * page calls back through webCallback with a JSON action that finishes, goes back or routes to
 * other screens. File picks begun in onShowFileChooser are answered in onActivityResult through
 * the held valueCallback, and onEvent turns the main back control into history navigation with a
 * two-press exit.
 */
package com.lornelio.xiaohuoshop.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.activity.pay.WebActivity
import com.lornelio.xiaohuoshop.databinding.FragmentWebBinding
import com.example.common.Constants
import com.example.common.LogUtil
import com.example.common.base.BaseViewModel
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.Prefs
import com.example.common.ui.BaseFragment
import com.example.common.util.CCRouter
import com.example.common.util.DeviceUtil
import com.example.common.util.ToastUtil
import com.example.view.view.TitleBarListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONException
import org.json.JSONObject

class WebFragment: BaseFragment<FragmentWebBinding, BaseViewModel<Any>>() {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; onEvent compares the
     * next press against it with a 2000 ms window.
     */
    private var mExitTime: Long = 0
    /**
     * The page's file-input callback, held from onShowFileChooser until onActivityResult answers
     * it under request code 100 and clears it.
     */
    var valueCallback: ValueCallback<Array<Uri>>? = null
    companion object{
        /**
         * Stores the address under the key "url". initView loads it, and isHomeOrigin compares
         * other pages against it, so a fragment built without it loads nothing and has no home
         * origin.
         */
        fun newInstance(url: String):WebFragment{
            val args = Bundle()
            args.putString("url",url)
            val webFragment = WebFragment()
            webFragment.arguments = args
            return webFragment
        }
    }

    /**
     * Status bar height in pixels, set in initView and passed to the page through setStatusHeight
     * on each page start; it stays 0 until initView runs.
     */
    private var statusBar = 0
    override fun initViewModel(): BaseViewModel<Any>{
        return BaseViewModel()
    }

    override fun initImmer(color: Int){
        // Sets dark status-bar text and uses viewTitle as the status bar view, posted on llWeb to
        // run 200 ms later.
        binding.llWeb.postDelayed(Runnable { ImmersionBar.with(this@WebFragment).statusBarDarkFont(true).statusBarView(binding.viewTitle).init() }, 200)
    }

    override fun initView(){
        statusBar = DeviceUtil.getStatusHeight(requireContext())
        LogUtil.e("statusbar = $statusBar")
        binding.swRefresh.setOnRefreshListener {
            binding.webView.reload()
            binding.swRefresh.isRefreshing = false
        }
        binding.btnJs.setOnClickListener {
            if (isHomeOrigin(binding.webView.url)) {
                // Writes the saved token into localStorage only for pages of the start URL's
                // origin; onPageFinished later replaces this listener.
                binding.webView.evaluateJavascript("localStorage.setItem('token', '${ Prefs.getString("TOKEN")}')",null)
            }
        }
        binding.swRefresh.isEnabled = false
        // Every @JavascriptInterface method of this fragment, here webCallback, becomes callable
        // from page scripts as Android.webCallback.
        binding.webView.addJavascriptInterface(this,"Android")
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
        //启用Javascript
        val settings: WebSettings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.builtInZoomControls = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowContentAccess = true

        // If there are no arguments or no "url" entry, no page is loaded.
        arguments?.let {
            it.getString("url")?.let {
                LogUtil.e("webUrl = $it")
                binding.webView.loadUrl(it)
            }
        }

        binding.viewTitle.setListener(object : TitleBarListener {
            override fun onclickLeft() {
                // With history, the button steps back and reloads 300 ms later; with no history it
                // does nothing.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    binding.viewTitle.postDelayed(Runnable { binding.webView.reload() },300)
                }
            }
        })
    }
    /**
     * Compares against the start URL through WebActivity.isSameOrigin; this check gates token
     * injection, the btnJs action and permission grants.
     */
    private fun isHomeOrigin(url: String?) = WebActivity.isSameOrigin(url, arguments?.getString("url"))

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        //显示标题方法
        override fun onReceivedTitle(webView: WebView?, title: String) {
            binding.viewTitle.setTitle(title)
        }

        override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
            //加载进度方法 接近完成时隐藏进度条
            if (newProgress >= 95){
                binding.webProgress.visibility = View.GONE
            }else{
                binding.webProgress.progress = newProgress
                binding.webProgress.visibility = View.VISIBLE
            }

        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?,
                                     acceptType: String?,
                                     capture: String?) {
            // Runs the base handling, then shows a toast; nothing is passed to uploadMsg here.
            super.openFileChooser(uploadMsg,acceptType,capture)
            ToastUtils.show("opendFile")
        }

        override fun onShowFileChooser(webView: com.tencent.smtt.sdk.WebView?,
                                       filePathCallback: ValueCallback<Array<Uri>>,
                                       fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams): Boolean {
            // The callback is kept for onActivityResult; returning true tells the WebView that the
            // fragment will answer it.
            valueCallback = filePathCallback
            fileChooserParams.acceptTypes.let { acceptTypes ->
                acceptTypes.forEach {
                    LogUtil.e(it.toString())
                }
                // Only the first accept type is used to build the picker intent through
                // WebActivity.openCommon.
                val acceptType = acceptTypes[0]
                // Request code 100 is the one onActivityResult matches.
                startActivityForResult(Intent.createChooser(WebActivity.openCommon(acceptType),"图库"),100)
            }
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            super.onPermissionRequest(request)
            // Pages of the start origin get every resource they ask for, and all other origins are
            // denied.
            if (isHomeOrigin(request.origin?.toString())) request.grant(request.resources) else request.deny()
        }
    }
    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun shouldInterceptRequest(webView: WebView?,
                                            url: String): WebResourceResponse? {
            // Logs each requested URL and falls back to default handling, so no response is
            // replaced.
            Log.e("ansen","拦截url:$url")
            return super.shouldInterceptRequest(webView,url)
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            //向页面注入token、app标识和状态栏高度
            val homeOrigin = isHomeOrigin(url)
            // Script strings come from WebActivity.getJs. The loads first define setStatusHeight,
            // setToken (home origin only) and setApp, and then call setToken, setApp and
            // setStatusHeight in that order.
            val app = WebActivity.getJs("setApp", "app", "1")
            LogUtil.e("状态栏高度 $statusBar")
            val jsStatus = WebActivity.getJs("setStatusHeight", "statusHeight", statusBar.toString())
            binding.webView.loadUrl(jsStatus)
            if (homeOrigin) {
                val js = WebActivity.getJs("setToken","token", Prefs.getString("TOKEN").toString())
                binding.webView.loadUrl(js)
            }
            binding.webView.loadUrl(app)
            // Uses the same origin check as the definition, so setToken is called only where it
            // was defined.
            if (homeOrigin) {
                binding.webView.loadUrl("javascript:setToken();")
            }
            binding.webView.loadUrl("javascript:setApp();")
            binding.webView.loadUrl("javascript:setStatusHeight();")
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            Log.e("ansen","加载完成url: $url")

            // Runs on each finished page and replaces the initView listener; the button now calls
            // the page's setToken with the token and shows the script's result in a toast.
            binding.btnJs.setOnClickListener {
                if (isHomeOrigin(binding.webView.url)) {
                    binding.webView.evaluateJavascript("javascript:setToken('${ Prefs.getString("TOKEN")}')") { s: String? ->
                        ToastUtils.show("电话号码$s")
                    }
                }
            }
        }

    }

    //供H5通过Android.webCallback调用
    @JavascriptInterface
    @kotlin.jvm.Throws(JSONException::class)
    fun webCallback(jsonStr: String){
        // Each field defaults to an empty string when its key is missing, because getString throws
        // and the empty catch keeps the default; malformed jsonStr throws from the JSONObject
        // constructor instead. For example, {"action":"gotoWeb","url":"/a"} gives url "/a" and
        // params "".
        var url = ""
        var action = ""
        var params = ""
        LogUtil.e(jsonStr)
        var jsonObject = JSONObject(jsonStr)
        try {
            url = jsonObject.getString("url")
        }catch (e: Exception){

        }
        try {
            action = jsonObject.getString("action")
        }catch (e: Exception){

        }
        try {
            params = jsonObject.getString("params")
        }catch (e: Exception){
        }
        // An empty or unknown action matches no branch, so nothing happens.
        when (action) {
            "finish" -> {
                requireActivity().finish()
            }
            "goBack" -> {
                // Bridge calls arrive off the main thread, so the WebView is used through
                // runOnUiThread.
                requireActivity().runOnUiThread {
                    if (binding.webView.canGoBack()){
                        binding.webView.goBack()
                    }
                }
            }
            "gotoActivity" -> {
                try {
                    LogUtil.e("goto")
                    params.let {
                        // params must itself be JSON with a pageKey, for example
                        // {"pageKey":"index"}, which opens home; the other keys currently do
                        // nothing, and bad params JSON is caught by the surrounding try.
                        JSONObject(params).getString("pageKey")?.let { page ->
                            requireActivity().runOnUiThread {
                                when(page) {
                                    "index" -> {
                                        CCRouter.navigate("/app/home")
                                    }
                                    "collection" -> {

                                    }
                                    "collectionDetails" -> {

                                    }
                                    "boxDetails" -> {

                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    }

                }catch (e: Exception){

                }
            }
            "gotoWeb" -> {
                LogUtil.e("goto")
                url.let {
                    requireActivity().runOnUiThread {
                        val param = HashMap<String, String>()
                        // The page sends a path that is appended to Constants.BASE_H5; for
                        // example, "/a" becomes BASE_H5 + "/a".
                        param["url"] = Constants.BASE_H5 + it
                        CCRouter.navigate("/app/web/base",param)
                    }
                }
            }
            "gotoNewWeb" ->{

                val param = HashMap<String, String>()
                // Unlike gotoWeb, the url is passed unchanged as the full address.
                param["url"] = url
                CCRouter.navigate("/app/web/base",param)


            }
            "goOrder" -> {
                CCRouter.navigate("/app/user/info/order")
            }
            "goLogin" -> {
                // Clears the stored user info, then opens login with NEW_TASK|CLEAR_TASK so it
                // becomes the only screen in a fresh task.
                Constants.cleanUserInfo()
                CCRouter.navigate("/app/login", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            "goHome" -> {
                CCRouter.navigate("/app/home", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used by onShowFileChooser.
        if (requestCode == 100) {
            // the page's file input waits for an answer: the picked file, or null when nothing was picked
            valueCallback?.onReceiveValue(data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) })
            // Cleared so each chooser callback is answered once; a later result with code 100
            // finds null and does nothing.
            valueCallback = null
        }
    }

    override fun initData() {

    }

    override fun setRootViewId(): Int {
        return R.layout.fragment_web
    }
    override fun onEvent(eventBus: EventBusBean) {
        when(eventBus){
            is KSEventBusBean.MainControlFind -> {
                // A back event first walks back through web history, and the exit logic applies
                // only when no history is left.
                if (binding.webView.canGoBack()){
                    binding.webView.goBack()
                }else{
                    // For example, a press at t followed by one at t+1500 exits, while one at
                    // t+2500 shows the hint again and resets the timer.
                    if (System.currentTimeMillis() - mExitTime <= 2000){
                        // Ends the whole app process, not just this screen.
                        System.exit(0)
                    }else{
                        mExitTime = System.currentTimeMillis()
                        ToastUtil.showToast("再按一次退出程序")
                    }
                }
            }
            else -> {

            }
        }
    }
}
