/*
 * Implements the add-address binding: it maps the layout's views into a fixed slot array, tracks
 * changes in a bit mask, and on rebind copies phone, address, region text and name from the
 * UserModel's addressDetail LiveData into four text fields. setUserModel and LiveData updates set
 * mask bits and request a rebind; executeBindings later snapshots and clears the mask under the
 * object lock and rewrites the texts. The LiveData is observed as local field 0, so its changes
 * return through onFieldChange.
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

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expressions get slots 5 and 6 of the 7-slot array; slots 1
        // to 4 hold the bound edit texts and region text view, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSwitch, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
    }

    /**
     * Bits: 0x1 addressDetail changed, 0x2 userModel replaced, 0x4 full invalidation; the
     * constructor's invalidateAll overwrites this all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Switch) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.etAddress.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectArea.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the texts even before any model is set,
        // writing nulls in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Only BR.UserModel (17) is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.UserModel == variableId) {
            setUserModel((com.lornelio.xiaohuoshop.model.UserModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserModel(@Nullable com.lornelio.xiaohuoshop.model.UserModel UserModel) {
        this.mUserModel = UserModel;
        // Flags are written under the same lock that executeBindings uses to read and clear them,
        // so a bit set here is either caught by the next snapshot or stays pending for a later
        // one.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.UserModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserModelAddressDetail((androidx.lifecycle.MutableLiveData<com.example.common.bean.AddressItemBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModelAddressDetail(androidx.lifecycle.MutableLiveData<com.example.common.bean.AddressItemBean> UserModelAddressDetail, int fieldId) {
        // Only a whole-value change of the LiveData, reported as BR._all, sets bit 0x1; other
        // field ids return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock lets changes that arrive during the rest of
        // this method schedule a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornelio.xiaohuoshop.model.UserModel userModel = mUserModel;
        java.lang.String userModelAddressDetailPhone = null;
        java.lang.String userModelAddressDetailAddress = null;
        java.lang.String userModelAddressDetailFormatRegion = null;
        java.lang.String userModelAddressDetailName = null;
        androidx.lifecycle.MutableLiveData<com.example.common.bean.AddressItemBean> userModelAddressDetail = null;
        com.example.common.bean.AddressItemBean userModelAddressDetailValue = null;

        // Any of the three bits re-reads the whole chain; for example, after setUserModel the mask
        // is 0x2, and 0x2 & 0x7 is non-zero, so all four texts are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                if (userModel != null) {
                    // read userModel.addressDetail
                    userModelAddressDetail = userModel.getAddressDetail();
                }
                // Runs even when the LiveData is null, so observation moves to the new LiveData or
                // stops when the model or its field is gone.
                updateLiveDataRegistration(0, userModelAddressDetail);


                if (userModelAddressDetail != null) {
                    // read userModel.addressDetail.getValue()
                    userModelAddressDetailValue = userModelAddressDetail.getValue();
                }


                // If the model, its LiveData or the LiveData's value is null, all four strings
                // stay null and the text fields are set to null.
                if (userModelAddressDetailValue != null) {
                    // read userModel.addressDetail.getValue().getPhone()
                    userModelAddressDetailPhone = userModelAddressDetailValue.getPhone();
                    // read userModel.addressDetail.getValue().getAddress()
                    userModelAddressDetailAddress = userModelAddressDetailValue.getAddress();
                    // read userModel.addressDetail.getValue().getFormatRegion()
                    userModelAddressDetailFormatRegion = userModelAddressDetailValue.getFormatRegion();
                    // read userModel.addressDetail.getValue().getName()
                    userModelAddressDetailName = userModelAddressDetailValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, userModelAddressDetailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, userModelAddressDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, userModelAddressDetailPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectArea, userModelAddressDetailFormatRegion);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userModel.addressDetail
        flag 1 (0x2L): userModel
        flag 2 (0x4L): null
    flag mapping end*/
}
