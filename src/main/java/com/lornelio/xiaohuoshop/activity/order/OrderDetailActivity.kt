/*
 * Shows one order's detail and offers three actions: viewing logistics, confirming receipt, and
 * either WeChat Pay or callCustom, depending on isPay(). initView reads orderId from the intent
 * and requests the detail. The orderDetail observer stores the result in orderDetailBean, which
 * every button action and the payment success path read. Paying runs in two steps: a click asks
 * OrderModel for WeChat parameters, then the wxBean observer registers a result listener and
 * starts the payment with them. On success an OrderEvent is posted on the default EventBus and the
 * pay result route opens.
 */
package com.lornelio.xiaohuoshop.activity.order

import android.view.View
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityOrderDetailBinding
import com.lornelio.xiaohuoshop.dialog.ConfirmReceiptDialog
import com.lornelio.xiaohuoshop.dialog.LookLogisticsDialog
import com.lornelio.xiaohuoshop.model.OrderModel
import com.example.common.bean.KSEventBusBean
import com.example.common.bean.OrderDetailBean
import com.example.common.ext.observe
import com.example.common.pay.CashCollectionBean
import com.example.common.pay.PayListenerUtils
import com.example.common.pay.PayResultListener
import com.example.common.pay.PayUtils
import com.example.common.pay.WxpayCollectionBean
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.GlideUtil
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/user/info/order/detail")
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding, OrderModel>(),
    View.OnClickListener {

    override fun observeViewModel() {
        observe(viewModel.orderDetail) {
            it?.let {
                // Kept for the click handlers and the pay success path. Until this runs, onClick
                // returns early.
                orderDetailBean = it
                GlideUtil.loadImage(binding.imgProduct, it.goods_cover_url, this)
            }
        }
        observe(viewModel.wxBean) { wxbean ->
            wxbean?.apply {
                // The result listener is added before payment starts so the result isn't missed.
                payResultListener()
                // The wxBean fields map one to one onto WxpayCollectionBean, with "Sign=WXPay" as
                // the fixed package value the WeChat Pay SDK expects.
                PayUtils.getInstance(this@OrderDetailActivity).pay(
                    1,
                    CashCollectionBean(
                        wxpay = WxpayCollectionBean(
                            appid,
                            partnerid,
                            prepayid,
                            "Sign=WXPay",
                            noncestr,
                            timestamp,
                            sign
                        )
                    )
                )
            }
        }
    }

    private fun payResultListener() {
        // Payment only starts after a click that passed the isInitialized check, so
        // orderDetailBean is set whenever these callbacks read it.
        PayListenerUtils.getInstance(this).addListener(object : PayResultListener {
            override fun onPaySuccess() {
                ToastUtils.show("支付成功")
                EventBus.getDefault().post(KSEventBusBean.OrderEvent())
                CCRouter.navigate(
                    "/app/user/info/order/detail/pay",
                    hashMapOf(
                        "integral" to orderDetailBean.point.toString()
                    ).apply {
                        // the price is only passed on when the order has one
                        orderDetailBean.totalPrice()?.let { put("price", it) }
                    }
                )
            }

            override fun onPayError() {
                ToastUtils.show("支付失败")
            }

            override fun onPayCancel() {
                ToastUtils.show("支付取消")
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun getVM(): OrderModel {
        return OrderModel()
    }

    /**
     * Stays 0 when the intent has no orderId, and setSureOrder then receives 0.
     */
    var orderId = 0
    lateinit var dialog: LookLogisticsDialog
    lateinit var confirmReceiptDialog: ConfirmReceiptDialog
    /**
     * Set only by the orderDetail observer.
     */
    lateinit var orderDetailBean: OrderDetailBean

    override fun initView() {
        setStatusBarColor(R.color.color_FFFFFF)
        binding.orderModel = viewModel
        intent?.apply {
            orderId = getIntExtra("orderId", 0)
            viewModel.getMethodOrderDetail(getIntExtra("orderId", 0))
        }

        dialog = LookLogisticsDialog(this)
        // The callback reads orderId when it runs, not when the dialog is built, so it sees the
        // value set above.
        confirmReceiptDialog = ConfirmReceiptDialog(this) {
            viewModel.setSureOrder(orderId, this)
        }

        binding.tvSure.setOnClickListener(this)
        binding.tvLogistics.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
    }

    /**
     * The buttons act on the loaded detail, so a click before it arrives does nothing.
     */
    override fun onClick(v: View) {
        if (!::orderDetailBean.isInitialized) return
        when (v) {
            binding.tvLogistics -> {
                dialog.show()
                dialog.setLogistics(
                    orderDetailBean.shipping_company_name,
                    orderDetailBean.shipping_number
                )
            }

            binding.tvSure -> {
                confirmReceiptDialog.show()
            }

            binding.tvCustom -> {
                // isPay() chooses the action. True requests WeChat parameters for order_id, which
                // later arrive through the wxBean observer. False goes to callCustom.
                if (orderDetailBean.isPay()) {
                    viewModel.getWXPay(orderDetailBean.order_id)
                } else
                    viewModel.callCustom(this)
            }
        }
    }
}
