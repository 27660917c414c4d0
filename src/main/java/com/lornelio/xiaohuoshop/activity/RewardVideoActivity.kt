/*
 * Loads and plays a rewarded video ad for the ad position id passed in the intent under
 * "adVideoId", and asks for points once the reward is verified. initView checks the id and calls
 * requestVideo, which reports a page view and starts the load on a background thread with a fresh
 * listener from createRewardedVideoAdListener. The listener stores the loaded ad instance, shows
 * it as soon as it is cached, calls viewModel.getIntegral on a verified reward, and finishes the
 * activity on close or completion. The listener wrapper is released before each new load and again
 * in onDestroy.
 */
package com.lornelio.xiaohuoshop.activity

import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityRewardVideoBinding
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.LogUtil
import com.example.common.ui.BaseActivity
import com.example.common.util.ToastUtil
import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperRewardedVideoAdSpace
import com.norrinix.loader.listener.RewardeVideoCallBack
import com.norrinix.loader.listener.RewardedVideoAdListener
import com.norrinix.loader.listener.RewardedVideoAdListenerImpl
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/home/reward")
class RewardVideoActivity : BaseActivity<ActivityRewardVideoBinding, UserModel>() {
    /**
     * Set by createRewardedVideoAdListener, then released and set back to null by releaseListener
     * before each new load and in onDestroy.
     */
    var rewardedVideoAdListenerImpl: RewardedVideoAdListenerImpl? = null
    /**
     * Assigned only in onRewardVideoAdLoad; showVideoAd reads it, so the ad has to arrive through
     * that callback before onRewardVideoCached asks for it to be shown.
     */
    lateinit var mRewardeVideoCallBack: RewardeVideoCallBack


    /**
     * 创建激励视频加载 AdListener
     */
    fun createRewardedVideoAdListener(): RewardedVideoAdListener? {
        // Each call replaces the field with a new wrapper; requestVideo releases the old one just
        // before calling this.
        rewardedVideoAdListenerImpl = RewardedVideoAdListenerImpl(object : RewardedVideoAdListener {
            /**
             * 广告加载失败
             */
            override fun onFailed(requestId: String?, errMsg: String?) {
                LogUtil.e("onFailed, requestId = $requestId, errMsg = $errMsg")
            }

            /**
             * 激励视频广告物料及资源缓存完成，立即展示
             */
            override fun onRewardVideoCached() {
                LogUtil.e("onRewardVideoCached")
                // Playback starts as soon as resources are cached, so the user does not need to
                // tap anything.
                showVideoAd()
            }

            /**
             * 激励视频广告加载完成
             * @param rewardeVideoCallBack 激励视频广告实例
             */
            override fun onRewardVideoAdLoad(rewardeVideoCallBack: RewardeVideoCallBack) {
                LogUtil.e("onRewardVideoAdLoad")
                mRewardeVideoCallBack = rewardeVideoCallBack
            }

            /**
             * 广告曝光时回调
             */
            override fun onAdShow() {
                LogUtil.e("onAdShow")

            }

            /**
             * 广告展示失败
             */
            override fun onAdShowError(errMsg: String?) {
                LogUtil.e("onAdShowError")
            }

            /**
             * 视频条点击回调
             */
            override fun onAdVideoBarClick() {
                LogUtil.e("onAdVideoBarClick")

            }

            /**
             * 广告关闭时回调，关闭页面
             */
            override fun onAdClose() {
                LogUtil.e("onAdClose")
                // Finishing on completion as well as on close means the page goes away even if the
                // user does not close the ad.
                finish()
            }

            /**
             * 激励视频播放完成，关闭页面
             */
            override fun onVideoComplete() {
                LogUtil.e("onVideoComplete")
                finish()
            }

            /**
             * 广告播放失败
             */
            override fun onVideoError() {
                LogUtil.e("onVideoError")
            }

            /**
             * 激励视频验证回调，领取积分
             * @param rewardName   奖励名称
             * @param rewardAmount 奖励数量
             */
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
                LogUtil.e("onRewardVerify:" + "rewardVerify = " + rewardVerify + ", rewardAmount = " + rewardAmount + ", rewardName = " + rewardName + "  ")
                // Points are requested only when the SDK reports the reward as verified;
                // rewardAmount and rewardName are only logged.
                if (rewardVerify) {
                    viewModel.getIntegral()
                }
            }

            /**
             * 用户点击跳过该激励视频
             */
            override fun onSkippedVideo() {
                LogUtil.e("onSkippedVideo")
            }
        })
        return rewardedVideoAdListenerImpl
    }

    private fun showVideoAd() {
        // The ad is shown only when the loaded instance reports it is ready; otherwise this only
        // logs and the activity stays open.
        if (mRewardeVideoCallBack != null && mRewardeVideoCallBack.isRewardedVideoAdLoaded) {
            mRewardeVideoCallBack.showRewardedVideoAd(this)
        } else {
            LogUtil.e("showVideoAd mTtRewardVideoAd IS NULL")
        }
    }

    override fun getVM(): UserModel {
        return UserModel()
    }

    override fun initView() {
        if (intent != null) {
            var videoId = intent.getStringExtra("adVideoId")
            // A missing extra is treated the same as an empty id.
            if (videoId == null) {
                videoId = ""
            }
            LogUtil.e("videoId = $videoId")
            // For an empty id, the user gets a toast and the page closes without asking the SDK
            // for anything.
            if (videoId.isNotEmpty()) {
                requestVideo(videoId)
            } else {
                ToastUtil.showToast("广告位获取失败，请重试")
                finish()
            }
        }
    }

     fun requestVideo(adPositionId: String) {
        // If the SDK is not initialised, this returns after logging, and the activity stays open
        // with nothing shown.
        if (!ReaperAdSDK.isInited()) {
            LogUtil.e("万汇通未初始化")
            return
        }
        // The page-view report and the load request run off the main thread.
        Thread {
            // 上报PV
            ReaperAdSDK.getLoadManager().reportPV(adPositionId)
            // 传入广告位ID，构造激励视频广告位实例
            val adSpace = ReaperRewardedVideoAdSpace(adPositionId)
            // 设置激励视频广告期望播放时的方向
            adSpace.orientation = 1
            // 释放原有激励视频监听
            releaseListener()

            // 发起激励视频广告加载
            ReaperAdSDK.getLoadManager().loadRewardedVideoAd(adSpace, this, createRewardedVideoAdListener())

        }.start()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the wrapper given to the last load so it does not outlive the page.
        releaseListener()
    }

    private fun releaseListener() {
        if (rewardedVideoAdListenerImpl != null) {
            rewardedVideoAdListenerImpl?.release()
            rewardedVideoAdListenerImpl = null
        }
    }


    /**
     * Nothing is observed here, so the result of getIntegral is not handled on this page.
     */
    override fun observeViewModel() {

    }

    override fun getLayoutId(): Int {
      return  R.layout.activity_reward_video
    }
}
