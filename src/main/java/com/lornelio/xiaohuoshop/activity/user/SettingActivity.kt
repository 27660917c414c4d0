package com.lornelio.xiaohuoshop.activity.user

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityMineSetBinding
import com.lornelio.xiaohuoshop.dialog.AccountListener
import com.lornelio.xiaohuoshop.dialog.AccountLoginOutDialog
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.Constants
import com.example.common.LogUtil
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.ActivityHandler
import com.example.common.util.CCRouter
import com.example.common.util.GlideUtil
import com.example.common.util.StringUtil
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 设置页面
 */
@Route(path = "/app/user/setting")
class SettingActivity : BaseActivity<ActivityMineSetBinding, UserModel>(),
    View.OnClickListener {

    var copyright: String=""

    companion object {
        var webViewContentWidth = 0
    }

    /**
     * The first callback asks the model to send a logout code, and the second receives the code
     * entered in the dialog and passes it to accountLoginOut.
     */
    private val accountLoginOutDialog: AccountLoginOutDialog by lazy {
        AccountLoginOutDialog(this, object : AccountListener {
            override fun clickSend() {
                viewModel.getLoginOutCode()
            }
        },
            { code ->
               viewModel.accountLoginOut(code)
            })
    }

    override fun observeViewModel() {

        observe(this, viewModel.appLogo) {
            // A missing "logo_url" key gives the string "null" here, because Kotlin turns a null
            // into that text with toString().
            GlideUtil.loadImage(binding.imgLogo, it["logo_url"].toString(), this)
            it["copyright"]?.let {content->
                copyright = content.toString()
                // The content is wrapped by getCenterStringHtml before loading, and the charset is
                // given explicitly so that non-ASCII text decodes as UTF-8.
                binding.webView.loadData(
                    StringUtil.getCenterStringHtml(content.toString()),
                    "text/html; charset=utf-8", "utf-8"
                )
                LogUtil.e("after  webView width = ${binding.webView.measuredWidth}")
            }


        }
    }

    override fun getVM() = UserModel()

    override fun getLayoutId(): Int = R.layout.activity_mine_set

    override fun initView() {
        setStatusBarColor(R.color.color_FFFFFF)
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // The result arrives through the appLogo observer set up in observeViewModel.
        viewModel.getAppLogo()
        binding.llSuggest.setOnClickListener(this)
        binding.llSecret.setOnClickListener(this)
        binding.llService.setOnClickListener(this)
        binding.tvLoginOut.setOnClickListener(this)
        binding.tvAccountLoginOut.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.llSuggest -> {
                CCRouter.navigate("/app/user/setting/suggest")
            }
            binding.llSecret -> {
                // Both legal pages share one rich-text route, and the id picks the content: "4"
                // gives the privacy policy and "3" the user agreement.
                CCRouter.navigate(
                    "/app/web/rich",
                    mapOf("id" to "4", "title" to "隐私政策")
                )
            }
            binding.llService -> {

                CCRouter.navigate(
                    "/app/web/rich",
                    mapOf("id" to "3", "title" to "用户协议")
                )
            }
            binding.tvLoginOut -> {
                // Stored user info is cleared first. The login screen is then started with
                // CLEAR_TOP and NEW_TASK, and only after that are all tracked activities finished,
                // so back navigation cannot return to a logged-in screen.
                Constants.cleanUserInfo()
                CCRouter.navigate(
                    "/app/login",
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                ActivityHandler.finishAllActivity()
            }
            binding.tvAccountLoginOut ->{
                accountLoginOutDialog.show()
            }
        }
    }


}
