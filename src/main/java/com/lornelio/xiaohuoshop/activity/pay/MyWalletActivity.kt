/*
 * Shows whether each of two payment accounts is opened and sends the user to a web page to open or
 * enter one. On each resume it asks PayModel for fresh base user info. When a UserInfoEvent
 * arrives, initData rereads the cached user info and rebinds both buttons' labels and click
 * handlers. The click handlers call PayModel request methods, and observeViewModel opens the
 * /app/web/base route with the redirect URL from each returned bean.
 */
package com.lornelio.xiaohuoshop.activity.pay

import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityMyWalletBinding
import com.lornelio.xiaohuoshop.model.PayModel
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.UserInfoUtil
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/my/wallet")
class MyWalletActivity : BaseActivity<ActivityMyWalletBinding, PayModel>() {

    /**
     * Every result carries a redirect URL. The yibao and wallet beans keep it under info, and the
     * huifu register bean keeps it at top level.
     */
    override fun observeViewModel() {

        observe(viewModel.yibaoRegisterBean) {
            CCRouter.navigate("/app/web/base", mapOf("url" to it.info.redirect_url))
        }

        observe(viewModel.huifuRegisterBean) {
            CCRouter.navigate("/app/web/base", mapOf("url" to it.redirect_url))
        }

        observe(viewModel.huifuWalletBean) {

            CCRouter.navigate("/app/web/base", mapOf("url" to it.info.redirect_url))
        }
    }

    override fun getLayoutId() = R.layout.activity_my_wallet

    override fun getVM() = PayModel()


    override fun initView() {


        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen. The buttons themselves are rebound only through
        // onEvent.
        viewModel.getBaseUserInfo()
    }

    override fun onEvent(eventBus: EventBusBean) {
        if (eventBus is KSEventBusBean.UserInfoEvent){
            initData()
        }
    }

    fun initData() {
        // If no user info is cached, neither button gets a label or a listener. A zero flag means
        // the account is not yet opened, and any other value is treated as opened.
        UserInfoUtil.getUserInfo()?.let {

            if (it.huifu_account == 0){
                binding.tvHuifu.text = "去开通"
                binding.tvHuifu.setOnClickListener {
                    // The request is sent only if storage, camera and audio are all granted. If
                    // any is refused, a toast asks for consent instead.
                    XXPermissions.with(this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE,Permission.CAMERA,Permission.RECORD_AUDIO).request { permissions, allGranted ->
                            if (allGranted){
                                viewModel.getHuifuPay()
                            }else{
                                ToastUtils.show("请同意授权")
                            }
                        }

                }
            }else{
                binding.tvHuifu.text = "进入钱包"
                // Each initData call replaces the previous listener, so repeated events do not
                // stack handlers.
                binding.tvHuifu.setOnClickListener {
                    viewModel.getHuifuWallet()
                }
            }

            if (it.yibao_status == 0){
                binding.tvYibao.text = "去开通"
                binding.tvYibao.setOnClickListener {
                    XXPermissions.with(this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE,Permission.CAMERA,Permission.RECORD_AUDIO).request { permissions, allGranted ->
                            if (allGranted){
                                viewModel.getYibaoPay()
                            }else{
                                ToastUtils.show("请同意授权")
                            }
                        }

                }
            }else{
                binding.tvYibao.text = "进入钱包"
                binding.tvYibao.setOnClickListener {
                    viewModel.getYibaoPay()
                }
            }
        }
    }
}
