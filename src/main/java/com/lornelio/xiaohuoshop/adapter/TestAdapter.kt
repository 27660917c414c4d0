package com.lornelio.xiaohuoshop.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.bean.TestBean
import com.example.common.base.KtBaseBindAdapter

/**
 * Binding is done entirely by the base adapter with variable id 16.
 */
class TestAdapter : KtBaseBindAdapter<TestBean>(R.layout.item_test, 16){

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: TestBean
    ) {
        super.convert(baseViewHolder, dataBinding, entity)
    }

}
