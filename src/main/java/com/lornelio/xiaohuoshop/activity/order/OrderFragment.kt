/*
 * Shows a paged order list filtered by a status passed through newInstance, and lets each row
 * confirm receipt, view logistics or start a WeChat payment. Row clicks call OrderModel, and its
 * LiveData results come back through observeViewModel: orderList fills the adapter, wxBean starts
 * the payment and orderDetail opens the pay result screen. orderId holds the order being paid
 * between the pay request and the success callback, which fetches that order's detail. A
 * successful payment posts OrderEvent, and onEvent handles it by reloading from page 1.
 */
package com.lornelio.xiaohuoshop.activity.order

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.adapter.OrderAdapter
import com.lornelio.xiaohuoshop.databinding.FragmentBaseListBinding
import com.lornelio.xiaohuoshop.dialog.ConfirmReceiptDialog
import com.lornelio.xiaohuoshop.dialog.LookLogisticsDialog
import com.lornelio.xiaohuoshop.model.OrderModel
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.EventBusBean
import com.example.common.bean.KSEventBusBean
import com.example.common.bean.OrderListItemBean
import com.example.common.ext.observe
import com.example.common.pay.CashCollectionBean
import com.example.common.pay.PayListenerUtils
import com.example.common.pay.PayResultListener
import com.example.common.pay.PayUtils
import com.example.common.pay.WxpayCollectionBean
import com.example.common.ui.BaseListFragment
import com.example.common.util.CCRouter
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class OrderFragment :
    BaseListFragment<OrderListItemBean, FragmentBaseListBinding, OrderModel>() {
    /**
     * Built lazily on first use, because requireContext() needs the fragment to be attached.
     */
    val lookLogisticsDialog: LookLogisticsDialog by lazy { LookLogisticsDialog(requireContext()) }
    override var adapter: KtBaseBindAdapter<OrderListItemBean> = OrderAdapter()

    /**
     * Created in initData. Its confirm callback reads the dialog's own orderId, so a row click
     * must set that id before the user confirms.
     */
    lateinit var confirmReceiptDialog: ConfirmReceiptDialog

    /**
     * Set when a payment starts and read in onPaySuccess. Starting another payment before the
     * first finishes overwrites it.
     */
    var orderId: Int = 0

    override fun initData() {
        binding.rlView.layoutManager = LinearLayoutManager(requireContext())
        confirmReceiptDialog = ConfirmReceiptDialog(requireContext()) {
            // Passes the id the dialog holds at confirm time, not the one present when the dialog
            // was created.
            viewModel.setSureOrder(confirmReceiptDialog.orderId, null)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val orderAdapter = adapter as OrderAdapter
            when (view.id) {
                R.id.tv_sure -> {
                    confirmReceiptDialog.show()
                    // Setting the id right after show() still happens before the user can press
                    // confirm.
                    confirmReceiptDialog.orderId = orderAdapter.data[position].order_id
                }

                R.id.tv_look -> {
                    lookLogisticsDialog.show()
                    lookLogisticsDialog.setLogistics(
                        orderAdapter.data[position].shipping_company_name,
                        orderAdapter.data[position].shipping_number
                    )
                }

                R.id.tv_custom -> {
                    // Only rows whose isPay() is true start a payment. Other rows ignore this
                    // click.
                    if (orderAdapter.data[position].isPay()) {
                        orderId = orderAdapter.data[position].order_id
                        viewModel.getWXPay(orderAdapter.data[position].order_id.toString())
                    }

                }
            }
        }
    }

    override fun getSwipeRefreshLayout() = binding.refreshView

    override fun getRecyclerView() = binding.rlView

    override fun getData() {
        // Bundle.getInt returns 0 when the key is missing, so -1 is used only when arguments is
        // null. newInstance always stores status.
        viewModel.getOrderList(page, arguments?.getInt("status") ?: -1)
    }

    override fun getViewBg() = binding.baseDialog.viewBg

    override fun getEmptyView() = binding.emptyView.rlRoot

    override fun initViewModel(): OrderModel {
        return OrderModel()
    }

    override fun observeViewModel() {
        observe(viewModel.orderList) {
            // Page 1 replaces the list, so a refresh drops the old rows. Later pages are appended.
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }
            setRefreshLoad(it)
        }

        observe(viewModel.wxBean) {
            if (it != null) {
                // A listener is added each time wxBean emits a non-null value, for that payment.
                PayListenerUtils.getInstance(requireContext()).addListener(object :
                    PayResultListener {
                    override fun onPaySuccess() {
                        ToastUtils.show("支付成功")
                        EventBus.getDefault().post(KSEventBusBean.OrderEvent())
                        // Uses the orderId stored at click time to load the details shown on the
                        // result screen.
                        viewModel.getMethodOrderDetail(orderId)
                    }

                    override fun onPayError() {
                        ToastUtils.show("支付失败")
                    }

                    override fun onPayCancel() {
                        ToastUtils.show("支付取消")
                    }

                })
                // Pays with type 1 and a wxpay bean. packageValue is a fixed literal, and the
                // other fields come straight from the wxBean response.
                PayUtils.getInstance(requireContext())
                    .pay(
                        1, CashCollectionBean(
                            wxpay = WxpayCollectionBean(
                                appid = it.appid,
                                partnerid = it.partnerid,
                                prepayid = it.prepayid,
                                packageValue = "Sign=WXPay",
                                noncestr = it.noncestr,
                                timestamp = it.timestamp,
                                sign = it.sign,
                            )
                        )
                    )
            }
        }

        observe(viewModel.orderDetail) {
            if (it != null) {
                // The route matches OrderPayResult. integral is always sent, but price is left out
                // when totalPrice() returns null.
                CCRouter.navigate(
                    "/app/user/info/order/detail/pay",
                    HashMap<String, String>().apply {
                        put("integral", it.point.toString())
                        it.totalPrice()?.let { price -> put("price", price) }
                    })
            }
        }
    }


    override fun setRootViewId() = R.layout.fragment_base_list

    override fun onEvent(eventBus: EventBusBean) {
        when (eventBus) {
            is KSEventBusBean.OrderEvent -> {
                // Resetting page first makes the orderList observer replace the list rather than
                // append to it.
                page = 1
                viewModel.getOrderList(page, arguments?.getInt("status") ?: -1)
            }

            else -> {}
        }
    }

    companion object {
        /**
         * The status stored here is read by getData and onEvent to filter the list.
         */
        fun newInstance(status: Int) =
            OrderFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
            }
    }
}
