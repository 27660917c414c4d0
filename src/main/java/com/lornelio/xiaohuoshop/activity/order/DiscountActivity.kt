/*
 * Shows a user's coupons as three swipeable pages under a tab indicator, each page a
 * DiscountFragment filtered by one status. The tab ids and the fragment statuses are the same "0",
 * "1" and "2", in the same order, so tab N and page N match. The coupon id and edit flag from the
 * starting intent go to every page unchanged.
 */
package com.lornelio.xiaohuoshop.activity.order

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityOrderBinding
import com.lornelio.xiaohuoshop.model.OrderModel
import com.example.common.bean.IndicatorTypeBean
import com.example.common.ui.BaseActivity
import com.example.common.util.TabUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/user/info/discount")
class DiscountActivity : BaseActivity<ActivityOrderBinding, OrderModel>() {

    /**
     * Filled once in initView, and the pager adapter hands out these same instances by position,
     * so the list order is the page order.
     */
    val fragmentList: MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_order

    override fun getVM(): OrderModel {
        return OrderModel()
    }

    private val typeList = mutableListOf(
        IndicatorTypeBean("0", "未使用"),
        IndicatorTypeBean("1", "已使用"),
        IndicatorTypeBean("2", "已过期")
    )

    override fun initView() {
        binding.titleView.setTitle("抵用券")
        TabUtil.scaleOrder(
            this, binding.magic, binding.viewPager, typeList, true,
            Color.parseColor("#1D2129"),
            Color.parseColor("#1D2129")
        )

        val couponId = intent.getStringExtra("coupon_id")
        // A missing isEdit extra means true here, while newInstance itself defaults isEdit to
        // false, so callers that want read-only pages must send false.
        val isEdit = intent.getBooleanExtra("isEdit", true)
        fragmentList.add(DiscountFragment.newInstance("0", couponId, isEdit))
        fragmentList.add(DiscountFragment.newInstance("1", couponId, isEdit))
        fragmentList.add(DiscountFragment.newInstance("2", couponId, isEdit))

        binding.viewPager.adapter = object : FragmentStateAdapter(this@DiscountActivity) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
    }
}
