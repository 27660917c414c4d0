/*
 * Shows a vertical, paged video feed that plays the page in view and releases players when pages
 * leave. Pages of data are requested through the view model with the current page number, and each
 * observed result either replaces or extends the adapter's list. A ViewPagerLayoutManager drives
 * playback: its init and page-selected callbacks call autoPlayVideo, which starts the player in
 * the RecyclerView's first attached child. Page release, child detachment and onPause all stop
 * players through Jzvd. mCurrentPosition is the state these callbacks share, so that selecting the
 * same page again does not restart playback.
 */
package com.lornelio.xiaohuoshop.activity

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.VideoAdapter
import com.lornelio.xiaohuoshop.databinding.FragmentNoMarginBaseListBinding
import com.lornelio.xiaohuoshop.model.VideoModel
import com.lornelio.xiaohuoshop.video.OnViewPagerListener
import com.lornelio.xiaohuoshop.video.ViewPagerLayoutManager
import com.lornelio.xiaohuoshop.view.CustomVideo
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.VideoItemBean
import com.example.common.ext.observe
import com.example.common.ui.BaseListActivity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/home/list_video")
class VideoListActivity : BaseListActivity<VideoItemBean, FragmentNoMarginBaseListBinding, VideoModel>() {


    /**
     * Like taps from each item send only the video id to the view model; the adapter's first
     * callback argument is ignored.
     */
    override var adapter: KtBaseBindAdapter<VideoItemBean> = VideoAdapter{_,videoId ->
        viewModel.setLike(videoId)
    }

    lateinit var mViewPagerLayoutManager: ViewPagerLayoutManager
    /**
     * -1 matches no real position, so the first onPageSelected always starts playback.
     */
    var mCurrentPosition = -1



    override fun observeViewModel() {
        observe(viewModel.getVideoList()) {
            // Page 1 means a fresh load or a refresh, so the list is replaced; any later page is
            // appended to what is shown.
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }
            setRefreshViewBgAndEmpty(it, binding.baseDialog.viewBg, binding.emptyView.rlRoot)
        }
    }

    override fun getLayoutId() = R.layout.fragment_no_margin_base_list

    override fun getVM(): VideoModel = VideoModel()

    override fun getSwipeRefreshLayout(): SmartRefreshLayout = binding.refreshView

    override fun getRecyclerView(): RecyclerView = binding.rlView

    override fun getData() {
        viewModel.getVideoList(page)
    }

    override fun initImmer() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView() {
        super.initView()
        mViewPagerLayoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
        // This runs after super.initView(), so this manager is the one in effect even if the base
        // class had set another.
        binding.rlView.setLayoutManager(mViewPagerLayoutManager)
        mViewPagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                autoPlayVideo()
            }

            override fun onPageRelease(
                isNext: Boolean,
                position: Int
            ) {
                // Only the page recorded as playing stops the players; for example, with position
                // 3 playing, releasing page 2 leaves playback alone.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onPageSelected(
                position: Int,
                isBottom: Boolean
            ) {
                // autoPlayVideo runs before mCurrentPosition is updated, so for a new page the
                // player starts first and the position is recorded afterwards.
                if (mCurrentPosition == position) return
                autoPlayVideo()
                mCurrentPosition = position
            }
        })
        binding.rlView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd: CustomVideo? = view.findViewById(R.id.videoplayer)
                // Releases all players only when the detached view's source contains the current
                // player's URL, unless that player is in full screen.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(
                        Jzvd.CURRENT_JZVD.jzDataSource.currentUrl
                    ) && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN
                ) {
                    Jzvd.releaseAllVideos()
                }
            }
        })

    }

    fun autoPlayVideo() {
        // Child 0 is taken as the visible page, which relies on the pager showing one page at a
        // time; with no attached children, nothing plays.
        if (binding.rlView.getChildAt(0) == null){
            return
        }
        val jzvdStd: CustomVideo? =
            binding.rlView.getChildAt(0).findViewById(R.id.videoplayer)
        // 自动播放
        if (jzvdStd != null) {
            jzvdStd.startVideoAfterPreloading()
        }
    }

    override fun onBackPressed() {
        // Jzvd.backPress() returns true when the player handled the press itself, such as leaving
        // full screen, so the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen, and the event still goes on to the base class.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
