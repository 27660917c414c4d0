/*
 * Shows the result of a paid order using the optional integral and price extras from the launching
 * intent, with buttons back to home or the order list. Each extra is shown only when it is
 * present, and OrderFragment leaves price out when no total is available.
 */
package com.lornelio.xiaohuoshop.activity.order

import android.content.Intent
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityPayResultBinding
import com.lornelio.xiaohuoshop.model.OrderModel
import com.example.common.ui.BaseActivity
import com.example.common.ui.kotlin.visible
import com.example.common.util.CCRouter
import com.example.common.util.SpannableUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/user/info/order/detail/pay")
class OrderPayResult : BaseActivity<ActivityPayResultBinding, OrderModel>() {
    override fun getVM(): OrderModel {
        return OrderModel()
    }

    override fun getLayoutId() = R.layout.activity_pay_result

    override fun initView() {
        intent?.let {
            // A missing extra leaves its view untouched, so that view's default visibility decides
            // what shows.
            it.getStringExtra("integral")?.let { item ->
                binding.llIntegral.visible()
                binding.tvIntegral.text = item
            }

            it.getStringExtra("price")?.let { item ->
                binding.tvPrice.visible()
                // Formats the price through SpannableUtil with the sizes 14f and 24f.
                binding.tvPrice.text = SpannableUtil.price(item, 14f, 24f)
            }
        }

        binding.tvHome.setOnClickListener {
            // These flags ask Android to reuse an existing instance of the target and drop the
            // activities above it, this one included.
            CCRouter.navigate(
                "/app/home",
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }

        binding.tvOrder.setOnClickListener {
            CCRouter.navigate(
                "/app/user/info/order",
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
    }


}
