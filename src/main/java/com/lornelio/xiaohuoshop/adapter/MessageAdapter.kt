/*
 * Lists messages with a date header that shows on the first row and wherever the calendar day
 * changes from the row above. Each bind first shows the header, then hides it if the previous item
 * in mData falls on the same day.
 */
package com.lornelio.xiaohuoshop.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.MessageBeanItem
import com.example.common.ui.kotlin.gone
import com.example.common.ui.kotlin.visible
import com.example.common.util.DateUtil
import java.util.Calendar

class MessageAdapter : KtBaseBindAdapter<MessageBeanItem>(R.layout.item_message, BR.MessageBeanItem) {

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: MessageBeanItem
    ) {
        val tvTime = baseViewHolder.getView<AppCompatTextView>(R.id.tv_date)
        // Shown by default because a recycled view may have been hidden by an earlier bind.
        tvTime.visible()
        // The header text is the part of create_time before the first space.
        tvTime.text = entity.create_time.split(" ")[0]
        // The first row has no predecessor, so it always keeps its header.
        if (baseViewHolder.layoutPosition >= 1) {
            val preCreateTime = mData[baseViewHolder.layoutPosition - 1].create_time
            setTimeTextVisibility(
                entity.create_time,
                preCreateTime,
                tvTime
            )
        }
    }

    // Hides the date header when the message is on the same day as the previous one
    private fun setTimeTextVisibility(
        createTime: String,
        preCreateTime: String,
        tvDate: AppCompatTextView
    ) {
        val calendar = DateUtil.convertToTimestampCalendar(createTime)
        val preCalendar = DateUtil.convertToTimestampCalendar(preCreateTime)
        // Times are compared by year, month and day fields, so two messages at different hours of
        // one day still match.
        if (calendar[Calendar.YEAR] == preCalendar[Calendar.YEAR] &&
            calendar[Calendar.MONTH] == preCalendar[Calendar.MONTH] &&
            calendar[Calendar.DAY_OF_MONTH] == preCalendar[Calendar.DAY_OF_MONTH]
        ) {
            tvDate.gone()
        } else {
            tvDate.visible()
            tvDate.text = createTime.split(" ")[0]
        }
    }

}
