/*
 * Launches PictureSelector screens that let the user pick one gallery image, one video, one camera
 * photo, or several gallery images, all with compression on and GlideEngine as the image engine.
 * The first three relay the selector's result or cancel to the caller's OnResultCallbackListener.
 * The multi-image picker has no callback, so its result must be read in the Activity's
 * onActivityResult. Each call is independent: nothing is stored between picks.
 */
package com.example.common.util

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 图片选择工具类
 */

class PhotoPickUtils {
    companion object {
        /**
         * Opens the gallery limited to images for one selection; when needCrop is true the chosen
         * image is cropped at a 1:1 ratio, with a circular dimmed layer if isCircle is true.
         */
        fun pickSingle(
            activity: Activity,
            needCrop: Boolean,
            isCircle: Boolean,
            callbackListener: OnResultCallbackListener<LocalMedia>
        ) {
            // The builder settings take effect when forResult launches the picker, so every option
            // must be chained before it.
            PictureSelector
                .create(activity) //选择样式传值
                .openGallery(PictureMimeType.ofImage()) //指定类型（）
                .selectionMode(PictureConfig.SINGLE) //// 单选 or 多选
                .isEnableCrop(needCrop)
                .isCompress(true) //开启压缩
                .withAspectRatio(1, 1) //设置裁剪比例
                .circleDimmedLayer(isCircle) //即裁切头像，是否设置圆形裁切框
                .showCropFrame(false) //是否显示裁剪框
                .showCropGrid(false) // 设置是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Forwards the selection list unchanged; the wrapper adds nothing beyond
                    // relaying result and cancel.
                    override fun onResult(result: MutableList<LocalMedia>) {
                        callbackListener.onResult(result)
                    }

                    override fun onCancel() {
                        callbackListener.onCancel()
                    }
                })

        }

        /**
         * Offers one gallery video with crop off and the in-picker camera entry disabled;
         * videoMaxSecond and videoMinSecond bound the lengths offered to 2 to 60 seconds, and
         * preview plays video with audio.
         */
        fun pickVideo(
            activity: Activity,
            callbackListener: OnResultCallbackListener<LocalMedia>
        ) {
            PictureSelector
                .create(activity) //选择样式传值
                .openGallery(PictureMimeType.ofVideo()) //指定类型（）
                .selectionMode(PictureConfig.SINGLE) //// 单选 or 多选
                .isEnableCrop(false) //默认不进行裁切
                .isCamera(false)
                .isCompress(true) //开启压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewVideo(true)   // 是否可预览视频 true or false
                .enablePreviewAudio(true)
                .minSelectNum(1)
                .videoMaxSecond(60)
                .videoMinSecond(2)
                .recordVideoSecond(15)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        callbackListener.onResult(result)
                    }

                    override fun onCancel() {
                        callbackListener.onCancel()
                    }
                })

        }

        /**
         * Opens the camera for a single photo and always crops it square under a circular dimmed
         * layer, unlike pickSingle where both are chosen by the caller.
         */
        fun pickCamera(
            activity: Activity,
            callbackListener: OnResultCallbackListener<LocalMedia>
        ){
            PictureSelector
                .create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE) //// 单选 or 多选
                .isEnableCrop(true)
                .isCompress(true) //开启压缩
                .withAspectRatio(1, 1) //设置裁剪比例
                .circleDimmedLayer(true) //即裁切头像，是否设置圆形裁切框
                .showCropFrame(false) //是否显示裁剪框
                .showCropGrid(false) // 设置是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // This override accepts a null list and relays it to the caller as is.
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        callbackListener.onResult(result)
                    }

                    override fun onCancel() {
                        callbackListener.onCancel()

                    }
                })

        }

        //多选图片，不带回调，结果需要在onActivityResult中获取
        fun pickMoreImageNoCallback(
            activity: Activity,
            selected: List<LocalMedia>,
            max: Int
        ) {
            // Results arrive in onActivityResult under PictureConfig.CHOOSE_REQUEST, which the calling
            // Activity must match; selectionData preselects previously chosen items, counted
            // toward max.
            PictureSelector
                .create(activity) //选择样式传值
                .openGallery(PictureMimeType.ofImage()) //指定类型（）
                .selectionMode(PictureConfig.MULTIPLE) //// 单选 or 多选
                .isEnableCrop(false) //默认不进行裁切
                .isCompress(true) //开启压缩
                .maxSelectNum(max)
                .circleDimmedLayer(true) //即裁切头像，是否设置圆形裁切框
                .showCropFrame(false) //是否显示裁剪框
                .showCropGrid(false) // 设置是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

}
