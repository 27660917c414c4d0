package com.lornelio.xiaohuoshop.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.bean.TestBean
import com.example.common.base.KtBaseBindAdapter

/**
 * Binding is done entirely by the base adapter with the TestBean variable id.
 */
class TestAdapter : KtBaseBindAdapter<TestBean>(R.layout.item_test, BR.TestBean){

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: TestBean
    ) {
        super.convert(baseViewHolder, dataBinding, entity)
    }

}
