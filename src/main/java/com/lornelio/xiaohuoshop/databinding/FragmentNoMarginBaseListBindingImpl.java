/*
 * Binds the list screen layout by mapping its views into a five-slot array and wiring the two
 * included layouts as child bindings. Every invalidation, lifecycle owner and execution pass is
 * relayed to those children. The screen itself has no variables or expressions, so its only state
 * is a dirty flag that records a pending pass. executeBindings clears that flag and then runs the
 * children's pending bindings.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.R;

public class FragmentNoMarginBaseListBindingImpl extends FragmentNoMarginBaseListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root FrameLayout, contains the two includes, which are placed in slots 1 and
        // 2 with their layout resources. The id-only views refresh_view and rl_view take slots 3
        // and 4, which makes the five slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_empty", "layout_base_loading"}, new int[] {1, 2}, new int[] {R.layout.layout_empty, R.layout.layout_base_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 3);
        sViewsWithIds.put(R.id.rl_view, 4);
    }

    /**
     * Starts with every bit set, so a binding is already pending; the constructor's invalidateAll
     * then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNoMarginBaseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNoMarginBaseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order decides which view lands in which field: slot 2 is the loading include
        // and slot 1 the empty-state include, the reverse of their order in the superclass
        // parameters.
        super(bindingComponent, root, 0
                , (com.example.common.databinding.LayoutBaseLoadingBinding) bindings[2]
                , (com.example.common.databinding.LayoutEmptyBinding) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the includes as contained bindings ties them to this binding, so their
        // pending work runs from this binding's execution pass.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.baseDialog);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings even though
        // nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each include keeps its own flags, so it is invalidated separately once this binding's
        // flag is set.
        emptyView.invalidateAll();
        baseDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either include still has unapplied changes;
            // the checks short-circuit in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (baseDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is rejected with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so anything they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        baseDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the flag to 0 under the lock means an invalidateAll that arrives afterwards
        // sets it again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes apply their own pending bindings here, in the same order in which they were
        // invalidated.
        executeBindingsOn(emptyView);
        executeBindingsOn(baseDialog);
    }
}
