/*
 * Shows the signed-in user's profile tab and a single native ad. initData asks UserModel for the
 * user, invite code, wallet and points. observeViewModel writes the replies into the binding and
 * into the fields that onClick later passes to other screens. Event-bus messages re-trigger those
 * fetches. For the ad, requestNativeAd destroys and clears earlier ads, then loads new ones with a
 * listener from createNativeAdListener. Loaded ads go into mList, render builds the first of them,
 * and showNativeAd puts its view into nativeAdContainer. onDestroy releases the listener and
 * destroys every ad still held in mList.
 */
package com.lornelio.xiaohuoshop.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.FragmentMineBinding
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.Constants
import com.example.common.LogUtil
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.observe
import com.example.common.ui.BaseFragment
import com.example.common.util.CCRouter
import com.example.common.util.DeviceUtil
import com.example.common.util.GlideUtil
import com.norrinix.loader.NativeViewBinder
import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperAdSpace
import com.norrinix.loader.listener.NativeAdCallBack
import com.norrinix.loader.listener.NativeAdListener
import com.norrinix.loader.listener.NativeAdListenerImpl
import com.norrinix.loader.listener.NativeAdRenderListener

/**
 * initData registers the fragment as the click listener on each tappable view, and onClick routes
 * a tap by comparing the view against the binding fields.
 */
class MineFragment : BaseFragment<FragmentMineBinding, UserModel>(), View.OnClickListener {
    /**
     * These four fields cache the latest values from the observers and are sent to the user-info
     * screen on click; until data arrives they are empty strings.
     */
    var inviteCode = ""
    var nickName = ""
    var avatar_url = ""
    var avatarId = ""
    private var fragmentList: List<Fragment>? = null

    override fun initView() {

        if (mList.isNotEmpty()) {
            //恢复已加载广告的视频播放
            mList.forEach {
                it.resumeVideo()
            }
        }
        // requestNativeAd destroys and clears whatever mList holds, so every initView ends with a
        // fresh load for this ad position.
        requestNativeAd("1571")
    }

    override fun observeViewModel() {
        // Each value is stored with toString(); a key missing from the map leaves the matching
        // field and view as they were.
        observe(viewModel.userInfo, onSuccess = {
            it?.let { map ->
                map["nickname"]?.apply {
                    nickName = this.toString()
                    binding.tvName.text = this.toString()
                }
                map["avatar_url"]?.apply {
                    avatar_url = this.toString()
                    GlideUtil.loadImageUser(requireContext(), this.toString(), binding.imgHead)
                }
                map["avatar_id"]?.apply {
                    avatarId = this.toString()
                }
            }
        })

        // The label gets a prefix, but the field keeps the bare code, which is what tvCode's click
        // copies.
        observe(viewModel.inviteCode, onSuccess = {
            binding.tvCode.text = "邀请码：$it"
            inviteCode = it
        })
        observe(viewModel.integralSituation, onSuccess = {
            it?.let { map ->
                var today_view = map["today_view"]
                var max_view = map["max_view"]
                // max is set before progress because ProgressBar clamps progress to the current
                // max: with the default max of 100, setting progress 150 first would stick at 100
                // even once max becomes 200.
                binding.progressBar.max = max_view ?: 0
                binding.progressBar.progress = today_view ?: 0
                binding.tvIntegralSituation.text = "$today_view/$max_view"
            }
        })
    }

    override fun initViewModel(): UserModel {
        return UserModel()
    }

    override fun initData() {
        // Hands the view model to the layout's data-binding expressions before the fetches below
        // start filling it.
        binding.userModel = viewModel
        // stores USERINFO and posts UserInfoEvent, on which this tab reads the user and Home its auth banner
        viewModel.getBaseUserInfo()
        viewModel.getInviteCode()
        viewModel.getWallet()
        viewModel.getIntegralSituation()
        // Every view registered here needs a matching branch in onClick; a registered view with no
        // branch does nothing when tapped.
        binding.tvInvite.setOnClickListener(this)
        binding.tvUserInfo.setOnClickListener(this)
        binding.imgMessage.setOnClickListener(this)
        binding.tvMessage.setOnClickListener(this)
        binding.tvSet.setOnClickListener(this)
        binding.tvOrder.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.tvDiscount.setOnClickListener(this)
        binding.tvCode.setOnClickListener(this)
        binding.tvBenefits.setOnClickListener(this)
        binding.tvGoVideo.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
    }

