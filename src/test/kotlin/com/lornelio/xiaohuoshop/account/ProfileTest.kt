/*
 * Drives the profile, real-name verification, invitation and message screens through Robolectric,
 * checking what each screen shows and what ShopServer then reports for the PHONE user. Each test
 * opens an activity with start, acts on its views by id, waits with waitUntil for results that
 * arrive later, and uses next to inspect the intent a screen launched. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so the click that opens a dialog must come before that lookup.
 * Clipboard and toast checks read shared application state, so each assertion refers to the most
 * recent copy or toast.
 */
package com.lornelio.xiaohuoshop.account

import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.common.bean.InviteListBean
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.activity.pay.RichTextActivity
import com.lornelio.xiaohuoshop.activity.user.AuthActivity
import com.lornelio.xiaohuoshop.activity.user.AuthResultActivity
import com.lornelio.xiaohuoshop.activity.user.MessageActivity
import com.lornelio.xiaohuoshop.activity.user.MyAuthActivity
import com.lornelio.xiaohuoshop.activity.user.MyInviteActivity
import com.lornelio.xiaohuoshop.activity.user.UserSetInfoActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

class ProfileTest : AccountTest() {
    /**
     * Reads the text of the first clip item; the !! fails the test with an exception if nothing
     * has been copied yet, so call it only after a copy click.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun editingTheProfileSavesTheNicknameAndUploadsTheAvatar() {
        // The extras seed the screen: the nickname is in the edit field at once, while the address
        // arrives later and has to be awaited.
        val screen = start(UserSetInfoActivity::class.java, "nickName" to "测试用户", "inviteCode" to "SHOP88", "avatarId" to "")
        val name = screen.findViewById<EditText>(R.id.tv_name)
        assertEquals("测试用户", name.text.toString())
        waitUntil { screen.findViewById<TextView>(R.id.tv_address).text.toString() == "北京市-北京市-东城区示例路1号" }
        screen.findViewById<View>(R.id.tv_code).performClick()
        assertEquals("SHOP88", clipboard())

        // A blank nickname is submitted first; the check on the toast further down shows it raises
        // no "请输入昵称" prompt and does not block the real edit that follows.
        name.setText("  ")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        name.setText("小明")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Wait on the success toast instead of reading the server at once, because the save
        // finishes asynchronously.
        waitUntil { toast() == "修改昵称成功" }
        assertFalse(ShadowToast.showedToast("请输入昵称"))
        assertEquals("小明", ShopServer.user(PHONE)!!["nickname"])

        screen.findViewById<View>(R.id.img_head).performClick()
        // The head image opens a dialog, and its tv_pic entry launches the picture selector.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_pic).performClick()
        assertEquals(PictureSelectorActivity::class.java.name, next().component!!.className)
        // The selector activity is not run; its static result listener is called directly with one
        // LocalMedia whose compressPath points at the file from photo, as the picker would report
        // on return.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { compressPath = photo("head.png").path }))
        // The upload and profile update finish later, so the test waits for avatar_id on the
        // server to change.
        waitUntil { ShopServer.user(PHONE)!!["avatar_id"] != "" }
    }

    @Test
    fun realNameVerificationShowsSuccessAndMyRealNameData() {
        val screen = start(AuthActivity::class.java)
        val submit = screen.findViewById<View>(R.id.btn_auth)
        screen.findViewById<EditText>(R.id.et_number).setText("110101199001011234")
        // With only the ID number filled in, the submit button stays disabled; it also needs the
        // name.
        assertFalse(submit.isEnabled)
        screen.findViewById<EditText>(R.id.et_name).setText("张三")
        submit.performClick()
        // Submitting opens a confirmation dialog, and tv_sure confirms it and sends the
        // verification.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()

        val result = next()
        assertEquals(AuthResultActivity::class.java.name, result.component!!.className)
        // The launched intent is fed into a real AuthResultActivity so the header is built from
        // the extras the verification screen passed on.
        val page = Robolectric.buildActivity(AuthResultActivity::class.java, result).setup().get()
        assertEquals("实名认证成功", page.findViewById<TextView>(R.id.tv_top).text.toString())
        assertEquals("张三", ShopServer.user(PHONE)!!["real_name"])

        // MyAuthActivity reads back the stored name and ID number.
        val mine = start(MyAuthActivity::class.java)
        assertEquals("张三", mine.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("110101199001011234", mine.findViewById<TextView>(R.id.tv_id).text.toString())
    }

    @Test
    fun aRejectedVerificationOffersARetry() {
        val screen = start(AuthActivity::class.java)
        screen.findViewById<EditText>(R.id.et_name).setText("张三")
        // This short ID number leads to the failure variant of the result page.
        screen.findViewById<EditText>(R.id.et_number).setText("12345")
        screen.findViewById<View>(R.id.btn_auth).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()

        val page = Robolectric.buildActivity(AuthResultActivity::class.java, next()).setup().get()
        assertEquals("实名认证失败", page.findViewById<TextView>(R.id.tv_top).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_fail).visibility)
        // On the failure page tv_sure leads back to AuthActivity for another attempt.
        page.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(AuthActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun invitingShowsTheCodeQrAndInvitedFriends() {
        val screen = start(MyInviteActivity::class.java)
        // The count, the code and the QR image load asynchronously and are awaited one by one.
        waitUntil { screen.findViewById<TextView>(R.id.tv_invite_num).text.toString() == "已邀请1人" }
        waitUntil { screen.findViewById<TextView>(R.id.tv_code).text.toString() == "SHOP88" }
        assertEquals("好友小王", (screen.adapter.data[0] as InviteListBean).invite_nickname)
        waitUntil { screen.findViewById<ImageView>(R.id.img_code).drawable != null }

        screen.findViewById<View>(R.id.tv_copy_code).performClick()
        assertEquals("SHOP88", clipboard())
        screen.findViewById<View>(R.id.tv_copy_url).performClick()
        // The copied link is the shop.base.url system property plus a fixed download path.
        assertEquals(System.getProperty("shop.base.url") + "/download/app.apk", clipboard())
        val album = ByteArrayOutputStream()
        // The content resolver shadow routes writes to this MediaStore image URI into the byte
        // stream, so the saved picture can be decoded afterwards.
        shadowOf(screen.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        screen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("保存成功", toast())
        // Decoding the captured bytes and comparing widths checks that the saved image was drawn
        // from the QR view at its on-screen size.
        assertEquals(screen.findViewById<View>(R.id.img_code).width, BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size()).width)

        // tv_accord opens RichTextActivity, and the id extra "2" selects which text it shows.
        screen.findViewById<View>(R.id.tv_accord).performClick()
        val rules = next()
        assertEquals(RichTextActivity::class.java.name, rules.component!!.className)
        assertEquals("2", rules.getStringExtra("id"))
    }

    @Test
    fun messagesAreListedUnderTheirDay() {
        val screen = start(MessageActivity::class.java)
        waitUntil { screen.adapter.data.size == 4 }
        // rows collects the list's row views in order.
        val rows = rows(screen.findViewById(R.id.rl_view))
        fun date(row: Int) = rows[row].findViewById<TextView>(R.id.tv_date)
        assertEquals("积分到账", rows[0].findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("2024-05-09", date(0).text.toString())
        // The date header shows on the first message of a day and is hidden for later messages of
        // the same day; row 2 starts a new day, so its header is visible with a different date.
        assertEquals(View.GONE, date(1).visibility)
        assertEquals(View.VISIBLE, date(2).visibility)
        assertNotEquals(date(0).text, date(2).text)
        assertTrue(rows[1].findViewById<TextView>(R.id.tv_time).text.toString() == "09:00:00")
    }
}
