/*
 * Holds a test row's name and number views and the TestBean shown in them. The generated subclass
 * passes the two views to the constructor and turns the bean into their text on rebind.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.bean.TestBean;

/** Binding for R.layout.item_test (see DataBinderMapperImpl). */
public abstract class ItemTestBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @Bindable
    protected TestBean mTestBean;

    /**
     * tvName and tvNum are stored as given; the subclass passes slot 1 and then slot 2.
     */
    protected ItemTestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    public abstract void setTestBean(@Nullable TestBean TestBean);

    @Nullable
    public TestBean getTestBean() {
        return mTestBean;
    }
}