    var nativeAdListenerImpl: NativeAdListenerImpl? = null
    /**
     * The SDK gets the NativeAdListenerImpl wrapper, not the inner object. The wrapper is kept in
     * a field so releaseListener can release it later, and the !! holds because the field was set
     * just above.
     */
    fun createNativeAdListener(): NativeAdListener {
        nativeAdListenerImpl = NativeAdListenerImpl(object : NativeAdListener {
            override fun onFailed(requestId: String, errMsg: String) {
                LogUtil.e("onFailed requestId = $requestId, errMsg = $errMsg")
            }

            override fun onAdLoadedNative(list: List<NativeAdCallBack>) {
                LogUtil.e("onAdLoadedNative  = ${list.size}")
                // An empty batch is ignored. A non-empty batch is appended to mList and render
                // runs again, still using mList[0].
                if (list.isNotEmpty()) {
                    mList.addAll(list)
                    render()
                }
            }

            override fun onNativeAdClick(ad: NativeAdCallBack) {
                LogUtil.e("onNativeAdClick")
            }

            override fun onNativeAdDismiss(ad: NativeAdCallBack) {
                LogUtil.e("onNativeAdDismiss")
            }

            override fun onNativeAdShow(ad: NativeAdCallBack) {
                LogUtil.e("onNativeAdShow")
            }
        })
        return nativeAdListenerImpl!!
    }

    private lateinit var mRenderSuccessAd: NativeAdCallBack
    /**
     * Holds every ad loaded since the last requestNativeAd so they can be resumed or destroyed
     * together; it is built on first access.
     */
    val mList by lazy {
        mutableListOf<NativeAdCallBack>()
    }


    fun render() {
        if (mList.isNotEmpty()) {
            // Only the first ad is ever drawn; any others stay in mList just so destroyAd and the
            // resume loop reach them.
            val adCallBack = mList[0]
            val binder = NativeViewBinder()
            // The binder maps each piece of ad content to a view id inside native_ad_layout, which
            // the SDK inflates for the ad.
            binder.setLayoutId(R.layout.native_ad_layout)
                .setIconImageView(R.id.icon)
                .setMainImageView(R.id.image)
                .setGroupImageView1(R.id.image1)
                .setGroupImageView2(R.id.image2)
                .setGroupImageView3(R.id.image3)
                .setVideoView(R.id.video_view)
                .setTitleTextView(R.id.title)
                .setDescTextView(R.id.text);
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Passed to the SDK through setGdtAdLogoParams, placing the ad logo at the
            // bottom-right of the ad layout.
            params.gravity = Gravity.BOTTOM or Gravity.RIGHT
            binder.setGdtAdLogoParams(params)
            adCallBack.renderAdView(
                requireContext(),
                binder,
                object : NativeAdRenderListener {
                    override fun onRenderFail(
                        nativeAdCallBack: NativeAdCallBack,
                        msg: String
                    ) {
                        LogUtil.e("onRenderFail = ${nativeAdCallBack.uuid}")
                    }

                    override fun onRenderSuccess(ad: NativeAdCallBack?) {
                        // Stores the adCallBack captured from mList[0] rather than the callback's
                        // own ad argument, then shows it.
                        mRenderSuccessAd = adCallBack
                        showNativeAd()
                    }
                }
            )
        }

    }

    fun showNativeAd() {
        // Removing old children keeps at most one ad view in the container.
        if (binding.nativeAdContainer.childCount > 0) {
            binding.nativeAdContainer.removeAllViews();
        }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val nativeAdView = mRenderSuccessAd.adView
        // If the rendered ad has no view, the container stays empty after the clearing above.
        nativeAdView?.let {
            binding.nativeAdContainer.addView(nativeAdView, params)
        }
    }

    //释放listener
    fun releaseListener() {
        nativeAdListenerImpl?.release()
        nativeAdListenerImpl = null
    }

