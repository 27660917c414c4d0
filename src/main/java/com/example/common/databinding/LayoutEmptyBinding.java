/*
 * Base type of the empty-state layout's binding: it only exposes the root RelativeLayout, which
 * LayoutEmptyBindingImpl passes in from the mapped views.
 */
package com.example.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.layout_empty (see DataBinderMapperImpl). */
public abstract class LayoutEmptyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * _localFieldCount is how many observables the binding watches; the implementation passes 0.
     */
    protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRoot = rlRoot;
    }
}
