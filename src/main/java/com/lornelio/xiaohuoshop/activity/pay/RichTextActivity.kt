/*
 * Shows rich HTML content in a Tencent SDK WebView. An "id" extra makes WebModel fetch content,
 * and the fetched content arrives through accordContent. A "content" extra is loaded directly, and
 * "title" sets the title bar. File-chooser requests from the page open a system content picker
 * with request code 100, and the picked Uri goes back through the stored valueCallback in
 * onActivityResult. The back key walks web history before closing, and onDestroy detaches and
 * destroys the view.
 */
package com.lornelio.xiaohuoshop.activity.pay

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityWebRichBinding
import com.lornelio.xiaohuoshop.model.WebModel
import com.example.common.LogUtil
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.DeviceUtil
import com.example.common.util.StringUtil
import com.hjq.toast.ToastUtils
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/web/rich")
class RichTextActivity : BaseActivity<ActivityWebRichBinding, WebModel>() {

    
    companion object{

        const val SET_TOKEN = "setToken"
        const val SET_APP = "setApp"

        /**
         * Returns a javascript: URL that defines a function named method, which removes the
         * localStorage entry key and then sets it to value. For example, getJs("setToken",
         * "token", "abc") defines setToken(), which stores token = abc.
         */
        fun getJs(method: String, key: String, value: String) = """
            javascript:function ${method}(){
                 localStorage.removeItem('${key}');
                localStorage.setItem('${key}','${value}');
            }
        """

        fun openCommon(params: String): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = params
            return intent
        }
    }
    private var statusBar = 0
    /**
     * Holds the WebView's pending file-chooser callback between onShowFileChooser and
     * onActivityResult. It is cleared once answered, so the same callback is not invoked twice.
     */
    var valueCallback: ValueCallback<Array<Uri>>? = null
    private var orderDetailUrl = ""
    private var addressData = ""
    private var mCurrentTitle = ""

    override fun getLayoutId() = R.layout.activity_web_rich

    override fun getVM(): WebModel {
        return WebModel()
    }

    override fun observeViewModel() {
        // Content fetched by id goes through the same HTML wrapping and loadData call as content
        // passed in the intent.
        observe(viewModel.accordContent){
            binding.webView.loadData(
                StringUtil.getStringHtml(it),
                "text/html; charset=utf-8",
                "utf-8"
            )
        }
    }

    override fun initView() {
        setStatusBarColor(R.color.color_FFFFFF)
        statusBar = DeviceUtil.getStatusHeight(this)


        if (intent!=null){
          // The "id" and "content" extras are handled independently. If both are present, both
          // load into the same WebView, and the later loadData call replaces the earlier page.
          intent.getStringExtra("id")?.let {
              viewModel.getAccord(it)
          }
            intent.getStringExtra("title")?.let {
                binding.viewTitle.setTitle(it)
            }

            intent.getStringExtra("content")?.let {
                LogUtil.e("content $it")
                binding.webView.loadData(
                    StringUtil.getStringHtml(it),
                    "text/html; charset=utf-8",
                    "utf-8"
                )
            }
        }


        // Pull-to-refresh is turned off for this page.
        binding.swRefresh.isEnabled = false

        // Exposes this activity to page scripts under the name Android.
        binding.webView.addJavascriptInterface(this, "Android")
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
        val webSetting = binding.webView.settings
        // JavaScript and DOM storage are both needed for localStorage scripts such as those built
        // by getJs.
        webSetting.javaScriptEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        //关闭webView中缩放按钮
        webSetting.displayZoomControls = false
        //设置DOM Storage
        webSetting.domStorageEnabled = true
        webSetting.builtInZoomControls = false
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.allowContentAccess = true

    }

    /**
     * Only request code 100 from onShowFileChooser is handled on success. There, the single picked
     * Uri is passed back as a one-element array. Any non-OK result sends null, which tells the
     * WebView the choice was cancelled, and shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    val singleUri = data.data
                    if (singleUri != null) {
                        val uris = arrayOf(singleUri)
                        valueCallback?.onReceiveValue(uris)
                        valueCallback = null
                    }
                }
            }
        } else {
            valueCallback?.onReceiveValue(null)
            valueCallback = null
            ToastUtils.show("相册读取失败")
            return
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back navigates inside the WebView while it has history, and the activity only handles
        // the key once none is left.
        if ((binding.webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            binding.webView.goBack() //goBack()表示返回WebView的上一页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        orderDetailUrl = ""
        // orderDetailUrl is reset before teardown. The WebView is removed from llWeb before
        // destroy, so it is no longer attached to a parent when destroyed.
        super.onDestroy()
        binding.llWeb.removeView(binding.webView)
        binding.webView.destroy()
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {


        // Only logs each requested URL. Returning the super result lets the WebView load the URL
        // normally.
        override fun shouldInterceptRequest(
            view: WebView?,
            url: String
        ): WebResourceResponse? {
            Log.e("webtrace","拦截url:$url")
            return super.shouldInterceptRequest(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.e("webtrace","加载完成url: $url")
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String) {
        }

        // The single-Uri chooser path keeps the default handling and only shows a toast. The
        // array-based path is served by onShowFileChooser.
        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri>?,
            acceptType: String?,
            capture: String?
        ) {
            super.openFileChooser(uploadMsg, acceptType, capture)
            ToastUtils.show("opendFile")
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            super.onPermissionRequest(request)
            // All requested resources are granted only when WebActivity.isOwnPage accepts the
            // request origin. Every other origin is denied.
            if (WebActivity.isOwnPage(request.origin?.toString())) request.grant(request.getResources()) else request.deny()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Saves the callback for onActivityResult, then opens a chooser filtered by the first
            // accepted MIME type. Returning true tells the WebView the callback will be answered
            // later.
            valueCallback = filePathCallback
            fileChooserParams.acceptTypes.forEach {
                LogUtil.e("$it")
            }
            startActivityForResult(
                Intent.createChooser(openCommon(fileChooserParams.acceptTypes[0]), "图库"),
                100
            )
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

    }


}