    //销毁已加载的广告
    fun destroyAd() {
        // Destroys each ad but leaves them in mList; requestNativeAd clears the list right after
        // calling this.
        mList.forEach {
            it.destroyNativeAd()
        }
    }

    //请求原生广告
    fun requestNativeAd(adPositionId: String) {
        // Without SDK init the method returns before touching mList or the container, so any ad
        // already shown stays.
        if (!ReaperAdSDK.isInited()) {
            LogUtil.e("ReaperAdSDK is not init")
            return;
        }
        // Clearing before the SDK load keeps render() from showing an ad left over from an earlier
        // request, since render() always takes mList[0]; ads cleared here are destroyed first.
        destroyAd()
        mList.clear()
        if (binding.nativeAdContainer.childCount > 0) {
            binding.nativeAdContainer.removeAllViews();
        }
        //上报广告位PV
        ReaperAdSDK.getLoadManager().reportPV(adPositionId)
        //构造请求广告对象
        val adSpace = ReaperAdSpace(adPositionId)
        // The previous wrapper is released before createNativeAdListener overwrites the field, so
        // no unreleased listener is dropped.
        releaseListener()
        //请求广告
        ReaperAdSDK.getLoadManager()
            .loadNativeAd(adSpace, requireActivity(), createNativeAdListener())
    }


    override fun setRootViewId(): Int {
        return R.layout.fragment_mine
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("onResume mine")
    }

    /**
     * Releases the listener first and then destroys every ad in mList, so the ads are torn down
     * after the listener is let go.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseListener()
        destroyAd()
    }

    var adVideoId = "1571"
    override fun onEvent(eventBus: EventBusBean) {
        if (eventBus is KSEventBusBean.UserInfoEvent) {
            // Refetches the user after a profile change; the userInfo observer then refreshes name
            // and avatar.
            viewModel.getUserInfo()
        } else if (eventBus is KSEventBusBean.IntegralSituation) {
            // Points changes refresh both the progress bar and the wallet.
            viewModel.getIntegralSituation()
            viewModel.getWallet()
        } else if (eventBus is KSEventBusBean.Advertising) {
            // The server's rewarded-video position is passed to the reward screen when tvGoVideo is
            // clicked.
            adVideoId = eventBus.advertising.ad_video_id
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvUserInfo -> {
                // The keys avatarUrl, inviteCode, nickName and avatarId are what the user-info
                // route receives as its parameters.
                val map = HashMap<String, String>()
                map["avatarUrl"] = avatar_url
                map["inviteCode"] = inviteCode
                map["nickName"] = nickName
                map["avatarId"] = avatarId
                CCRouter.navigate("/app/user/info", map)
            }
            binding.tvMessage, binding.imgMessage -> {
                CCRouter.navigate("/app/user/info/messagelist")
            }
            binding.tvSet -> {
                CCRouter.navigate("/app/user/setting")
            }
            binding.tvOrder -> {
                CCRouter.navigate("/app/user/info/order")
            }
            binding.tvInvite -> {
                CCRouter.navigate("/app/mine/invite")
            }
            binding.tvAddress -> {
                CCRouter.navigate("/app/user/info/address")
            }
            binding.tvDiscount -> {//我的优惠券
                CCRouter.navigate("/app/user/info/discount")
            }
            binding.tvCode -> {
                // Copies the bare code held in the field, not the prefixed label text.
                DeviceUtil.copyClipboard(inviteCode, requireContext())
            }
            binding.tvBenefits -> {
                val map = HashMap<String, String>()
                // The benefits page is an H5 page opened in the shared web screen, with its
                // address built from Constants.BASE_H5.
                map["url"] = Constants.BASE_H5 + "/pages/my-benefits/index"
                CCRouter.navigate("/app/web/base", map)
            }
            binding.tvGoVideo -> {
                val map = HashMap<String, String>()
                map["adVideoId"] = adVideoId
                CCRouter.navigate("/app/home/reward", map)
            }
            binding.tvCustom -> {
                // Contact with customer service is left to the view model, which gets a context to
                // start whatever it opens.
                viewModel.callCustom(requireContext())
            }
        }
    }
}
