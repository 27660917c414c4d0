/*
 * Paged test list built on BaseListActivity. It supplies the adapter, the refresh layout, the
 * RecyclerView and a getData hook that requests the inherited page. The observer replaces the list
 * on page 1 and appends on later pages. It then shows the current page in the title and passes
 * each result to setRefreshLoad.
 */
package com.lornelio.xiaohuoshop.activity

import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.TestAdapter
import com.lornelio.xiaohuoshop.bean.TestBean
import com.lornelio.xiaohuoshop.databinding.ActivityTestBindListBinding
import com.lornelio.xiaohuoshop.model.TestModel
import com.example.common.base.KtBaseBindAdapter
import com.example.common.ext.observe
import com.example.common.ui.BaseListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 描述：测试Recyclewview
 */
@Route(path = "/app/bind_lists")
class TestBindListActivity : BaseListActivity<TestBean, ActivityTestBindListBinding, TestModel>() {
    private val TAG = "TestBindListActivity"
    override var adapter: KtBaseBindAdapter<TestBean> = TestAdapter()

    override fun getVM(): TestModel {
        return TestModel()
    }

    override fun getSwipeRefreshLayout(): SmartRefreshLayout {
        return binding.refreshView
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rlView
    }


    /**
     * Uses the inherited page value, so whatever changes page before calling this decides which
     * page is fetched.
     */
    override fun getData() {
        viewModel.getData(page)
    }

    override fun observeViewModel() {
        observe(viewModel.dataList){
           if (page==1){
               adapter.setNewData(it)
           }else{
               adapter.addData(it)
           }
            // For example, the second page shows "当前第2页".
            binding.tvTitle.text="当前第${page}页"
            // The received list is handed to the inherited setRefreshLoad after the adapter is
            // updated.
            setRefreshLoad(it)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_bind_list
    }
}
