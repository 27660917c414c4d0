/*
 * Builds the home tab: a banner carousel and a rotating line of notice titles, both loaded through
 * the view model, plus one native ad slot and entry points to the auth, reward-video and
 * video-list screens. initView and every refresh call initBanner, whose results come back through
 * the observers in observeViewModel; tapping a notice asks for its detail, which returns through
 * noticeContent and opens the rich-text page. An Advertising event starts requestNativeAd; the SDK
 * listener appends loaded ads to mList, render renders the first one, and showNativeAd places its
 * view in the container. A Timer advances the shared counter num, which picks both the title shown
 * and the notice a tap opens. onDestroy cancels that timer, releases the listener and destroys the
 * loaded ads.
 */
package com.lornelio.xiaohuoshop.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.bean.AfficheItemBean
import com.lornelio.xiaohuoshop.bean.BannerItemBean
import com.lornelio.xiaohuoshop.databinding.FragmentHomeBinding
import com.lornelio.xiaohuoshop.model.HomeModel
import com.example.common.LogUtil
import com.example.common.base.BackgroundTasks
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.observe
import com.example.common.ui.BaseFragment
import com.example.common.util.CCRouter
import com.example.common.util.UserInfoUtil
import com.norrinix.loader.NativeViewBinder
import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperAdSpace
import com.norrinix.loader.listener.NativeAdCallBack
import com.norrinix.loader.listener.NativeAdListener
import com.norrinix.loader.listener.NativeAdListenerImpl
import com.norrinix.loader.listener.NativeAdRenderListener
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeModel>(), View.OnClickListener {
    /**
     * Set by the delayed post in initView; stays 0 until that post runs.
     */
    var mHeight: Int = 0
    /**
     * Stays "0" until an Advertising event arrives; onClick sends it as the adVideoId route
     * parameter.
     */
    var adVideoId: String = "0"

    /**
     * Titles in the same order as the afficheList emission they came from, so index num % size
     * selects the matching notice in both lists.
     */
    val noticeList: MutableList<String> = mutableListOf()
    /**
     * Tick counter raised by the notice timer. The title shown is num % noticeList.size, so with 3
     * titles and num = 7 the switcher shows index 1.
     */
    var num = 0

    override fun setRootViewId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Ads from the current request. Only index 0 is ever rendered, but destroyAd releases every
     * entry.
     */
    val mList: MutableList<NativeAdCallBack> = mutableListOf()
    /**
     * The wrapper is kept so that releaseListener can release it before the next request and on
     * destroy.
     */
    var nativeAdListenerImpl: NativeAdListenerImpl? = null
    /**
     * Wraps a new inner listener, stores the wrapper in nativeAdListenerImpl and returns it for
     * loadNativeAd. Failures, clicks, shows and dismissals are only logged; a non-empty batch is
     * appended to mList and rendered.
     */
    fun createNativeAdListener(): NativeAdListener {
        nativeAdListenerImpl = NativeAdListenerImpl(object : NativeAdListener {
            override fun onFailed(requestId: String, errMsg: String) {
                LogUtil.e("onFailed requestId = $requestId, errMsg = $errMsg")
            }

            override fun onAdLoadedNative(list: MutableList<NativeAdCallBack>) {
                LogUtil.e("onAdLoadedNative  = " + list.size)
                if (list.isNotEmpty()) {
                    mList.addAll(list)
                    render()
                }
            }

            override fun onNativeAdClick(ad: NativeAdCallBack?) {
                LogUtil.e("onNativeAdClick")
            }

            override fun onNativeAdDismiss(ad: NativeAdCallBack?) {
                LogUtil.e("onNativeAdDismiss")
            }

            override fun onNativeAdShow(ad: NativeAdCallBack?) {
                LogUtil.e("onNativeAdShow")
            }

        })
        return nativeAdListenerImpl!!
    }

    /**
     * Assigned only in onRenderSuccess. Reading it in showNativeAd before that would throw.
     */
    private lateinit var mRenderSuccessAd: NativeAdCallBack

    /**
     * Maps the ad layout's view ids onto a NativeViewBinder and asks the first ad in mList to
     * render into it. On success that ad is stored and shown; on failure the container is left as
     * it is. Any later ads in the list stay unrendered.
     */
    fun render() {
        if (mList.isEmpty()) {
            return
        }
        mList[0].run {
            val viewBinder = NativeViewBinder()
            viewBinder
                .setLayoutId(R.layout.native_ad_layout) // 设置广告布局id
                .setIconImageView(R.id.icon) // 设置广告icon布局id
                .setMainImageView(R.id.image) // 设置单图广告布局id
                .setGroupImageView1(R.id.image1) // 设置组图广告布局id
                .setGroupImageView2(R.id.image2)
                .setGroupImageView3(R.id.image3)
                .setVideoView(R.id.video_view) // 设置视频广告布局id，仅视频广告需要设置
                .setTitleTextView(R.id.title) // 设置广告标题文本布局id
                .setDescTextView(R.id.text)

            // The platform logo fills the ad view and sits at its bottom-right corner.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            viewBinder.setGdtAdLogoParams(layoutParams)  // 设置广点通的logo

            renderAdView(requireContext(), viewBinder, object : NativeAdRenderListener {
                override fun onRenderFail(nativeAdCallBack: NativeAdCallBack, msg: String) {
                    LogUtil.e("onRenderFail = " + nativeAdCallBack.getUUID())
                }

                override fun onRenderSuccess(ad: NativeAdCallBack?) {
                    // this@run is mList[0], the ad that was asked to render, not the nullable
                    // callback argument.
                    mRenderSuccessAd = this@run
                    showNativeAd()
                }
            })
        }
    }

    /**
     * Empties the container and then adds the rendered ad's view at full size. If getAdView
     * returns null, the container stays empty.
     */
    fun showNativeAd() {
        if (binding.nativeAdContainer.childCount > 0) {
            binding.nativeAdContainer.removeAllViews()
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val view = mRenderSuccessAd.getAdView()
        if (view != null) {
            binding.nativeAdContainer.addView(view, layoutParams)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * timer is lateinit and is only created once the first notice list arrives, so it is checked
     * before it is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::timer.isInitialized) timer.cancel()
        releaseListener()
        //释放原生广告资源
        destroyAd()
    }

    /**
     * After the safe call and the reset to null, repeated calls do nothing.
     */
    fun releaseListener() {
        nativeAdListenerImpl?.release()
        nativeAdListenerImpl = null
    }

    /**
     * Only destroys the ads. The list keeps its entries; requestNativeAd clears it afterwards.
     */
    fun destroyAd() {
        mList.forEach {
            it.destroyNativeAd()
        }
    }

    /**
     * If the SDK is not initialised, this logs and returns, and any ad already on screen stays.
     * Otherwise it reports a page view for the position and starts a load whose results arrive in
     * onAdLoadedNative.
     */
    fun requestNativeAd(adPositionId: String) {
        if (!ReaperAdSDK.isInited()) {
            LogUtil.e("ReaperAdSDK is not init")
            return
        }
        LogUtil.e("adPositionID = $adPositionId")
        // Destroys and drops the previous batch and its view so that render() only sees ads from
        // this request.
        destroyAd()
        mList.clear()
        if (binding.nativeAdContainer.childCount > 0) {
            binding.nativeAdContainer.removeAllViews()
        }
        ReaperAdSDK.getLoadManager().reportPV(adPositionId)
        val adSpace = ReaperAdSpace(adPositionId)
        // The old wrapper is released before createNativeAdListener overwrites the field.
        releaseListener()
        ReaperAdSDK.getLoadManager().loadNativeAd(adSpace, requireActivity(), createNativeAdListener())
    }

    override fun observeViewModel() {
        // The adapter is rebuilt on every emission. srcList keeps the order of the emitted list,
        // so the click handler can index it by the same position.
        observe(viewModel.bannerList) {
            val srcList = mutableListOf<String>()
            it.forEach {
                srcList.add("${it.file_url}")
            }
            binding.banner.setAdapter(object : BannerImageAdapter<String>(srcList) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    // The 30-pixel corner radius matches setBannerRound(30f) on the banner.
                    Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                        .into(holder.imageView)
                }

            })
                .addBannerLifecycleObserver(requireActivity())//添加生命周期观察者
                .setBannerRound(
                    30f
                )
                .setIndicator(CircleIndicator(requireContext()))
            // Opens the web page only for banners that have a non-empty link; other taps do
            // nothing.
            binding.banner.setOnBannerListener { data, position ->

                if (!it[position].link.isNullOrEmpty()) {
                    val params = hashMapOf<String, String>()
                    params["url"] = "${it[position].link}"
                    CCRouter.navigate("/app/web/base", params)
                }
            }
        }

        // Each emission rebuilds the titles and restarts the rotation timer.
        observe(viewModel.afficheList) {

            initNotice(it)
        }

        // Null emissions are ignored. A missing title or content is passed to the rich-text route
        // as an empty string.
        observe(viewModel.noticeContent) {
            LogUtil.e("it = " + it)
            if (it != null) {
                val params = hashMapOf<String, String>()
                params["content"] = it["content"] ?: ""
                params["title"] = it["title"] ?: ""
                CCRouter.navigate("/app/web/rich", params)
            }
        }
    }


    /**
     * Created in initNotice and replaced there on every new notice list.
     */
    lateinit var timer: Timer

    /**
     * Starts the banner and notice loads, reads the ad container height after 100 ms, wires
     * pull-to-refresh and the auth entry, and asks UserInfoUtil for config.
     */
    override fun initView() {
        initBanner()
        // 获取测height
        binding.nativeAdContainer.postDelayed({
            mHeight = binding.nativeAdContainer.height
        }, 100)



        binding.refreshView.apply {
            setRefreshHeader(MaterialHeader(requireContext()))
            setOnRefreshListener {
                // Posts the refresh event (this tab reloads its banners and notices on it) and closes
                // the header at once, without waiting for the reload.
                EventBus.getDefault().post(KSEventBusBean.HomeCollectionEvent())
                finishRefresh()
            }
        }

        UserInfoUtil.getConfig()

        // mList belongs to the fragment rather than the view, so ads loaded before the view was
        // recreated get their videos resumed here.
        if (mList.isNotEmpty()) {
            mList.forEach {
                it.resumeVideo()
            }
        }

        binding.llAuth.setOnClickListener {
            CCRouter.navigate("/app/main/auth")
        }
    }


    /**
     * Refreshes the titles, installs the text-view factory the first time, and restarts the
     * rotation timer.
     */
    private fun initNotice(afficheData : List<AfficheItemBean>) {
        // Each afficheList emission replaces the titles.
        noticeList.clear()
        afficheData.forEach {
            noticeList.add(it.title)
        }

        // The factory runs once for each view the switcher creates (only the first time: a
        // switcher holds two views); a tap on a title requests the detail of the notice shown.
        if (binding.vwSwitcher.childCount == 0) binding.vwSwitcher.setFactory {
            val textView = AppCompatTextView(requireContext())
            textView.textSize = 12F
            textView.setTextColor(Color.parseColor("#000000"))
            textView.setSingleLine(true)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            textView.setOnClickListener {
                val afficheData = viewModel.afficheList.value.orEmpty()
                if(afficheData.size > 0){
                    // Uses the same num % noticeList.size as the last tick, so the tap resolves to
                    // the title on screen. With num = 4 and 3 titles, that is index 1.
                    val position = num % noticeList.size
                    LogUtil.e("position $position,contexnt = ${textView.text}")
                    viewModel.getAfficheDetail(afficheData[position].notice_id)
                }
            }
            return@setFactory textView
        }
        // Cancelling the previous timer keeps a single timer running after repeated emissions.
        if (::timer.isInitialized) timer.cancel()
        timer=Timer()
        // The first tick runs at once, with no delay, and then every 4000 ms. num is already 1
        // before the first setText, so with 3 titles the second title is shown first.
        timer.schedule(object : TimerTask() {

            override fun run() {
                num++
                BackgroundTasks.getInstance.runOnUiThread{
                    if(noticeList.size > 0){
                        binding.vwSwitcher.setText(noticeList[num % noticeList.size])
                    }
                }
            }
        }, 0, 4000)

        binding.vwSwitcher.startNestedScroll(4000)
    }

    /**
     * UserInfoEvent shows the auth entry only while ntf_url is empty and leaves it unchanged when
     * there is no user info. HomeCollectionEvent reloads banners and notices. Advertising requests
     * the native ad for position "1571".
     */
    override fun onEvent(eventBus: EventBusBean) {
        when (eventBus) {
            is KSEventBusBean.UserInfoEvent -> {
                var userInfo = UserInfoUtil.getUserInfo()
                if(userInfo != null){
                    binding.llAuth.visibility = if(userInfo.ntf_url.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
            is KSEventBusBean.HomeCollectionEvent -> initBanner()
            is KSEventBusBean.Advertising -> {
                requestNativeAd("1571")
                // The server's rewarded-video position is later passed to the reward screen through
                // onClick.
                adVideoId = eventBus.advertising.ad_video_id
            }
        }
    }

    /**
     * Both calls only start requests; the data reaches the screen through the observers in
     * observeViewModel.
     */
    private fun initBanner() {
        viewModel.getBannerData()
        viewModel.getAfficheData()
    }

    override fun initViewModel(): HomeModel {
        return HomeModel()
    }

    /**
     * Both entries share this fragment as their listener; onClick tells them apart by view
     * identity.
     */
    override fun initData() {
        binding.rlRewardVideo.setOnClickListener(this)
        binding.rlVideo.setOnClickListener(this)
    }

    /**
     * The reward route gets adVideoId, which is "0" if no Advertising event has arrived yet.
     */
    override fun onClick(v: View?) {
        if (v == binding.rlRewardVideo) {
            val params = hashMapOf<String, String>()
            params["adVideoId"] = adVideoId
            CCRouter.navigate("/app/home/reward", params)
        } else if (v == binding.rlVideo) {
            CCRouter.navigate("/app/home/list_video")
        }
    }


}
