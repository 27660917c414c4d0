/*
 * Shows the user's addresses as a paged list and lets the user open the add-address screen or
 * delete the entries marked as selected. BaseListActivity drives paging through page, getData and
 * the refresh view and recycler view returned here. Each result posted to viewModel.addressList
 * replaces or extends the adapter's data. An address-list event from another screen resets paging
 * to the first page and reloads the list.
 */
package com.lornelio.xiaohuoshop.activity.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.AddressAdapter
import com.lornelio.xiaohuoshop.databinding.ActivityAddressListBinding
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.LogUtil
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.AddressItemBean
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.observe
import com.example.common.ui.BaseListActivity
import com.example.common.util.CCRouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/user/info/address")
class AddressListActivity : BaseListActivity<AddressItemBean, ActivityAddressListBinding, UserModel>() {

    override var adapter: KtBaseBindAdapter<AddressItemBean> = AddressAdapter()

    override fun observeViewModel() {
        // Page 1 replaces the adapter contents so a refresh drops old rows. Later pages are
        // appended, so page 2's items follow page 1's.
        observe(viewModel.addressList) {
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
        return R.layout.activity_address_list
    }

    override fun getSwipeRefreshLayout(): SmartRefreshLayout {
        return binding.refreshView
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rlView
    }

    override fun getData() {
        viewModel.getAddressList(page)
    }

    override fun initView() {
        setStatusBarColor(R.color.color_FFFFFF)
        super.initView()
        intent?.let {
            // Defaults to true when the extra is absent, so a caller must pass false to turn
            // editing off.
            val isEdit = it.getBooleanExtra("isEdit", true)
            LogUtil.e("isEdit = $isEdit")
            (adapter as AddressAdapter).isEdit = isEdit
        }

        binding.titleView.setTitle("收货地址")

        binding.rlView.layoutManager = LinearLayoutManager(this)


        binding.tvSure.setOnClickListener {
            CCRouter.navigate("/app/user/info/address/set")
        }

        binding.tvDelete.setOnClickListener {
            // Sends one delete request for each selected item, each with the current page. Null
            // and unselected entries are skipped.
            adapter.data.forEach {
                it?.let {
                    if (it.isSelect) {
                        viewModel.delAddressDetail(it.address_id, page)
                    }
                }
            }
        }
    }

    override fun onEvent(eventBus: EventBusBean) {
        when (eventBus) {
            is KSEventBusBean.AddressList -> {
                // Page is reset first so the observer treats the reply as page 1 and replaces the
                // list instead of appending to it.
                page = 1
                viewModel.getAddressList(page)
            }
            else -> {

            }
        }
    }
}
