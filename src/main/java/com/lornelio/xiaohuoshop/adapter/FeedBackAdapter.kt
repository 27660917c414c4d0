/*
 * Shows picked feedback photos plus an add cell, which is a LocalMedia with no compressPath. Photo
 * cells load the compressed file and offer a delete button. The add cell reopens the picker with
 * the photos already chosen. Deleting edits mData in place, keeps exactly one add cell, and writes
 * the count of real photos into tvImageNum.
 */
package com.lornelio.xiaohuoshop.adapter

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.example.common.LogUtil
import com.example.common.base.KtBaseBindAdapter
import com.example.common.ui.kotlin.gone
import com.example.common.ui.kotlin.visible
import com.example.common.util.GlideUtil
import com.example.common.util.PhotoPickUtils
import com.luck.picture.lib.entity.LocalMedia

class FeedBackAdapter(
    var activity: Activity,
    var tvImageNum: AppCompatTextView
) : KtBaseBindAdapter<LocalMedia>(R.layout.item_report_photo, BR.LocalMedia) {

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: LocalMedia
    ) {
        val imgPhoto = baseViewHolder.getView<AppCompatImageView>(R.id.img_photo)
        val tvAdd = baseViewHolder.getView<AppCompatTextView>(R.id.img_add)
        val imgDelete = baseViewHolder.getView<AppCompatImageView>(R.id.img_delete)
        LogUtil.e("Path =${entity.compressPath}")
        // Both null and empty paths fall to the add-cell branch.
        when (entity.compressPath.isNullOrEmpty()) {
            false -> {
                GlideUtil.loadFileImage(imgPhoto, entity.compressPath, mContext)
                imgDelete.visible()
                imgPhoto.visible()
                tvAdd.gone()
            }

            else -> {
                imgPhoto.gone()
                imgDelete.gone()
                tvAdd.visible()
            }
        }
        tvAdd.setOnClickListener {
            // Only real photos are passed on, so the add cell never reaches the picker; 3 matches
            // the limit shown in the counter.
            val tempList = mutableListOf<LocalMedia>()
            mData.forEach {
                if (it.compressPath.isNullOrEmpty().not()) {
                    tempList.add(it)
                }
            }
            PhotoPickUtils.pickMoreImageNoCallback(
                activity,
                tempList,
                3
            )
        }
        imgDelete.setOnClickListener {
            // For example, deleting a from [a, b, add] leaves [b, add]; the loop finds the add
            // cell and the counter reads 1/3. Deleting b from [a, b, c] leaves [a, c]; an add cell
            // is appended and the counter reads 2/3.
            mData.removeAt(baseViewHolder.layoutPosition)
            // An item without a path is the "add" placeholder; append one if none is left
            for (item in mData) {
                if (item.compressPath.isNullOrEmpty()) {
                    tvImageNum.text = "${mData.size - 1}/3张"
                    notifyDataSetChanged()
                    return@setOnClickListener
                }
            }
            mData.add(LocalMedia())
            tvImageNum.text = "${mData.size - 1}/3张"
            notifyDataSetChanged()
        }
    }

}
