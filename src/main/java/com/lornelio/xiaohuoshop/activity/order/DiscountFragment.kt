/*
 * Lists coupons of one status in a paged, pull-to-refresh list supplied by BaseListFragment.
 * newInstance stores the status, coupon id and edit flag as arguments. On each load, getData reads
 * them back to request a page from OrderModel and to set the adapter's edit flag. The discountList
 * observer then replaces or extends the adapter data, depending on the current page.
 */
package com.lornelio.xiaohuoshop.activity.order

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.DiscountAdapter
import com.lornelio.xiaohuoshop.databinding.FragmentBaseListBinding
import com.lornelio.xiaohuoshop.model.OrderModel
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.DiscountItemBean
import com.example.common.ext.observe
import com.example.common.ui.BaseListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DiscountFragment :
    BaseListFragment<DiscountItemBean, FragmentBaseListBinding, OrderModel>() {

    override fun initViewModel() = OrderModel()

    override var adapter: KtBaseBindAdapter<DiscountItemBean> = DiscountAdapter()

    override fun initData() {
        binding.rlView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun setRootViewId(): Int = R.layout.fragment_base_list

    override fun observeViewModel() {
        // Page 1 means a fresh load or refresh, so the list is replaced. Any later page is
        // appended: for example, page 2 adds its items below those of page 1.
        observe(viewModel.discountList) {
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }
            setRefreshLoad(it)
        }
    }

    override fun getData() {
        arguments?.let {
            // Falls back to "0" when no status was stored. couponId may be null, and a missing
            // isEdit reads as false.
            val type = it.getString("status", "0")
            viewModel.getDiscountList(page, type, it.getString("couponId"))
            (adapter as DiscountAdapter).isEdit = it.getBoolean("isEdit")
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.rlView

    override fun getSwipeRefreshLayout(): SmartRefreshLayout = binding.refreshView

    override fun getViewBg(): RelativeLayout = binding.baseDialog.viewBg

    override fun getEmptyView(): RelativeLayout = binding.emptyView.rlRoot

    companion object {
        fun newInstance(status: String, couponId: String?, isEdit: Boolean = false): DiscountFragment {
            // The bundle keys written here must match the ones getData reads, or getData silently
            // falls back to its defaults.
            val fragment = DiscountFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            bundle.putString("couponId", couponId)
            bundle.putBoolean("isEdit", isEdit)
            fragment.arguments = bundle
            return fragment
        }
    }
}
