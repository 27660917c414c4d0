/*
 * Plays one fixed remote video as soon as the page opens. It uses the jzVideo player from the
 * layout, with a poster image loaded through GlideUtil and stretched to fill the view.
 */
package com.lornelio.xiaohuoshop.activity

import android.widget.ImageView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityVideoBinding
import com.lornelio.xiaohuoshop.model.HomeModel
import com.example.common.ui.BaseActivity
import com.example.common.util.GlideUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/home/video")
class VideoActivity : BaseActivity<ActivityVideoBinding, HomeModel>() {
    override fun getVM(): HomeModel {
        return HomeModel()
    }

    override fun initView() {
        binding.apply {
            jzVideo.setUp("https://media.example/storage/file/20230421/62d70e23e6b56ebc8c700e7815fb4cd6.mp4", "")
            // The scale type is set before loading, so the poster fills the player view whatever
            // its aspect ratio.
            jzVideo.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
            GlideUtil.loadImage(jzVideo.posterImageView,"https://media.example/storage/file/20230421/f5488b10200dd647b05718f49bd47147.jpg",this@VideoActivity)
            // Playback starts right away, without the user tapping the player.
            jzVideo.startVideo()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video
    }
}
