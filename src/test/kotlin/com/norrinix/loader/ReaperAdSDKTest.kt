/*
 * Drives ReaperAdSDK's load manager the way app screens do: native ads are loaded, rendered into a
 * bound layout, shown and clicked; releasing a listener or destroying an ad silences callbacks;
 * no-fill fails both ad kinds; and a rewarded video is loaded from a worker thread and then shown.
 * Every listener callback appends a string to log, and the test registers itself on the default
 * EventBus to collect AdEvent posts, so each test asserts callback order by comparing these lists.
 * Each step is followed by idle() so work queued on the main looper has run before asserting.
 * TanxAdLoader.noFill is a static switch, reset after every test.
 */
package com.norrinix.loader

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alimm.tanx.ui.ad.loader.TanxAdLoader
import com.lornelio.xiaohuoshop.R
import com.norrinix.AdClickEvent
import com.norrinix.AdEvent
import com.norrinix.AdExposureEvent
import com.norrinix.ApiClient
import com.norrinix.loader.adspace.ReaperAdSpace
import com.norrinix.loader.adspace.ReaperRewardedVideoAdSpace
import com.norrinix.loader.listener.NativeAdCallBack
import com.norrinix.loader.listener.NativeAdListener
import com.norrinix.loader.listener.NativeAdListenerImpl
import com.norrinix.loader.listener.NativeAdRenderListener
import com.norrinix.loader.listener.RewardeVideoCallBack
import com.norrinix.loader.listener.RewardedVideoAdListener
import com.norrinix.loader.listener.RewardedVideoAdListenerImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's jobs as the Home, Mine and reward screens call them, through the Tanx stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReaperAdSDKTest {
    /**
     * Callbacks in arrival order; a reward callback delivered off the main thread gets " off main"
     * appended, so an entry without it shows delivery on the main thread.
     */
    private val log = mutableListOf<String>()
    private val events = mutableListOf<AdEvent>()
    private lateinit var activity: Activity

    /**
     * EventBus calls this for every AdEvent posted while the test is registered, subclasses
     * included.
     */
    @Subscribe
    fun onEvent(event: AdEvent) {
        events += event
    }

    @Before
    fun setUp() {
        // Runs before every test, so init is repeated within the same process.
        ReaperAdSDK.init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_KEY")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // noFill is static, so leaving it set would make later tests' loads fail.
        TanxAdLoader.noFill = false
    }

    /**
     * Runs every task queued on the main looper, without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nativeListener(ads: MutableList<NativeAdCallBack>) = object : NativeAdListener {
        override fun onFailed(requestId: String?, errMsg: String?) { log += "failed $errMsg" }
        override fun onAdLoadedNative(list: MutableList<NativeAdCallBack>) { ads += list }
        override fun onNativeAdClick(ad: NativeAdCallBack?) { log += "click" }
        override fun onNativeAdDismiss(ad: NativeAdCallBack?) { log += "dismiss" }
        override fun onNativeAdShow(ad: NativeAdCallBack?) { log += "show" }
    }

    private fun loadNative(listener: NativeAdListener) {
        assertTrue(ReaperAdSDK.isInited())
        // The page view for 1571 is reported before the load; the first test later looks for it in
        // ApiClient.requests.
        ReaperAdSDK.getLoadManager().reportPV("1571")
        ReaperAdSDK.getLoadManager().loadNativeAd(ReaperAdSpace("1571"), activity, listener)
    }

    private fun render(ad: NativeAdCallBack): View? {
        // Maps each part of the ad to a view id in native_ad_layout; render returns null for an ad
        // that was already shown or destroyed, as the tests assert.
        val binder = NativeViewBinder().setLayoutId(R.layout.native_ad_layout).setIconImageView(R.id.icon)
            .setMainImageView(R.id.image).setGroupImageView1(R.id.image1).setGroupImageView2(R.id.image2)
            .setGroupImageView3(R.id.image3).setVideoView(R.id.video_view).setTitleTextView(R.id.title)
            .setDescTextView(R.id.text)
        return ad.renderAdView(activity, binder, object : NativeAdRenderListener {
            override fun onRenderFail(ad: NativeAdCallBack, msg: String) { log += "render failed $msg" }
            override fun onRenderSuccess(ad: NativeAdCallBack?) { log += "rendered" }
        })
    }

    @Test
    fun nativeAdLoadsRendersAndReportsShowAndClick() {
        val ads = mutableListOf<NativeAdCallBack>()
        loadNative(NativeAdListenerImpl(nativeListener(ads)))
        idle()
        val ad = ads.single()
        val view = render(ad)!!
        // Rendering reports success before any idle.
        assertEquals(listOf("rendered"), log)
        assertEquals(view, ad.adView)
        val title = view.findViewById<TextView>(R.id.title)
        assertTrue(title.text.isNotEmpty() && title.visibility == View.VISIBLE)
        // The title must be filled and visible, while the main image view stays GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.image).visibility)

        // The view is attached to the activity's content before the click; after idle the log has
        // show then click, each matched by an exposure and a click AdEvent carrying the ad's uuid.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        container.addView(view)
        (view as FrameLayout).getChildAt(0).performClick()
        idle()
        assertEquals(listOf("rendered", "show", "click"), log)
        assertEquals(listOf(AdExposureEvent::class, AdClickEvent::class), events.map { it::class })
        assertEquals(ad.uuid, events[0].adInfo.uuid)
        assertNull("a shown ad is not rendered again", render(ad))
        // The page view is sent off the main thread, so this polls up to 500 × 10 ms = 5 s.
        val pv = { ApiClient.requests.any { "api=pv" in it && "pos_id=1571" in it } }
        repeat(500) { if (!pv()) Thread.sleep(10) }
        assertTrue("the page view is reported", pv())
    }

    @Test
    fun releaseStopsCallbacks() {
        val ads = mutableListOf<NativeAdCallBack>()
        val released = NativeAdListenerImpl(nativeListener(ads))
        loadNative(released)
        // Release comes before idle, so the load result delivered afterwards is dropped and ads
        // stays empty.
        released.release()
        idle()
        assertTrue(ads.isEmpty())

        loadNative(nativeListener(ads))
        idle()
        val ad = ads.single()
        val view = render(ad)!!
        // Destroying the ad before it is attached and clicked means no show, click or AdEvent
        // follows.
        ad.destroyNativeAd()
        FrameLayout(activity).also { activity.setContentView(it) }.addView(view)
        (view as FrameLayout).getChildAt(0).performClick()
        idle()
        assertEquals(listOf("rendered"), log)
        assertTrue(events.isEmpty())
        assertNull("a destroyed ad is not rendered", render(ad))
    }

    @Test
    fun noFillFailsTheLoad() {
        // With noFill, the native and the rewarded load each fail with "no ad", and the rewarded
        // onLoad lambda never runs.
        TanxAdLoader.noFill = true
        loadNative(nativeListener(mutableListOf()))
        ReaperAdSDK.getLoadManager().loadRewardedVideoAd(ReaperRewardedVideoAdSpace("1537"), activity,
            rewardListener { log += "loaded" })
        idle()
        assertEquals(listOf("failed no ad", "failed no ad"), log)
    }

    private fun rewardListener(onLoad: (RewardeVideoCallBack) -> Unit) = object : RewardedVideoAdListener {
        private fun add(s: String) { log += s + if (Looper.myLooper() == Looper.getMainLooper()) "" else " off main" }
        override fun onFailed(requestId: String?, errMsg: String?) = add("failed $errMsg")
        override fun onRewardVideoCached() = add("cached")
        override fun onRewardVideoAdLoad(cb: RewardeVideoCallBack) { add("load"); onLoad(cb) }
        override fun onAdShow() = add("show")
        override fun onAdShowError(msg: String?) = add("show error $msg")
        override fun onAdVideoBarClick() = add("bar click")
        override fun onAdClose() = add("close")
        override fun onVideoComplete() = add("complete")
        override fun onVideoError() = add("video error")
        override fun onRewardVerify(verify: Boolean, amount: Int, name: String?) = add("reward $verify $amount")
        override fun onSkippedVideo() = add("skipped")
    }

    @Test
    fun rewardedVideoLoadsShowsAndVerifiesTheReward() {
        lateinit var video: RewardeVideoCallBack
        val space = ReaperRewardedVideoAdSpace("1537").apply { orientation = 1 }
        val listener = RewardedVideoAdListenerImpl(rewardListener { video = it })
        // Loading from a worker thread, joined before idle, tests that RewardedVideoAdListenerImpl
        // delivers callbacks on the main thread: none of the entries carry " off main".
        Thread { ReaperAdSDK.getLoadManager().loadRewardedVideoAd(space, activity, listener) }
            .apply { start(); join() }
        idle()
        // "load" comes before "cached", and the video reports itself loaded.
        assertEquals(listOf("load", "cached"), log)
        assertTrue(video.isRewardedVideoAdLoaded)

        // The first show yields show, reward true with amount 1, and complete. The second reports
        // "ad already shown" although release comes before the next idle; the third, after
        // release, adds nothing to the log.
        video.showRewardedVideoAd(activity)
        idle()
        video.showRewardedVideoAd(activity)
        listener.release()
        video.showRewardedVideoAd(activity)
        idle()
        assertEquals(listOf("load", "cached", "show", "reward true 1", "complete", "show error ad already shown"), log)
    }
}
