/*
 * Feedback screen where the user picks one of three types, writes text and a contact, attaches up
 * to three images and submits. initView requests the type names, and picked images come back
 * through onActivityResult into selectList, which the grid adapter shows. Tapping save calls
 * upload, which sends each image that has a compressed path. Every uploadFileUrl result then
 * increments currentNum, and once currentNum reaches countImgNum, submit posts the type, text,
 * contact and collected image entries. The counters must be reset before a round starts, which
 * upload does.
 */
package com.lornelio.xiaohuoshop.activity.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.FeedBackAdapter
import com.lornelio.xiaohuoshop.databinding.ActivitySuggestBinding
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.BtnInterval
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 意见页面
 */
@Route(path = "/app/user/setting/suggest")
class SuggestActivity : BaseActivity<ActivitySuggestBinding, UserModel>(),
    View.OnClickListener {
    /**
     * The observer reads indexes 0 to 2, so the server list needs at least three entries.
     */
    lateinit var suggestTypeList: List<String>
    /**
     * This is the adapter's data, and its last item may be an empty LocalMedia that acts as the
     * add slot.
     */
    var selectList: MutableList<LocalMedia> = ArrayList()
    /**
     * This is the number of uploads expected in the current round, and it is compared against
     * currentNum.
     */
    var countImgNum = 0
    var urlList = mutableListOf<String>()
    var currentNum = 0
    /**
     * This is the index of the chosen type, from 0 to 2, and it is sent as a string. It stays 0 if
     * the user never taps a type.
     */
    var currentType = 0
    /**
     * The three type icons, indexed in the same order as suggestTypeList.
     */
    lateinit var imgType: MutableList<AppCompatImageView>
    var imgUrlBean = mutableListOf<ImageFileBean>()

    override fun observeViewModel() {
        observe(this, viewModel.suggestList) {
            suggestTypeList = it
            binding.tvTypeOne.text = it[0]
            binding.tvTypeTwo.text = it[1]
            binding.tvTypeThree.text = it[2]
        }

        observe(this, viewModel.uploadFileUrl) {
            urlList.add(it.toString())
            imgUrlBean.add(ImageFileBean(it))
            currentNum += 1
            // submit once every selected image has been uploaded
            if (currentNum >= countImgNum) {
                // Reset so a later round of uploads counts from zero again.
                currentNum = 0
                submit()
            }
        }
    }

    val feedAdapter: FeedBackAdapter by lazy {
        FeedBackAdapter(this, binding.tvNum)
    }

    fun withoutBom(str: String): String {
        var str = str
        if (str.isNotEmpty() && str.startsWith("\uFEFF")) {
            str = str.substring(1)
        }
        return str
    }

    override fun getVM() = UserModel()

    override fun getLayoutId(): Int = R.layout.activity_suggest

    override fun initView() {
        setStatusBarColor(R.color.white)

        viewModel.getSuggestType()
        imgType = mutableListOf()
        imgType.add(binding.imgTypeOne)
        imgType.add(binding.imgTypeTwo)
        imgType.add(binding.imgTypeThree)

        binding.rlImg.layoutManager = GridLayoutManager(this, 3)
        binding.rlImg.adapter = feedAdapter
        // An empty LocalMedia in an otherwise empty list gives the grid an add slot.
        selectList.add(LocalMedia())
        feedAdapter.setNewData(selectList)

        binding.imgTypeOne.setOnClickListener(this)
        binding.imgTypeTwo.setOnClickListener(this)
        binding.imgTypeThree.setOnClickListener(this)

        binding.tvSave.setOnClickListener(this)

    }

    /**
     * The tapped icon gets the selected image and the others get the grey circle. A position
     * outside 0 to 2 leaves every icon unselected but still stores that value.
     */
    fun selectType(position: Int) {
        currentType = position

        imgType.forEachIndexed { index, it ->
            if (position == index) {
                imgType[index].setImageResource(R.mipmap.icon_suggest_s)

            } else {
                imgType[index].setImageResource(R.drawable.bg_c9cdd4_cir)

            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //图片回调
                PictureConfig.CHOOSE_REQUEST -> {
                    // The picker returns the full selection, so it replaces the old list instead
                    // of adding to it.
                    selectList.clear()
                    // 图片、视频、音频选择结果回调
                    val selectListPic: List<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data)
                    selectList.addAll(selectListPic)
                    // The count is taken before the placeholder is added, so the placeholder is
                    // never counted.
                    countImgNum = selectList.size

                    // For example, two picks show "2 / 3" and get a placeholder, making three grid
                    // items, while three picks get no placeholder.
                    binding.tvNum.text = "${selectList.size} / 3"

                    if (selectList.size < 3) {
                        selectList.add(LocalMedia())
                    }
                    feedAdapter.setNewData(selectList)

                }
                else -> {
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgTypeOne -> {
                selectType(0)
            }
            binding.imgTypeTwo -> {
                selectType(1)
            }

            binding.imgTypeThree -> {
                selectType(2)
            }


            binding.tvSave -> {

                if (BtnInterval.clickLister(5000)){
                    upload()
                }
            }

        }
    }

    /**
     * Uploads each item with a compressed path; the placeholder has none and is skipped. With no
     * images the feedback is submitted at once.
     */
    private fun submit() {
        // The type goes out as its index text, such as "1". The content is trimmed but the contact
        // is sent as typed.
        viewModel.submitContent(
            this, currentType.toString(),
            binding.etContent.text.toString().trim(),
            binding.etContact.text.toString(), imgUrlBean
        )
    }

    private fun upload() {
        val data = feedAdapter.getData()
        urlList.clear()
        imgUrlBean.clear()
        // Resetting before any upload starts keeps results from an earlier round from reaching the
        // count early and firing submit.
        currentNum = 0
        // The placeholder has no compressed path, so it is excluded: two images plus the
        // placeholder give countImgNum 2, and submit runs after the second result.
        countImgNum = data.count { !it.compressPath.isNullOrEmpty() }
        if (countImgNum == 0) {
            submit()
        }
        for (localMedia in data) {
            val path = localMedia.compressPath
            if (path != null && !path.isEmpty()) {
                val file = File(path)
                // Each result comes back through the uploadFileUrl observer rather than from this
                // call.
                viewModel.uploadImage(file)
            }
        }
    }


}
