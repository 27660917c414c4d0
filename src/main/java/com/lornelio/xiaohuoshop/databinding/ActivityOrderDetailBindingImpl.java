/*
 * Shows an OrderModel's order detail, held in a MutableLiveData, in eleven text views plus
 * tvCustom, and shows or hides two views by the order's finish state. Three bits drive rebinding:
 * setOrderModel sets 0x2, a change to the LiveData's value sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. Whenever any bit is set, executeBindings re-reads the model, the
 * LiveData and its value and re-registers the LiveData, so replacing the model moves observation
 * to the new model's LiveData.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.example.common.bean.OrderDetailBean;
import com.lornelio.xiaohuoshop.BR;
import com.lornelio.xiaohuoshop.R;
import com.lornelio.xiaohuoshop.model.OrderModel;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two image views are listed by id; slots 1 to 14 have no entry here, so mapBindings
     * must find them through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_location, 15);
        sViewsWithIds.put(R.id.img_product, 16);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Index 0 is unused; indexes 1 to 11 hold the views of slots 1 to 11, matching texts[1] to
     * texts[11] in executeBindings.
     */
    @NonNull
    private final android.widget.TextView[] mboundViews = new android.widget.TextView[12];

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0, the eleven text views at 1 to 11, three views at 12 to
        // 14 passed to the parent, and the two images at 15 and 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that
        // updateLiveDataRegistration(0, ...) uses for the detail LiveData.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 1; i <= 11; i++) {
            mboundViews[i] = (android.widget.TextView) bindings[i];
            mboundViews[i].setTag(null);
        }
        this.tvCustom.setTag(null);
        this.tvLogistics.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.OrderModel == variableId) {
            setOrderModel((OrderModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOrderModel(@Nullable OrderModel OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.OrderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the detail LiveData. A change to its value, reported as BR._all, marks bit
        // 0x1, and returning true lets the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderModel orderModel = mOrderModel;
        MutableLiveData<OrderDetailBean> orderModelOrderDetail = null;
        OrderDetailBean detail = null;
        String[] texts = new String[12];
        boolean finish = false;
        String payString = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (orderModel != null) {
                // read orderModel.orderDetail
                orderModelOrderDetail = orderModel.getOrderDetail();
            }
            // Called even when the LiveData is null, so that a previously observed LiveData is
            // released.
            updateLiveDataRegistration(0, orderModelOrderDetail);
            if (orderModelOrderDetail != null) {
                detail = orderModelOrderDetail.getValue();
            }
            // With a null model, LiveData or value, every entry of texts stays null and finish
            // stays false, so the text views receive null text and both tvLogistics and tvSure
            // become visible.
            if (detail != null) {
                texts[1] = detail.getAddress_name() + "  " + detail.getAddress_phone();
                texts[2] = detail.getAddress_address();
                texts[3] = detail.getGoods_name();
                texts[4] = detail.getGoods_specs();
                // For a number of 3 this yields "x3".
                texts[5] = "x" + detail.getNumber();
                texts[6] = detail.getPointAndPrice();
                texts[7] = detail.getOrder_sn();
                texts[8] = detail.getCreate_time();
                texts[9] = detail.getStatus_name();
                texts[10] = detail.getCoupon_name();
                // If totalPrice() returns "12.50", the view shows "¥12.50"; if it returns null,
                // the getPointAndPrice() text is shown instead.
                texts[11] = detail.totalPrice() != null ? "¥" + detail.totalPrice() : detail.getPointAndPrice();
                finish = detail.isFinish();
                payString = detail.isPayString();
            }
            for (int i = 1; i <= 11; i++) {
                TextViewBindingAdapter.setText(mboundViews[i], texts[i]);
            }
            TextViewBindingAdapter.setText(this.tvCustom, payString);
            // When finish is true, both views are set to GONE, so they also take no space; when it
            // is false, both are shown.
            this.tvLogistics.setVisibility(finish ? View.GONE : View.VISIBLE);
            this.tvSure.setVisibility(finish ? View.GONE : View.VISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): orderModel.orderDetail
        flag 1 (0x2L): orderModel
        flag 2 (0x4L): null
    flag mapping end*/
}
