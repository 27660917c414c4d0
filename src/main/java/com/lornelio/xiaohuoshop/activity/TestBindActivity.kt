/*
 * Shows paged data from TestModel in a RecyclerView with pull-to-refresh and pull-up load-more.
 * The page field links the two listeners and the observer. Refresh resets it to 1 and load-more
 * increments it before each request. When data arrives, the observer replaces the list for page 1
 * and appends it for any later page.
 */
package com.lornelio.xiaohuoshop.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.TestAdapter
import com.lornelio.xiaohuoshop.databinding.ActivityTestBindBinding
import com.lornelio.xiaohuoshop.model.TestModel
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/bind")
class TestBindActivity:BaseActivity<ActivityTestBindBinding,TestModel>() {
    private val TAG = "TestBindActivity"
   private lateinit var adapter:TestAdapter
    /**
     * This is a 1-based page number that the observer reads when a result arrives. For example,
     * after two load-mores it is 3, so that result is appended.
     */
    private var page=1
    override fun observeViewModel() {
        observe(viewModel.dataList){
            Log.e(TAG, "observeViewModel: "+it )
            // Page 1 replaces the adapter content; a pulled-up page is appended.
            if (page == 1) adapter.setNewData(it) else adapter.addData(it)
        }
    }

    override fun getVM(): TestModel {
        return TestModel()
    }

    override fun initView() {
        binding.rl.layoutManager=LinearLayoutManager(this)
        adapter= TestAdapter()
        binding.rl.adapter=adapter
        // The first page is requested before the refresh listeners are attached.
        viewModel.getData(page)
        //下拉刷新
        initRefresh()
    }
    private fun initRefresh(){
        binding.smartRefresh.setRefreshHeader(ClassicsHeader(this))
        binding.smartRefresh.setRefreshFooter(ClassicsFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            page=1
            // The refresh animation is ended after a 300 ms delay, whatever the request returns.
            binding.smartRefresh.finishRefresh(300)
            viewModel.getData(page)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            // Incremented before the request, so the observer already sees the new page and
            // appends.
            page++
            binding.smartRefresh.finishLoadMore(300)
            viewModel.getData(page)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_test_bind
    }
}
