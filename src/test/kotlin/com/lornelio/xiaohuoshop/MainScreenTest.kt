/*
 * Opens MainActivity as a logged-in user and drives its tabs, the app update, Home, Mine and the
 * reward video page under Robolectric. Tests check started screens, toasts and what ShopServer
 * stores. Before each test the agreement is marked as given and the application's onCreate runs
 * again. Every activity built through open is destroyed after the test. Server settings are
 * changed before a screen opens, since the screen fetches them while starting. exitStatus swaps in
 * a SecurityManager so that an exit call throws instead of ending the JVM, and returns the exit
 * status.
 */
package com.lornelio.xiaohuoshop

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.example.common.BaseApplication
import com.example.common.Constants
import com.example.common.util.KsstoreSp
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lornelio.xiaohuoshop.activity.RewardVideoActivity
import com.lornelio.xiaohuoshop.fragment.HomeFragment
import com.lornelio.xiaohuoshop.fragment.MineFragment
import com.lornelio.xiaohuoshop.fragment.WebFragment
import com.norrinix.ApiClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.WebView
import com.youth.banner.Banner
import java.io.File
import java.security.Permission
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The main screen (/app/home): its tabs, the app update, Home, Mine and the reward video. */
class MainScreenTest : AppTest() {
    @Before
    fun agreedOnAnEarlierRun() {
        // Set before onCreate reruns, so the application starts as it does for a user who has
        // already agreed.
        KsstoreSp.setIsAgreement(true)
        (app as BaseApplication).onCreate() // ARouter, toasts and the ad SDK start
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Ends the screens a test opened, so that their timers and event subscriptions don't outlive it. */
    @After
    fun closeScreens() = screens.forEach { it.destroy() }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()

    private fun main(): MainActivity {
        // Logging in first stores the token, so the screen's own API calls run as the seed user.
        logIn()
        return open(MainActivity::class.java)
    }

    /**
     * Returns the view of the one fragment of that type among the activity's fragments. It fails
     * if the tab is absent or present twice.
     */
    private inline fun <reified F : Fragment> MainActivity.tab() = supportFragmentManager.fragments.filterIsInstance<F>().single().view!!
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Sends the back key straight to onKeyDown, where MainActivity handles back.
     */
    private fun MainActivity.back() = onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    private fun exitStatus(action: () -> Unit): String {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Throwing here makes System.exit raise a SecurityException that carries the status,
            // so exit(0) gives "exit 0".
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            // Allows every other permission check, so only exiting is stopped while the action
            // runs.
            override fun checkPermission(perm: Permission) {}
        })
        try {
            action()
            fail("the process went on")
        } catch (exit: SecurityException) {
            return exit.message!!
        } finally {
            // Restored in finally, whether the action exited, returned or threw something else.
            System.setSecurityManager(previous)
        }
        return ""
    }

    @Test
    fun withAStoredTokenTheAppStartsOnTheMainScreen() {
        logIn()
        open(SplashActivity::class.java)
        // The splash waits before moving on. One second of looper time lets it start MainActivity,
        // because a token is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsSwitchBackOnTheShopTabGoesBackInThePageAndBackTwiceLeaves() {
        ShopServer.setSetting("app_version", "1.0.1") // a version name, not above the app's version code
        val main = main()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        main.window.decorView.tap(R.id.rl_mine)
        // Mine is page 2, Shop page 1 and Home page 0. The selected tab's label takes one colour
        // and the others another.
        assertEquals(2, pager.currentItem)
        assertEquals(Color.parseColor("#333333"), main.findViewById<TextView>(R.id.tv_mine).currentTextColor)
        assertEquals(Color.parseColor("#999999"), main.findViewById<TextView>(R.id.tv_home).currentTextColor)
        main.window.decorView.tap(R.id.rl_shop)
        assertEquals(1, pager.currentItem)
        // The web fragment holds the SDK's WebView wrapper. Its inner view is a platform WebView
        // that Robolectric can shadow.
        val web = main.tab<WebFragment>().findViewById<WebView>(R.id.web_view).view as android.webkit.WebView
        shadowOf(web).pushEntryToHistory("a")
        shadowOf(web).pushEntryToHistory("b")
        main.back()
        // With history present, back goes back once in the page instead of acting on the screen.
        assertEquals(1, shadowOf(web).goBackInvocations)

        main.window.decorView.tap(R.id.rl_home)
        assertEquals(0, pager.currentItem)
        main.back()
        // On Home the first back only toasts, and the second finishes the activity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.back()
        assertTrue(main.isFinishing)
        assertNull("no update was asked for", shadowOf(main).nextStartedActivityForResult)
    }

    /** Asks for each special permission on its settings page, where the user allows it or not. */
    private fun settingsPages(main: MainActivity, allow: Boolean) {
        // Waits for the first settings page to be started for a result, then answers each page in
        // turn until none is left.
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        while (true) {
            val page = shadowOf(main).nextStartedActivityForResult ?: return
            // The grant is made before the result is delivered, so the screen finds the permission
            // in place when it handles the result.
            if (allow) shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            if (allow) shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            shadowOf(main).receiveResult(page.intent, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aNewerVersionIsDownloadedWithItsProgressAndHandedToTheInstallerAndAFailedDownloadSaysSo() {
        // the device binds the downloader's service when the app asks for it
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        // Robolectric hands any bind to this component the binder of the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
        // A version of 2 is above the app's version code, so the update starts.
        ShopServer.setSetting("app_version", "2")
        val main = main()
        settingsPages(main, allow = true)

        // the downloader hands its news to the main thread in batches, 10 ms apart
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)).let { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW } }
        // The installer is asked to view the downloaded package through the app's file provider.
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.lornelio.xiaohuoshop.fileprovider", install.data!!.authority)
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.data!!.lastPathSegment!!)
        assertEquals(64 * 1024L, apk.length()) // what the server serves
        val progress = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }.findViewById<TextView>(R.id.tv_progress)
        assertTrue(progress.text.matches(Regex("\\d+%"))) // the last progress the downloader told

        ShopServer.setSetting("app_download_url", "download/gone.apk") // the server has no such file
        // Opening the screen again starts a new update check, this time against the missing file.
        open(MainActivity::class.java)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)).let { ShadowToast.showedToast("下载失败") } }
        // The failed download closes the progress dialog as well as showing the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun refusingTheUpdatesPermissionsEndsTheApp() {
        ShopServer.setSetting("app_version", "2")
        // Install permission is withheld up front, so the settings pages appear. Refusing them
        // makes the app toast and exit with status 0.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val main = main()
        assertEquals("exit 0", exitStatus { settingsPages(main, allow = false) })
        assertEquals("请同意授权", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBannerWithALinkOpensItsPageAndPullingReloads() {
        val main = main()
        val home = main.tab<HomeFragment>()
        val banner = home.findViewById<Banner<*, *>>(R.id.banner)
        // The banners arrive from the server, so the test waits until the banner holds both.
        waitUntil { banner.realCount == 2 }
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        for (position in listOf(1, 2)) { // in a loop, adapter position 1 is the first banner
            // Each item is selected without animation and laid out before its view holder is
            // clicked.
            banner.setCurrentItem(position, false)
            shadowOf(Looper.getMainLooper()).idle()
            pages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        assertTrue(routed("/app/web/base").getStringExtra("url")!!.endsWith("h5/#/pages/activity/index"))
        assertNull("the first banner has no link", shadowOf(app).nextStartedActivity)

        val shown = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().viewModel.bannerList
        val before = shown.value
        home.findViewById<SmartRefreshLayout>(R.id.refresh_view).autoRefresh()
        // Pulling to refresh reloads the banners. A new list object replacing the old one shows
        // the reload happened, even if its content is equal.
        waitUntil { shown.value !== before }
    }

    @Test
    fun noticesRollAndATapOpensTheOneShown() {
        val home = main().tab<HomeFragment>()
        val switcher = home.findViewById<TextSwitcher>(R.id.vw_switcher)
        waitUntil { (switcher.currentView as TextView).text.isNotEmpty() }
        // Lets the notices roll for a second, so the one tapped is whichever is current after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull("no notice opens by itself", shadowOf(app).nextStartedActivity)
        val title = (switcher.currentView as TextView).text.toString()
        switcher.currentView.performClick()
        val notice = routed("/app/web/rich")
        assertEquals(title, notice.getStringExtra("title"))
        // The rich page gets the shown title and the notice's HTML content as extras.
        assertTrue(notice.getStringExtra("content")!!.startsWith("<p>"))
    }

    @Test
    fun homeShowsTheAuthBannerAndAnAdAndOpensTheVideos() {
        val home = main().tab<HomeFragment>()
        // The Home ad container gets exactly one child once the feed ad arrives.
        waitUntil { home.findViewById<FrameLayout>(R.id.native_ad_container).childCount == 1 }
        waitUntil { home.findViewById<View>(R.id.ll_auth).visibility == View.VISIBLE } // the user has no real-name data
        home.tap(R.id.ll_auth)
        routed("/app/main/auth")
        home.tap(R.id.rl_reward_video)
        assertEquals("1537", routed("/app/home/reward").getStringExtra("adVideoId")) // the server's rewarded-video position
        home.tap(R.id.rl_video)
        routed("/app/home/list_video")
    }

    @Test
    fun mineShowsTheUserPointsTodaysVideosAndCopiesTheInviteCode() {
        val mine = main().tab<MineFragment>()
        // All three values come from the server, so the test waits until every one of them shows.
        waitUntil { mine.text(R.id.tv_name) == "测试用户" && mine.text(R.id.tv_point) == "100" && mine.text(R.id.tv_integral_situation) == "0/5" }
        assertEquals(5, mine.findViewById<ProgressBar>(R.id.progress_bar).max)
        assertEquals(1, mine.findViewById<FrameLayout>(R.id.native_ad_container).childCount)
        assertEquals("邀请码：SHOP88", mine.text(R.id.tv_code))
        mine.tap(R.id.tv_code)
        // Tapping copies only the code itself, not the label shown beside it.
        assertEquals("SHOP88", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTabWhoseCachedViewComesBackIsNotRegisteredTwice() {
        logIn()
        val host = open(FragmentActivity::class.java)
        val mine = MineFragment()
        // The fragment is hosted in a plain FragmentActivity. Detach and attach keep the same
        // view, and the fragment must still be registered with EventBus afterwards.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        val view = mine.view
        host.supportFragmentManager.beginTransaction().detach(mine).commitNow()
        host.supportFragmentManager.beginTransaction().attach(mine).commitNow()
        assertTrue(view === mine.view && EventBus.getDefault().isRegistered(mine))
    }

    @Test
    fun everyMineEntryOpensItsScreen() {
        val mine = main().tab<MineFragment>()
        waitUntil { mine.text(R.id.tv_name) == "测试用户" && mine.text(R.id.tv_code) == "邀请码：SHOP88" }
        mine.tap(R.id.tv_user_info)
        assertEquals("测试用户", routed("/app/user/info").getStringExtra("nickName"))
        // The message list opens from both its label and its icon. Each entry is checked against
        // the screen actually started.
        for ((id, path) in listOf(R.id.tv_message to "/app/user/info/messagelist", R.id.img_message to "/app/user/info/messagelist", R.id.tv_set to "/app/user/setting",
                R.id.tv_order to "/app/user/info/order", R.id.tv_invite to "/app/mine/invite",
                R.id.tv_address to "/app/user/info/address", R.id.tv_discount to "/app/user/info/discount")) {
            mine.tap(id)
            routed(path)
        }
        mine.tap(R.id.tv_benefits)
        // Benefits opens the shared web screen at the H5 base plus the benefits page path.
        assertEquals(Constants.BASE_H5 + "/pages/my-benefits/index", routed("/app/web/base").getStringExtra("url"))
        mine.tap(R.id.tv_custom)
        // no WeChat app here: the SDK refuses the request, as on a phone without WeChat
        waitUntil { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg == "sendReq failed for wechat app signature check failed" } }
    }

    @Test
    fun theRewardVideoAddsPointsAndMineRefreshes() {
        // This differs from the 1537 the Home test sees, so the checks below show the screen uses
        // the server's current value.
        ShopServer.setSetting("ad_video_id", "1538")
        val main = main()
        val mine = main.tab<MineFragment>()
        // Waits until Mine has the new position as well as the points before starting the video.
        waitUntil { mine.text(R.id.tv_point) == "100" && main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().adVideoId == "1538" }
        mine.tap(R.id.tv_go_video)
        val reward = open(RewardVideoActivity::class.java, routed("/app/home/reward"))
        // The reward page plays, finishes by itself and toasts the points it granted.
        waitUntil { reward.isFinishing && ShadowToast.getTextOfLatestToast() == "获得积分10" }
        waitUntil { ApiClient.requests.any { "api=pv" in it && "pos_id=1538" in it } } // the position it was given
        // After the page closes, Mine shows points up by 10 and the count up by one: 100 becomes
        // 110 and 0/5 becomes 1/5.
        waitUntil { mine.text(R.id.tv_point) == "110" && mine.text(R.id.tv_integral_situation) == "1/5" }
        assertEquals(1, mine.findViewById<ProgressBar>(R.id.progress_bar).progress)
    }

    @Test
    fun theRewardPageWithoutAnAdPositionCloses() {
        // Opened with no Intent, the page has no ad position, so it toasts and closes.
        val reward = open(RewardVideoActivity::class.java)
        assertEquals("广告位获取失败，请重试", ShadowToast.getTextOfLatestToast())
        assertTrue(reward.isFinishing)
    }
}
