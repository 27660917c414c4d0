/*
 * Concrete binding that shows a LiveData value from the bound UserModel in tvPoint, the only view
 * with an expression. Dirty state is a bit mask: 0x1 for the observed pointNum LiveData, 0x2 for
 * the UserModel variable and 0x4 for a full invalidation. setUserModel, onFieldChange and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the mask, re-reads
 * pointNum, re-registers it as observed field 0 and writes its value to tvPoint.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.BR;
import com.lornelio.xiaohuoshop.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_point is absent from this table because it holds slot 1 as a view with a binding
        // expression, which mapBindings finds by its layout tag instead of by id.
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.img_message, 3);
        sViewsWithIds.put(R.id.native_ad_container, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_benefits, 7);
        sViewsWithIds.put(R.id.tv_code, 8);
        sViewsWithIds.put(R.id.tv_custom, 9);
        sViewsWithIds.put(R.id.tv_discount, 10);
        sViewsWithIds.put(R.id.tv_go_video, 11);
        sViewsWithIds.put(R.id.tv_integral_situation, 12);
        sViewsWithIds.put(R.id.tv_invite, 13);
        sViewsWithIds.put(R.id.tv_message, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_order, 16);
        sViewsWithIds.put(R.id.tv_set, 17);
        sViewsWithIds.put(R.id.tv_user_info, 18);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: root at 0, tvPoint at 1 and the seventeen ids in slots 2 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, for the pointNum LiveData; tvPoint's slot
        // 1 is passed between tvOrder and tvSet.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a bit of its own; any of 0x1, 0x2 or 0x4 passes the 0x7 test in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.UserModel is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (BR.UserModel == variableId) {
            setUserModel((com.lornelio.xiaohuoshop.model.UserModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUserModel(@Nullable com.lornelio.xiaohuoshop.model.UserModel UserModel) {
        this.mUserModel = UserModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings pass re-read pointNum from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.UserModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count: for the pointNum LiveData at local field 0 this sets 1L
        // << 0 = 0x1 and returns true to request a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setUserModel(m) the mask is 0x2, and 0x2 & 0x7 is non-zero, so tvPoint is
        // refreshed from m; with a null model the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            // userModel.pointNum, the points balance
            androidx.lifecycle.MutableLiveData<String> userModelPointNum = mUserModel != null ? mUserModel.getPointNum() : null;
            // Switches observation to the current LiveData, or drops it when null, so later value
            // changes reach onFieldChange as bit 0x1; those updates arrive only once a lifecycle
            // owner has been set.
            updateLiveDataRegistration(0, userModelPointNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, userModelPointNum != null ? userModelPointNum.getValue() : null);
        }
    }
}
