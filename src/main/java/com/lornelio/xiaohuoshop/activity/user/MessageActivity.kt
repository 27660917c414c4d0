/*
 * Shows the user's messages as a paged list in the shared base-list layout. BaseListActivity
 * handles paging and refresh using the views returned here. getData asks the view model for the
 * current page. Each result on messageList replaces the adapter data on page 1 and is appended on
 * later pages. The background and empty view are then updated from that same result.
 */
package com.lornelio.xiaohuoshop.activity.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.MessageAdapter
import com.lornelio.xiaohuoshop.databinding.ActivityBaseListBinding
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.MessageBeanItem
import com.example.common.ext.observe
import com.example.common.ui.BaseListActivity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/user/info/messagelist")
class MessageActivity : BaseListActivity<MessageBeanItem, ActivityBaseListBinding, UserModel>() {

    override var adapter: KtBaseBindAdapter<MessageBeanItem> = MessageAdapter()

    /**
     * Replaces the base status bar setup with dark status bar text on a white bar.
     */
    override fun initImmer() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.color_FFFFFF)
            .init()
    }

    override fun observeViewModel() {
        observe(viewModel.messageList) {
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }

            setRefreshViewBgAndEmpty(
                it,
                binding.baseDialog.viewBg,
                binding.emptyView.rlRoot
            )
        }
    }

    override fun getVM(): UserModel {
        return UserModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_list
    }

    override fun getSwipeRefreshLayout(): SmartRefreshLayout {
        return binding.refreshView
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rlView
    }

    override fun getData() {
        viewModel.getMessageList(page)
    }

    override fun initView() {
        // The base setup runs before the title and the vertical layout manager are applied.
        super.initView()
        binding.titleView.setTitle("消息中心")
        binding.rlView.layoutManager = LinearLayoutManager(this@MessageActivity)
    }


}
