/*
 * Exposes the four views of a list screen as final non-null fields that a concrete subclass fills
 * once at construction: an included loading layout, an included empty-state layout, a
 * pull-to-refresh container and a RecyclerView.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.common.databinding.LayoutBaseLoadingBinding;
import com.example.common.databinding.LayoutEmptyBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for R.layout.fragment_no_margin_base_list (see DataBinderMapperImpl). */
public abstract class FragmentNoMarginBaseListBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBaseLoadingBinding baseDialog;

    @NonNull
    public final LayoutEmptyBinding emptyView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final RecyclerView rlView;

    /**
     * Subclasses pass in the views they found in the inflated layout, and _localFieldCount sizes
     * the base binding's observer tracking. The fields are final, so the views cannot be swapped
     * after construction.
     */
    protected FragmentNoMarginBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBaseLoadingBinding baseDialog, LayoutEmptyBinding emptyView, SmartRefreshLayout refreshView, RecyclerView rlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseDialog = baseDialog;
        this.emptyView = emptyView;
        this.refreshView = refreshView;
        this.rlView = rlView;
    }
}
