/*
 * Binds the base-list layout, which nests two included layouts inside its FrameLayout, and keeps
 * their bindings in step with its own. mapBindings fills a seven-slot array: the root in 0, the
 * FrameLayout in 1, the empty and loading bindings in 2 and 3, and three views with ids in 4 to 6.
 * Both included bindings are watched as local fields, so a change in either sets a dirty bit here.
 * Invalidation, pending checks, the lifecycle owner and rebinding are all passed down to them.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lornelio.xiaohuoshop.BR;
import com.lornelio.xiaohuoshop.R;

/**
 * activity_base_list: the address list layout without its delete and add buttons. Dirty-flag bits:
 * 0x1 is emptyView, 0x2 is baseDialog, 0x4 is a full rebind.
 */
public class ActivityBaseListBindingImpl extends ActivityBaseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 1 is the host: the FrameLayout in slot 1 holds layout_empty and
        // layout_base_loading, whose bindings land in slots 2 and 3.
        sIncludes.setIncludes(1, new String[]{"layout_empty", "layout_base_loading"}, new int[]{2, 3}, new int[]{R.layout.layout_empty, R.layout.layout_base_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.refresh_view, 5);
        sViewsWithIds.put(R.id.rl_view, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityBaseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBaseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: emptyView is field 0 and baseDialog is field 1, matching the
        // onFieldChange switch.
        super(bindingComponent, root, 2
                , (com.example.common.databinding.LayoutBaseLoadingBinding) bindings[3]
                , (com.example.common.databinding.LayoutEmptyBinding) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.example.view.view.TitleBarView) bindings[4]
        );
        // Registering both included bindings as contained makes this binding their parent, so a
        // rebind they request is forwarded here.
        setContainedBinding(this.baseDialog);
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so the one scheduled rebind refreshes all
        // three.
        emptyView.invalidateAll();
        baseDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are zero.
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layouts observe with the same owner as this one.
        emptyView.setLifecycleOwner(lifecycleOwner);
        baseDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((com.example.common.databinding.LayoutEmptyBinding) object, fieldId);
            case 1:
                return onChangeBaseDialog((com.example.common.databinding.LayoutBaseLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyView(com.example.common.databinding.LayoutEmptyBinding EmptyView, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseDialog(com.example.common.databinding.LayoutBaseLoadingBinding BaseDialog, int fieldId) {
        // Example: baseDialog signals BR._all through local field 1, the flags go from 0 to 0x2,
        // and hasPendingBindings stays true until executeBindings runs.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Because the flags are cleared first, a change flagged while the included bindings run
        // stays set for the next pass.
        executeBindingsOn(emptyView);
        executeBindingsOn(baseDialog);
    }

    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): baseDialog
        flag 2 (0x4L): null
    flag mapping end*/
}
