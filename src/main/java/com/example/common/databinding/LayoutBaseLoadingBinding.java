/*
 * Gives typed access to the layout_base_loading layout through Android data binding. Every inflate
 * and bind helper uses that one layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the matching overload that does.
 */
package com.example.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.common.R;

public abstract class LayoutBaseLoadingBinding extends ViewDataBinding {
    /**
     * The RelativeLayout from the bound layout, handed in by the subclass constructor.
     */
    public final RelativeLayout viewBg;

    protected LayoutBaseLoadingBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout viewBg) {
        super(bindingComponent, root, localFieldCount);
        this.viewBg = viewBg;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    public static LayoutBaseLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBaseLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBaseLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_base_loading, root, attachToRoot, component);
    }

    public static LayoutBaseLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBaseLoadingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attaching, so the caller must add the root view
        // somewhere.
        return (LayoutBaseLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_base_loading, null, false, component);
    }

    public static LayoutBaseLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBaseLoadingBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (LayoutBaseLoadingBinding) bind(component, view, R.layout.layout_base_loading);
    }
}
