/*
 * Exposes user-account operations to the UI as a ViewModel. Each public method launches a
 * coroutine in viewModelScope and runs one request through the inherited handleRequest. On a
 * non-null body it either publishes the result into one of the MutableLiveData fields or does a
 * side effect: a toast, an EventBus post, finishing an Activity or navigating. Screens observe the
 * LiveData fields, and a null body leaves them untouched. Address and logout methods validate
 * their input first and return before any request when a field is empty, and some successes
 * trigger follow-up work such as reloading the address list or posting a refresh event.
 */
package com.lornelio.xiaohuoshop.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornelio.xiaohuoshop.activity.user.ImageFileBean
import com.lornelio.xiaohuoshop.activity.user.UpDateBean
import com.lornelio.xiaohuoshop.bean.MainShowBean
import com.example.common.Constants
import com.example.common.base.BaseViewModel
import com.example.common.bean.AddressItemBean
import com.example.common.bean.CityItemBean
import com.example.common.bean.InviteListBean
import com.example.common.bean.KSEventBusBean
import com.example.common.bean.MessageBeanItem
import com.example.common.util.CCRouter
import com.example.view.wechat.WxUtils
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.TreeMap

/**
 * Holds no request state beyond the LiveData fields, so each method can be called independently
 * and any number of times; concurrent calls of the same method simply race to set the same field.
 */
class UserModel : BaseViewModel<Any>() {
    /**
     * authData is typed Any? because the auth response is stored as returned, so observers must
     * cast it themselves.
     */
    val authData = MutableLiveData<Any?>()
    val inviteList = MutableLiveData<List<InviteListBean>>()
    val inviteCode = MutableLiveData<String>()
    val inviteCount = MutableLiveData<Int>()
    val appDownUrl = MutableLiveData<String>()
    val addressList = MutableLiveData<List<AddressItemBean>>()
    val addressDetail = MutableLiveData<AddressItemBean>()
    val messageList = MutableLiveData<List<MessageBeanItem>>()
    val suggestList = MutableLiveData<List<String>>()
    val uploadFileUrl = MutableLiveData<String>()
    val userInfo = MutableLiveData<TreeMap<String, Any>>()
    val pointNum = MutableLiveData<String>()
    val integral = MutableLiveData<String>()
    /**
     * Unlike userInfo and appLogo, this map's values are Int, so the integral-situation response
     * is expected to hold only numeric counts.
     */
    val integralSituation = MutableLiveData<TreeMap<String, Int>>()
    val headUrl = MutableLiveData<String>()
    val areaList = MutableLiveData<List<CityItemBean>>()
    val appLogo = MutableLiveData<TreeMap<String, Any>>()

