/*
 * Declares the name and time text views of an invite list row and the InviteListBean behind them.
 * A concrete subclass implements setInviteListBean, and getInviteListBean returns the last bean
 * stored, or null.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.example.common.bean.InviteListBean;

/** Binding for R.layout.item_my_invite (see DataBinderMapperImpl). */
public abstract class ItemMyInviteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected InviteListBean mInviteListBean;

    protected ItemMyInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public abstract void setInviteListBean(@Nullable InviteListBean InviteListBean);

    @Nullable
    public InviteListBean getInviteListBean() {
        return mInviteListBean;
    }
}
