/*
 * Exposes the bind-adapter layout's refresh Button and its RecyclerView as final non-null fields.
 * A subclass finds both views and passes them to the protected constructor, which forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.activity_bind_adapter (see DataBinderMapperImpl). */
public abstract class ActivityBindAdapterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final RecyclerView recycler;

    protected ActivityBindAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRefresh, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.recycler = recycler;
    }
}
