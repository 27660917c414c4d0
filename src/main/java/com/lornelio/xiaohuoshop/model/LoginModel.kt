/*
 * Drives the login, registration, verification-code and password screens. Each public method first
 * checks its inputs locally and stops at the first failure, showing a toast. It then launches a
 * coroutine in viewModelScope that calls the shared service from ServiceCreators, with request
 * bodies built as JSONObject and passed through unEncodeData. Results reach the UI through
 * MutableLiveData fields, toasts or a router navigation. A successful register chains into login,
 * so loginData reports the outcome of both flows.
 */
package com.lornelio.xiaohuoshop.model

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.common.Constants
import com.example.common.base.BaseViewModel
import com.example.common.bean.LoginBean
import com.example.common.bean.UserInfoDetail
import com.example.common.net.ServiceCreators
import com.example.common.util.CCRouter
import com.example.common.util.GlideUtil
import com.example.common.util.StringUtil
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import java.util.TreeMap
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginModel : BaseViewModel<Any>() {
    /**
     * Assigned through value inside viewModelScope, which runs on the main dispatcher, so
     * observers get the new value directly.
     */
    var userInfo = MutableLiveData<UserInfoDetail>()

    fun getUserInfo() {

        viewModelScope.launch {
            // Serializing the response to JSON and parsing it back turns whatever type
            // handleRequest returns into a UserInfoDetail by matching field names. When
            // handleRequest yields null, the LiveData keeps its previous value.
            handleRequest { ServiceCreators.getService().getUserInfo() }
                ?.let { userInfo.value = Gson().fromJson(Gson().toJson(it), UserInfoDetail::class.java) }
        }
    }

    val authData =  MutableLiveData<Int>()

    fun auth(id_card:String,real_name:String){

        viewModelScope.launch {
            val resp = handleRequestResult {
                ServiceCreators.getService().auth(unEncodeData(JSONObject().apply {

                    put("id_card",id_card)
                    put("real_name",real_name)
                }))
            }
            // Posts the raw result code, or null when handleRequestResult returns nothing, so
            // observers must handle null as well as failure codes.
            authData.value = resp?.code
        }

    }
    var isSetFirstSuccess = MutableLiveData<Boolean>()

    fun getSmsCode(event:String,phone:String,validate:String) {

        // Emptiness is tested before the format check, so an empty field gets the enter-phone
        // prompt rather than the invalid-phone one; the other methods follow the same order.
        if (phone.isEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        viewModelScope.launch {
            val resp = handleRequest {
                ServiceCreators.getService().getSmsCode(unEncodeData(JSONObject().apply {
                    put("phone", phone)
                }))
            }
            resp?.let {
                ToastUtils.show("发送验证码成功")
            }
        }
    }
    /**
     * Created on first access. getImageCode fills it, so the id can be sent back with the typed
     * code when registering.
     */
    val captchaId: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    fun getImageCode(context: Context, imageView: AppCompatImageView) {
        viewModelScope.launch {
            val resp = handleRequest {
                ServiceCreators.getService().getImgCode()
            }
            resp?.let {
                //设置图片
                resp["captcha_src"]?.let { GlideUtil.loadBase64Image(imageView,it,context) }
                resp["captcha_id"]?.let { captchaId.value = it }
            }
        }
    }

    /**
     * Same checks and success toast as getSmsCode, but the request goes to the forgot-password
     * endpoint.
     */
    fun getSmsForgetCode(phone:String) {

        if (phone.isEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        viewModelScope.launch {
            val resp = handleRequest {
                ServiceCreators.getService().getSmsForgetCode(unEncodeData(JSONObject().apply {
                    put("phone", phone)
                }))
            }
            resp?.let {
                ToastUtils.show("发送验证码成功")
            }
        }
    }


    var isRegisterSuccess = MutableLiveData<Boolean>()
    var isResetSuccess = MutableLiveData<Boolean>()

    /**
     * Checks run in field order and stop at the first failure: phone, password, confirmation,
     * match, code, then invite code. For example, pwd "abc" with surePwd "abd" stops at the
     * mismatch before the code is looked at. captchaId is not checked and is sent as given.
     */
    fun register(mobile:String,pwd:String,surePwd:String,code:String,inviteCode:String,captchaId:String) {

        if (mobile.isEmpty()){
            ToastUtils.show("请输入手机号")
            return
        }
        if (!StringUtil.isMobile(mobile)){
            ToastUtils.show("请输入正确手机号 $mobile")
            return
        }
        if (pwd.isEmpty()){
            ToastUtils.show("请输入密码")
            return
        }
        if (surePwd.isEmpty()){
            ToastUtils.show("请输入确认密码")
            return
        }
        if (pwd != surePwd){
            ToastUtils.show("两次密码不一致，请重新输入")
            return
        }
        if (code.isEmpty()){
            ToastUtils.show("请输入验证码")
            return
        }
        if (inviteCode.isEmpty()){
            ToastUtils.show("请输入邀请码")
            return
        }
        viewModelScope.launch {
            val resp = handleRequest {
                ServiceCreators.getService().register(unEncodeData(JSONObject().apply {
                    put("phone",mobile)
                    put("password",pwd)
                    put("captcha_code",code)
                    put("invite_code",inviteCode)
                    put("captcha_id",captchaId)
                }))
            }
            resp?.let {
                // Runs before the chained login, which repeats the phone and password checks that
                // have already passed and posts loginData if it succeeds.
                Constants.cleanUserInfo()
                login(mobile,pwd) //登陆
            }
        }
    }


    fun resetPassword(captcha:String,mobile:String,pwd:String,surePwd:String) {

        if (mobile.isEmpty()){
            ToastUtils.show("请输入手机号")
            return
        }
        if (!StringUtil.isMobile(mobile)){
            ToastUtils.show("请输入正确手机号 $mobile")
            return
        }
        if (captcha.isEmpty()){
            ToastUtils.show("请输入验证码")
            return
        }
        if (pwd.isEmpty()){
            ToastUtils.show("请输入密码")
            return
        }
        if (surePwd.isEmpty()){
            ToastUtils.show("请输入确认密码")
            return
        }
        if (pwd != surePwd){
            ToastUtils.show("两次密码输入不一致")
            return
        }
        // Only one password is sent. surePwd exists solely for the local match check above.
        viewModelScope.launch {
            // handleRequestResult yields the whole result wrapper with code, isSuccess and msg,
            // rather than only the payload, so the server's failure message can be shown below.
            val resp = handleRequestResult {
                ServiceCreators.getService().resetPassword(unEncodeData(JSONObject().apply {
                    put("captcha_code",captcha)
                    put("phone",mobile)
                    put("password",pwd)
                }))
            }
            resp?.let {
                // The flag is only ever set to true. On failure the server message is shown and
                // isResetSuccess keeps its old value.
                if (it.isSuccess) isResetSuccess.value = true else ToastUtils.show(it.msg)
            }
        }
    }



    /**
     * Takes no phone, and unlike resetPassword it sends both password and re_password after the
     * local match check.
     */
    fun resetFirstPassword(captcha:String,pwd:String,surePwd:String) {

        if (pwd.isEmpty()){
            ToastUtils.show("请输入密码")
            return
        }
        if (surePwd.isEmpty()){
            ToastUtils.show("请输入确认密码")
            return
        }
        if (pwd != surePwd){
            ToastUtils.show("密码不一致，请重新输入")
            return
        }

        viewModelScope.launch {
            val resp = handleRequestResult {
                ServiceCreators.getService().resetFirstPassword(unEncodeData(JSONObject().apply {
                    put("captcha",captcha)
                    put("password",pwd)
                    put("re_password",surePwd)
                }))
            }
            resp?.let {
                // Only a result code of exactly 1 counts as success: code 0 posts false, and a
                // null resp posts nothing.
                isSetFirstSuccess.value = resp.code == 1
            }
        }
    }

    var isSetSecondSuccess = MutableLiveData<Boolean>()

    /**
     * The password is sent without any local check. The reply's "code" entry is forwarded as the
     * code extra to the first-password route.
     */
    fun resetManyPassword(password:String) {

        viewModelScope.launch {
            val resp = handleRequest {
                ServiceCreators.getService().resetManyPassword(unEncodeData(JSONObject().apply {
                    put("pay_password",password)
                }))
            }
            resp?.let {
                // Because of as?, a code that is missing or arrives as a non-String yields null,
                // and no navigation happens.
                val code = it["code"] as? String
                code?.let {
                    CCRouter.navigate("/app/operate/password/first",
                        mapOf("code" to code))
                }
            }
        }
    }

    val loginData = MutableLiveData<LoginBean>()

    /**
     * Also reached from register after a successful sign-up, so both flows end by setting
     * loginData.
     */
    fun login(account: String, password: String) {
        if (account.isEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (!StringUtil.isMobile(account)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (password.isEmpty()) {
            ToastUtils.show("请输入密码")
            return
        }
        viewModelScope.launch {
            val resp = handleRequest {
                ServiceCreators.getService().login(unEncodeData(JSONObject().apply {
                    put("account", account)
                    put("password", password)
                }))
            }
            resp?.let {
                // Set only on a non-null response, so a failed login leaves observers with the
                // previous value.
                loginData.value = it
            }
        }
    }
    fun getAppLogo() {
        viewModelScope.launch {
            val resp = handleRequest { ServiceCreators.getService().getAppLogo() }
            resp?.let {
                // appLogo is declared below this method, but as a property initializer it is
                // created at construction, before any call can run.
                appLogo.value = resp
            }
        }
    }

    val appLogo = MutableLiveData<TreeMap<String, Any>>()

    companion object {
        // String keys naming the register, login and reset-password flows.
        const val REGISTER = "register"
        const val LOGIN = "login"
        const val RESETPWD = "resetpwd"
    }
}