    /**
     * The id-card number and real name go straight to requestAuth with no local checks, unlike the
     * address methods.
     */
    fun auth(id_card: String, real_name: String) {

        viewModelScope.launch {
            val body = handleRequest { requestAuth(id_card, real_name) }
            body?.let {
                authData.value = it
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            val body = handleRequest { fetchUserInfo() }

            body?.let {
                userInfo.value = it
            }

        }
    }

    fun getAppLogo() {
        viewModelScope.launch {
            val body = handleRequest { fetchAppLogo() }

            body?.let {
                appLogo.value = it
            }

        }
    }

    fun uploadHeadFile(file: File) {
        viewModelScope.launch {
            val body = handleRequest {
                uploadHeadFileRequest(file)
            }

            body?.let {
                // The response is read as a map and only its file_url entry reaches headUrl; a
                // missing key leaves headUrl unchanged.
                val fileUrl = it["file_url"]
                fileUrl?.let {
                    headUrl.value = it
                }
            }
        }
    }
    //修改用户名和头像
    fun setUserInfo(name: String, avatarId: String?) {

        viewModelScope.launch {
            val body = handleRequest { setUserInfoRequest(name, avatarId) }
            body?.let {
                ToastUtils.show("修改昵称成功")
                // The EventBus post is the only notification of the change; userInfo is not
                // refreshed here, so its observers keep the old values until getUserInfo runs
                // again.
                EventBus.getDefault().post(KSEventBusBean.UserInfoEvent())
            }
        }
    }

    fun getLoginOutCode() {
        viewModelScope.launch {
            // The response is discarded; the code the user then receives and types in is what
            // accountLoginOut takes as captchaCode.
            handleRequest(false) { fetchLoginOutCode() }
        }
    }

    fun accountLoginOut(captchaCode: String) {
        // Empty input is rejected locally with a toast, so no request is made.
        if (captchaCode.isNullOrEmpty()) {
            ToastUtils.show("验证码不能为空")
            return
        }
        viewModelScope.launch {
            val body = handleRequest { requestAccountLoginOut(captchaCode) }
            body?.let {
                ToastUtils.show("删除成功")
                // Stored user data is cleared before navigating, so the login route starts without
                // the old session; the two Intent flags are combined with a bitwise or into one
                // value.
                Constants.cleanUserInfo()
                CCRouter.navigate("/app/login",Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

        }
    }

    //获取收货地址列表
    fun getAddressList(page: Int) {
        viewModelScope.launch {
            val body = handleRequest(false) { requestAddressList(page) }
            body?.let {
                // Each call replaces addressList instead of appending, so loading page 2
                // overwrites the entries of page 1.
                addressList.value = it.list
            }

        }
    }

    //添加收货地址
    fun addAddress(
        name: String?, phone: String?, region: String?, address: String?, isDefault: String = "0",
        activity: Activity
    ) {

        // Checks run in field order and stop at the first empty value, so at most one toast
        // appears and no request is made; isDefault is not checked and defaults to "0".
        if (name.isNullOrEmpty()) {
            ToastUtils.show("请输入收货人")
            return
        }
        if (phone.isNullOrEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (region.isNullOrEmpty()) {
            ToastUtils.show("请选择所在地区")
            return
        }
        if (address.isNullOrEmpty()) {
            ToastUtils.show("请输入详细地址")
            return
        }

        viewModelScope.launch {
            val body = handleRequest {
                requestAddAddress(
                    name,
                    phone,
                    region,
                    address,
                    isDefault
                )
            }
            body?.let {
                // The list screen is told through the AddressList event, and the Activity is
                // finished only on success, so a failed save keeps the form open with its input.
                EventBus.getDefault().post(KSEventBusBean.AddressList())
                activity.finish()
            }
        }
    }

    fun getAddressRegion() {
        viewModelScope.launch {
            val body = handleRequest { requestAddressRegion() }
            body?.let {
                areaList.value = it.list
            }

        }
    }

    fun getAddressDetail(addressId: String?) {

        viewModelScope.launch {
            // A null id is sent as an empty string rather than skipping the request.
            val body = handleRequest { requestAddressDetail(addressId.orEmpty()) }

            body?.let {
                addressDetail.value = it
            }

        }
    }

    fun delAddressDetail(addressId: String?, page: Int) {
        viewModelScope.launch {
            val body = handleRequest { requestDelAddressDetail(addressId.orEmpty()) }
            body?.let {
                // After a successful delete the same page is fetched again, which replaces
                // addressList with that page alone.
                getAddressList(page)
            }

        }
    }
    //修改地址
    fun changeAddress(
        addressId: String?,
        name: String?, phone: String?, region: String?, address: String?, isDefault: String = "0",
        activity: Activity
    ) {
        // Same validation as addAddress; addressId is not checked and becomes an empty string when
        // null.
        if (name.isNullOrEmpty()) {
            ToastUtils.show("请输入收货人")
            return
        }
        if (phone.isNullOrEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (region.isNullOrEmpty()) {
            ToastUtils.show("请选择所在地区")
            return
        }
        if (address.isNullOrEmpty()) {
            ToastUtils.show("请输入详细地址")
            return
        }
        viewModelScope.launch {
            val body = handleRequest {
                requestChangeAddress(
                    addressId.orEmpty(),
                    name,
                    phone,
                    region,
                    address,
                    isDefault
                )
            }
            body?.let {
                EventBus.getDefault().post(KSEventBusBean.AddressList())
                activity.finish()
            }

        }
    }

    fun getMyInvite():List<MainShowBean>{
        var data : ArrayList<MainShowBean> = ArrayList()


        // The range is inclusive, so the list always holds eleven MainShowBean entries built from
        // empty strings, and no request is made.
        for(i in 0..10){
            data.add(MainShowBean("",""))
        }
        return data
    }


    fun getInviteCode() {
        viewModelScope.launch {
            val body = handleRequest { fetchInviteCode() }

            body?.let {
                inviteCode.value = it
            }

        }
    }
    //邀请记录
    fun getInviteRecord(page: Int, limit: Int) {
        viewModelScope.launch {
            val body = handleRequest { fetchInviteRecord(page, limit) }

            body?.let {
                // count is published before list, so an observer of inviteCount may run while
                // inviteList still holds the previous page.
                inviteCount.value = it.count
                inviteList.value = it.list
            }

        }
    }

    fun getAppSetting() {
        viewModelScope.launch {
            val body = handleRequest { fetchAppSetting() }

            body?.let {
                // Only the download URL is taken from the settings map.
                val downUrl = body["app_download_url"]
                downUrl?.let {
                    appDownUrl.value = it
                }
            }
        }
    }
    //消息列表
    fun getMessageList(page: Int) {
        viewModelScope.launch {
            val body = handleRequest { fetchMessageList(page) }

            body?.let {
                messageList.value = it.list
            }

        }
    }
    //钱包积分
    fun getWallet() {
        viewModelScope.launch {
            val body = handleRequest { fetchWallet() }

            body?.let {
                // A missing point_num entry leaves pointNum unchanged.
                val point = body["point_num"]
                point?.let {
                    pointNum.value = it
                }
            }
        }
    }
    //领取积分
    fun getIntegral() {
        viewModelScope.launch {
            val body = handleRequest { fetchIntegral() }

            body?.let {
                // The toast and the integral field both use the body's string form; the
                // IntegralSituation event is posted in between, before integral is updated.
                ToastUtils.show("获得积分${body}")
                EventBus.getDefault().post(KSEventBusBean.IntegralSituation())
                integral.value = it.toString()

            }
        }
    }

    //积分情况
    fun getIntegralSituation() {
        viewModelScope.launch {
            val body = handleRequest { fetchIntegralSituation() }

            body?.let {
                integralSituation.value = it
            }
        }
    }

    //意见反馈类型
    fun getSuggestType() {
        viewModelScope.launch {
            val body = handleRequest { fetchSuggestType() }
            body?.let {
                suggestList.value = it
            }
        }
    }

    // Uploads in the background; uploadFileUrl receives the file id when it is done.
    fun uploadImage(file: File) {
        viewModelScope.launch {
            val body = handleRequest {
                uploadImageRequest(file)
            }

            body?.let {
                // The value under file_id goes into uploadFileUrl; a missing key leaves it
                // unchanged, so observers see no update.
                val fileUrl = it["file_id"]
                fileUrl?.let {
                    uploadFileUrl.value = it
                }
            }
        }
    }
    //意见反馈提交
    fun submitContent(activity: Activity, type: String, content: String, contact: String, imgUrl: List<ImageFileBean>) {
        // The coroutine captures only a weak reference to the Activity, so if the Activity is
        // collected before the response arrives, finish is skipped.
        val weakReference = WeakReference(activity)
        // UpDateBean bundles type, content, contact and the image list into the single request
        // body sent by submitContentRequest.
        var upData = UpDateBean(type, content, contact, imgUrl)

        viewModelScope.launch {
            val body = handleRequest { submitContentRequest(upData) }
            body?.let {
                ToastUtils.show("提交成功，感谢提供建议")
                val activity = weakReference.get()
                activity?.finish()

            }
        }
    }
    //打开客服
    fun callCustom(context: Context) {
        viewModelScope.launch {
            val body = handleRequest { callCustom() }

            body?.let {
                val url = it["cs_url"]
                val appId = it["cs_appid"]
                val corpId = it["cs_corpid"]

                // WxUtils is called only when all three entries are present; otherwise the
                // response is dropped without any message to the user.
                if (url != null && appId != null && corpId != null)
                    WxUtils.openCustom(context, appId, corpId, url)

            }
        }
    }
}
