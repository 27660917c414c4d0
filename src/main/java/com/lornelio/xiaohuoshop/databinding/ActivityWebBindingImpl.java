/*
 * Concrete binding for a FrameLayout root that includes a layout_base_loading layout and holds a
 * button, a container, a title bar, a progress bar, a swipe refresh layout and a WebView. The
 * included binding is wired in as a contained child, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on it. Bit 0x2 of mDirtyFlags is this
 * binding's own invalidation, and bit 0x1 records a whole-object change reported by the child
 * through observed local field 0. With no variables or expressions, executeBindings clears the
 * flags and then runs the child's pending bindings.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xiaohuoshop.BR;
import com.lornelio.xiaohuoshop.R;
import com.example.common.databinding.LayoutBaseLoadingBinding;
import com.example.view.view.TitleBarView;
import com.tencent.smtt.sdk.WebView;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 slots; the include sits in the root at slot 0 and gets slot 1, built from
        // R.layout.layout_base_loading.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_loading"},
            new int[] {1},
            new int[] {R.layout.layout_base_loading});
        // The remaining id'd views take slots 2 through 7, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_web, 2);
        sViewsWithIds.put(R.id.view_title, 3);
        sViewsWithIds.put(R.id.btn_js, 4);
        sViewsWithIds.put(R.id.web_progress, 5);
        sViewsWithIds.put(R.id.sw_refresh, 6);
        sViewsWithIds.put(R.id.web_view, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityWebBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, include 1, and six id'd views 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, so its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (LayoutBaseLoadingBinding) bindings[1]
            , (AppCompatButton) bindings[4]
            , (LinearLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[6]
            , (TitleBarView) bindings[3]
            , (ProgressBar) bindings[5]
            , (WebView) bindings[7]
            );
        // Links the included binding to this one, so it is treated as part of this binding rather
        // than as a separate root.
        setContainedBinding(this.baseDialog);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the own-invalidation bit 0x2; bit 0x1 is left for changes reported by
                // the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so the whole tree is rebound, not just this level.
        baseDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own flags are clear.
        if (baseDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so for any variableId the value is ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware observers follow this screen.
        baseDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseDialog((LayoutBaseLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDialog(LayoutBaseLoadingBinding BaseDialog, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true; other field ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change raised during the child's
            // binding sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this binding's pass.
        executeBindingsOn(baseDialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
