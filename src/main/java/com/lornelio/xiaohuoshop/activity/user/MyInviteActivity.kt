/*
 * Shows the user's invite code, a QR code of the app download link and a paged list of invite
 * records, with buttons to copy the code or link, save the QR image and open the rules page.
 * initView asks the view model for the code and app settings, and getData loads records ten at a
 * time for the base class's current page. Results arrive through the observers in
 * observeViewModel, which store the code and link in fields that onClick later reads.
 */
package com.lornelio.xiaohuoshop.activity.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.MyInviteAdapter
import com.lornelio.xiaohuoshop.databinding.ActivityMyInviteBinding
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.InviteListBean
import com.example.common.ext.observe
import com.example.common.ui.BaseListActivity
import com.example.common.util.BitmapUtil
import com.example.common.util.CCRouter
import com.example.common.util.DeviceUtil
import com.example.common.util.ImageLoader
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/mine/invite")
class MyInviteActivity: BaseListActivity<InviteListBean, ActivityMyInviteBinding, UserModel>(),View.OnClickListener {

    /**
     * Holds the last received code; the copy button copies "0" until the inviteCode observer
     * replaces it.
     */
    var inviteCode = "0"
    /**
     * Filled by the appDownUrl observer and read by the copy-link button.
     */
    var appDownUrl = ""

    override var adapter: KtBaseBindAdapter<InviteListBean> = MyInviteAdapter()

    override fun initView() {
        super.initView()
        viewModel.getInviteCode()
        viewModel.getAppSetting()
        binding.imgFinish.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.tvCopyCode.setOnClickListener(this)
        binding.tvCopyUrl.setOnClickListener(this)
        binding.tvAccord.setOnClickListener(this)
    }

    override fun getSwipeRefreshLayout(): SmartRefreshLayout {
        return binding.smartRefresh
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rlView
    }

    override fun getVM(): UserModel {
        return UserModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_invite
    }

    override fun getData() {
        // The page number comes from BaseListActivity; the page size is fixed at 10 here.
        viewModel.getInviteRecord(page, 10)
    }

    override fun observeViewModel() {
        observe(viewModel.inviteCode){
            binding.tvCode.text = it
            inviteCode = it
        }

        observe(viewModel.inviteList){
            // Page 1 replaces the list so a refresh drops old rows, while later pages append to
            // it.
            if (page == 1)
                adapter.setNewData(it)
            else
                adapter.addData(it)

            setRefreshLoad(it)
        }

        observe(viewModel.inviteCount){
            binding.tvInviteNum.text = "已邀请${it}人"
        }

        observe(viewModel.appDownUrl){
            appDownUrl = it
            // Makes a 90 by 90 QR bitmap; when it is null, the image view keeps what it showed
            // before.
            val qrCode = ImageLoader.createQRCode(it, 90, 90)
            if (qrCode != null)
                binding.imgCode.setImageBitmap(qrCode)
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against each bound view by equality, so unlisted views do
        // nothing.
        when(v){
            binding.imgFinish -> finish()
            binding.tvCopyCode ->{ DeviceUtil.copyClipboard(inviteCode,this) }

            binding.tvSave -> {
                // Saves the rendered QR image view and shows the callback's message as a toast.
                BitmapUtil.saveViewToGallery(this,binding.imgCode){
                    showToast(it)
                }
            }

            binding.tvCopyUrl -> {
                DeviceUtil.copyClipboard(appDownUrl,this)
            }

            binding.tvAccord -> {
                CCRouter.navigate("/app/web/rich", hashMapOf("id" to "2", "title" to "邀请规则"))
            }
        }
    }

    private fun showToast(message: String?) {
        // Kotlin's toString on a null String? gives the text "null", so a null message still shows
        // a toast.
        ToastUtils.show(message.toString())
    }
}
