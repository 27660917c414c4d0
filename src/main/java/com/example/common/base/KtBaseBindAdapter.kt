/*
 * Extends BaseQuickAdapter so each row's view is data-bound: the item is set on the binding,
 * pending bindings are flushed, then a subclass hook receives the binding.
 */
package com.example.common.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class KtBaseBindAdapter<T>(layoutResId: Int, var variableId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    open fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: T,
    ) {
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val bind = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        if (null != bind) {
            // A variableId of zero or less skips setting the item, which leaves all binding work
            // to the hook.
            if (variableId > 0) {
                bind.setVariable(variableId, item)
            }
            bind.executePendingBindings()
        }
        convert(holder, bind, item)
    }
}
