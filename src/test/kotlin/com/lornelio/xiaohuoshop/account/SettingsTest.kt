package com.lornelio.xiaohuoshop.account

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.example.common.ext.Prefs
import com.example.common.util.BtnInterval
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.activity.login.LoginActivity
import com.lornelio.xiaohuoshop.activity.pay.MyWalletActivity
import com.lornelio.xiaohuoshop.activity.pay.RichTextActivity
import com.lornelio.xiaohuoshop.activity.user.SettingActivity
import com.lornelio.xiaohuoshop.activity.user.SuggestActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

class SettingsTest : AccountTest() {
    @Test
    fun settingsShowTheCopyrightOpenThePagesAndLogOut() {
        val screen = start(SettingActivity::class.java)
        val web = shadowOf(screen.findViewById<WebView>(R.id.web_view))
        waitUntil { web.lastLoadData != null }
        assertTrue(web.lastLoadData.data.contains("Copyright © 2024 示例商城"))

        screen.findViewById<View>(R.id.ll_suggest).performClick()
        assertEquals(SuggestActivity::class.java.name, next().component!!.className)
        screen.findViewById<View>(R.id.ll_secret).performClick()
        val privacy = next()
        assertEquals(RichTextActivity::class.java.name, privacy.component!!.className)
        // The privacy link opens RichTextActivity with id "4".
        assertEquals("4", privacy.getStringExtra("id"))

        // Logging out clears the token, starts LoginActivity and finishes the settings screen.
        screen.findViewById<View>(R.id.tv_login_out).performClick()
        assertEquals("", Prefs.getString("TOKEN"))
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deletingTheAccountTakesTheSmsCode() {
        val screen = start(SettingActivity::class.java)
        // The first attempt confirms the dialog with the code field left empty and expects the
        // validation toast.
        screen.findViewById<View>(R.id.tv_account_login_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("验证码不能为空", toast())

        // A second dialog is opened for the real attempt, and getLatestDialog now returns this new
        // one.
        screen.findViewById<View>(R.id.tv_account_login_out).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val send = dialog.findViewById<TextView>(R.id.tv_send_code)
        send.performClick()
        // Wait both for the server to have issued a code and for the button to switch to its
        // resend countdown text.
        waitUntil { ShopServer.smsCode(PHONE) != null && send.text.startsWith("(重新发送") }
        // The code is read back from the server and typed in, as a user would copy it from the
        // SMS.
        dialog.findViewById<EditText>(R.id.tv_code).setText(ShopServer.smsCode(PHONE))
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        waitUntil { toast() == "删除成功" }
        // After deletion the server no longer has the user and the local token is empty.
        assertNull(ShopServer.user(PHONE))
        assertEquals("", Prefs.getString("TOKEN"))
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun feedbackIsSentWithOrWithoutImages() {
        val screen = start(SuggestActivity::class.java)
        // The feedback types load asynchronously; the second type's label is awaited before its
        // image is tapped to select it.
        waitUntil { screen.findViewById<TextView>(R.id.tv_type_two).text.toString() == "问题反馈" }
        screen.findViewById<View>(R.id.img_type_two).performClick()
        screen.findViewById<EditText>(R.id.et_content).setText("页面打不开")
        BtnInterval.lastClickTime = 0
        screen.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { toast() == "提交成功，感谢提供建议" && screen.isFinishing }

        val second = start(SuggestActivity::class.java)
        // The first cell of the image grid holds the add button, which starts the picker for a
        // result.
        rows(second.findViewById(R.id.rl_img))[0].findViewById<View>(R.id.img_add).performClick()
        val picker = shadowOf(second).nextStartedActivityForResult
        // putIntentResult packs the chosen media into a result intent, and receiveResult delivers
        // it to the activity as if the picker had returned RESULT_OK.
        val picked = PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { compressPath = photo("shot.png").path }))
        shadowOf(second).receiveResult(picker.intent, android.app.Activity.RESULT_OK, picked)
        // After one image is attached, the counter shows one against a limit of three.
        assertEquals("1 / 3", second.findViewById<TextView>(R.id.tv_num).text.toString())
        second.findViewById<EditText>(R.id.et_content).setText("截图如下")
        BtnInterval.lastClickTime = 0
        second.findViewById<View>(R.id.tv_save).performClick()
        // Here the test waits for the screen to finish first and checks the toast afterwards.
        waitUntil { second.isFinishing }
        assertEquals("提交成功，感谢提供建议", toast())
    }

    @Test
    fun walletsOpenAndEnterAfterThePermissionsAreGranted() {
        // The controller is kept so the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MyWalletActivity::class.java).setup()
        val screen = controller.get()
        val huifu = screen.findViewById<TextView>(R.id.tv_huifu)
        // The first wallet's state loads asynchronously; "去开通" offers to open it.
        waitUntil { huifu.text.toString() == "去开通" }
        huifu.performClick()
        // Clicking requests permissions; the last request is captured so its code and permissions
        // can be replayed.
        val ask = shadowOf(screen).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Once the permissions are granted, the screen fetches a registration whose redirect_url
        // points at the opening page.
        waitUntil { screen.viewModel.huifuRegisterBean.value != null }
        assertTrue(screen.viewModel.huifuRegisterBean.value!!.redirect_url.contains("wallet/huifu/open"))

        // Pausing and resuming makes the screen reload the wallet state, which now reads "进入钱包".
        controller.pause().resume()
        waitUntil { huifu.text.toString() == "进入钱包" }
        huifu.performClick()
        waitUntil { screen.viewModel.huifuWalletBean.value != null }
        assertTrue(screen.viewModel.huifuWalletBean.value!!.info.redirect_url.contains("wallet/huifu/home"))
        screen.findViewById<View>(R.id.tv_yibao).performClick()
        waitUntil { screen.viewModel.yibaoRegisterBean.value != null }
        // Tapping tv_yibao registers the second wallet, after which the server stores yibao_status
        // 1.
        assertEquals(1, ShopServer.user(PHONE)!!["yibao_status"])
        assertTrue(ask.requestedPermissions.contains(Manifest.permission.CAMERA))
    }
}
