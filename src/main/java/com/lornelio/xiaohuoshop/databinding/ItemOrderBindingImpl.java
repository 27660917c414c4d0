/*
 * Fills an order row's views from its OrderListItemBean. The constructor maps the inflated tree
 * into an 11-slot array, passes the slots to the base class and then invalidates, so a first full
 * bind is pending. setOrderListItemBean and setVariable set a dirty bit and ask for a rebind, and
 * executeBindings later clears the bits and writes the text and visibility. mDirtyFlags is shared
 * between the setters and executeBindings, and it is only read or changed under the instance lock.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.BR;
import com.lornelio.xiaohuoshop.R;

public class ItemOrderBindingImpl extends ItemOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // img_tag is the only view found by id, and it goes to slot 10; the other slots are filled
        // from the views' binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.img_tag, 10);
    }

    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full redraw. Starting at -1 sets every
     * bit, but the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 11 slots: the root and the ten child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers decide which view lands in which field. For example, slot 1 becomes
        // tvOrderSn and slot 9 becomes tvCustom. The local field count is 0 because no observable
        // field is watched.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags served only to locate views in mapBindings, so they are cleared here;
        // setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.tvOrderSn.setTag(null);
        this.tvStatus.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvSpecs.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvLook.setTag(null);
        this.tvSure.setTag(null);
        this.tvCustom.setTag(null);
        setRootTag(root);
        // This guarantees a first full bind even if no bean is ever set. With a null bean,
        // executeBindings leaves the views as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. A pending 0x1 bit is absorbed into the full
            // redraw, and that causes no loss because both bits take the same branch in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, and true again after
            // any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable. A null
        // variable is accepted and passed on.
        if (BR.OrderListItemBean == variableId) {
            setOrderListItemBean((com.example.common.bean.OrderListItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOrderListItemBean(@Nullable com.example.common.bean.OrderListItemBean OrderListItemBean) {
        this.mOrderListItemBean = OrderListItemBean;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.OrderListItemBean);
        // The rebind is scheduled rather than run here, so views change on the next binding pass,
        // not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that a set arriving while views
            // are being written raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so either a new bean or a full invalidate rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.common.bean.OrderListItemBean item = mOrderListItemBean;
            // A null bean skips all writes, so the views keep whatever the previous bean put
            // there.
            if (item != null) {
                tvOrderSn.setText("订单号：" + item.getOrder_sn());
                tvStatus.setText(item.isPayString());
                tvGoodsName.setText(item.getGoods_name());
                tvSpecs.setText(item.getGoods_specs());
                tvNumber.setText("x" + item.getNumber());
                // The price is built from three optional parts: the points text only when points
                // are above 0, a plus sign only when isPointAndPrice is true, and the ¥ amount
                // only when price is above 0. For example, point 100, price 0 and isPointAndPrice
                // false gives 100积分. With point 0, price 0 and the flag false, the text is empty.
                tvPrice.setText((item.getPoint() > 0 ? item.getPoint() + "积分" : "") + (item.isPointAndPrice() ? "+" : "") + (item.getPrice() > 0 ? "¥" + item.getPrice() : ""));
                // Both action buttons hide once the order is finished. tvCustom follows isPay
                // instead, so it can still show on a finished order.
                tvLook.setVisibility(item.isFinish() ? View.GONE : View.VISIBLE);
                tvSure.setVisibility(item.isFinish() ? View.GONE : View.VISIBLE);
                tvCustom.setVisibility(item.isPay() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
