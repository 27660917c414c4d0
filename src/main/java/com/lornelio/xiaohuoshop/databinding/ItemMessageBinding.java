/*
 * Declares the title, time and content text views of a message list item and the MessageBeanItem
 * they display. The concrete subclass writes the protected bean field in its setter and reads it
 * when it rebinds; getMessageBeanItem returns the last bean set, or null.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.example.common.bean.MessageBeanItem;

/** Binding for R.layout.item_message (see DataBinderMapperImpl). */
public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected MessageBeanItem mMessageBeanItem;

    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setMessageBeanItem(@Nullable MessageBeanItem MessageBeanItem);

    @Nullable
    public MessageBeanItem getMessageBeanItem() {
        return mMessageBeanItem;
    }
}
