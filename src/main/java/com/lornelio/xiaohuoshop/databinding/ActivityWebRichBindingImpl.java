/*
 * Binds the views of the web page screen through the data-binding base class. The static table
 * maps five view ids to slots 1 to 5. The public constructor has mapBindings fill a six-slot array
 * from the root, and the private constructor casts each slot into the matching typed field. No
 * variables or observed fields are bound, so the only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the lock on this.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xiaohuoshop.R;
import com.example.view.view.TitleBarView;
import com.tencent.smtt.sdk.WebView;

public class ActivityWebRichBindingImpl extends ActivityWebRichBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets null for that table.
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.btn_js, 2);
        sViewsWithIds.put(R.id.web_progress, 3);
        sViewsWithIds.put(R.id.sw_refresh, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }

    public ActivityWebRichBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views, filling slot 0 with the outer layout and each id in
        // sViewsWithIds into its mapped slot; 6 is the array length, one more than the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebRichBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[4]
            , (TitleBarView) bindings[1]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[5]
            );
        // Clears the outer layout's tag once the views are mapped; setRootTag then stores this
        // binding on the root, and invalidateAll queues the first rebind.
        this.llWeb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that hasPendingBindings and
                // executeBindings use, and requestRebind runs outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored; the method answers true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
