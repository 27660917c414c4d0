/*
 * Shows orders as three swipeable pages under a tab indicator, each page an OrderFragment built
 * with one status number. The tabs "0", "1" and "2" line up by position with fragments built from
 * -1, 2 and 3, so the tab list and the fragment list must always be changed together.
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

@Route(path = "/app/user/info/order")
class OrderActivity : BaseActivity<ActivityOrderBinding, OrderModel>() {

    /**
     * Filled once in initView, and the pager adapter hands out these same instances by position.
     */
    val fragmentList: MutableList<Fragment> = ArrayList()
    override fun getLayoutId(): Int = R.layout.activity_order

    override fun getVM(): OrderModel {
        return OrderModel()
    }

    private val typeList = mutableListOf(
        IndicatorTypeBean("0", "全部"),
        IndicatorTypeBean("1", "待收货"),
        IndicatorTypeBean("2", "已完成")
    )

    override fun initView() {
        binding.titleView.setTitle("兑换订单")
        TabUtil.scaleOrder(
            this, binding.magic, binding.viewPager, typeList, true,
            Color.parseColor("#1D2129"),
            Color.parseColor("#1D2129")
        )

        // Tab 0 maps to status -1, tab 1 to 2 and tab 2 to 3. These numbers differ from the tab
        // ids, so keep both lists in step.
        fragmentList.add(OrderFragment.newInstance(-1))
        fragmentList.add(OrderFragment.newInstance(2))
        fragmentList.add(OrderFragment.newInstance(3))

        binding.viewPager.adapter = object : FragmentStateAdapter(this@OrderActivity) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
    }
}
