/*
 * Runs a profile-editing screen for the avatar, nickname, invite code and address. Starting values
 * come from intent extras, and the view model's address list is requested at startup and again on
 * each AddressList event. An avatar change runs from the head image click through
 * ChooseAvatarDialog, a camera or gallery pick and viewModel.uploadHeadFile, and ends in the
 * headUrl observer, which reloads the image and posts a UserInfoEvent. A nickname is saved through
 * viewModel.setUserInfo when the keyboard confirms, paired with the avatarId taken from the
 * intent.
 */
package com.lornelio.xiaohuoshop.activity.user

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityUserSetInfoBinding
import com.lornelio.xiaohuoshop.dialog.ChooseAvatarDialog
import com.lornelio.xiaohuoshop.dialog.SetNameDialog
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.Constants
import com.example.common.LogUtil
import com.example.common.base.CommonDialog
import com.example.common.base.CommonDialogListener
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.bean.UserInfoDetail
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.DeviceUtil
import com.example.common.util.GlideUtil
import com.example.common.util.PhotoPickUtils
import com.example.common.util.UserInfoUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * ARouter path under which CCRouter callers reach this screen.
 */
@Route(path = "/app/user/info")
class UserSetInfoActivity : BaseActivity<ActivityUserSetInfoBinding, UserModel>()
    , View.OnClickListener {
    var setNameDialog: SetNameDialog? = null
    var commonDialog: CommonDialog? = null
    var chooseAvatarDialog: ChooseAvatarDialog? = null

    var userInfo: UserInfoDetail? = null
    /**
     * Stays null when the launching intent has no "avatarId" extra; it is then passed as null to
     * setUserInfo.
     */
    var avatarId:String? = null
    var ntfStr: String = ""

    override fun observeViewModel() {
        super.observeViewModel()
        // Fires for each new head URL, so after every upload the image is reloaded and a
        // UserInfoEvent goes to the default EventBus.
        observe(this,viewModel.headUrl){
            GlideUtil.loadImageUser(this, it, binding.imgHead)
            //通知用户信息变化
            EventBus.getDefault().post(KSEventBusBean.UserInfoEvent())
        }

        observe(this,viewModel.addressList){
            // Only the first address is shown, as region plus street; a null or empty list leaves
            // the previous text in place.
            if (it!=null&&it.size>0){
                binding.tvAddress.text = it[0].region_full_name+it[0].address
            }
        }
    }

    override fun onEvent(eventBus: EventBusBean) {
        if (eventBus is KSEventBusBean.AddressList){
            // Reloads with the same argument as initView, so the address line reflects edits made
            // after leaving this screen.
            viewModel.getAddressList(1)
        }
    }

    override fun getVM(): UserModel  = UserModel()

    override fun initView() {
        userInfo = UserInfoUtil.getUserInfo()
        // Requested before the extras are read; the result arrives later through the addressList
        // observer.
        viewModel.getAddressList(1)
        //接收传参
        intent?.let {
            it.getStringExtra("avatarUrl")?.let {
                GlideUtil.loadImageUser(this, it, binding.imgHead)
            }

            it.getStringExtra("inviteCode")?.let { code ->
                binding.tvCode.text = code
                // The click handler captures this code value, so a tap copies exactly the text
                // that was displayed.
                binding.tvCode.setOnClickListener {
                    DeviceUtil.copyClipboard(code,this)
                }
            }

            it.getStringExtra("nickName")?.let {
                binding.tvName.setText(it)
            }

            it.getStringExtra("avatarId")?.let {
                avatarId = it
            }
        }


        setNameDialog = SetNameDialog(this) {

        }

        commonDialog = CommonDialog(this, "", "确定要推出当前账号吗？", "确认", object : CommonDialogListener{
            override fun cancel() {
            }

            override fun sure() {
                Constants.cleanUserInfo()
                // NEW_TASK with CLEAR_TASK removes the existing back stack, so back from login
                // cannot return here; finish() then ends this activity as well.
                CCRouter.navigate("/app/login", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                finish()
            }
        })

        chooseAvatarDialog = ChooseAvatarDialog(this@UserSetInfoActivity){
            // Choice 0 opens the camera; any other value, such as 1, opens a single-image gallery
            // pick.
            if (it==0){
                PhotoPickUtils.pickCamera(this@UserSetInfoActivity,object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        LogUtil.e(result.toString())
                        result?.let {
                            // The first result's compressed path is uploaded; the returned URL is
                            // applied later by the headUrl observer.
                            val file = File(it[0].compressPath)
                            viewModel.uploadHeadFile(file)
                        }
                    }

                    override fun onCancel() {

                    }
                })
            }else{
                PhotoPickUtils.pickSingle(this@UserSetInfoActivity,true,true,object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        result?.let {
                            val file = File(it[0].compressPath)
                            viewModel.uploadHeadFile(file)
                        }
                    }

                    override fun onCancel() {

                    }
                })
            }

        }

        binding.llAddress.setOnClickListener(this)
        binding.imgHead.setOnClickListener(this)

        // Returning false leaves the IME's default handling in place after the name is sent.
        binding.tvName.setOnEditorActionListener { _, actionId, event ->
            //当actionId == XX_SEND 或者 XX_DONE时都触发
            //或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN时也触发
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || null != event && KeyEvent.KEYCODE_ENTER == event.keyCode
                && KeyEvent.ACTION_DOWN == event.action
            ) {
                //处理事件
                val name = binding.tvName.text.toString().trim()
                // Input is trimmed first, so "  Bob " saves as "Bob" and whitespace-only input
                // sends nothing.
                if (name.isNotEmpty()){
                    viewModel.setUserInfo(name,avatarId)
                }
            }
            false
        }

    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the binding's views; clicks from other views do
        // nothing.
        when(v){
            binding.llAddress-> CCRouter.navigate("/app/user/info/address")
            binding.imgHead->{
                chooseAvatarDialog?.show()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_set_info
}
