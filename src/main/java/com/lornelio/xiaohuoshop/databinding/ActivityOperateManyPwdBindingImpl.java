/*
 * Concrete binding for the many-password layout. It resolves its root and two id views from one
 * tree walk and registers itself on the root. It has no variables or observed fields, so a rebind
 * only flips mDirtyFlags from 1 back to 0 and leaves the views untouched.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;
import com.example.view.view.PasswordInputView;

@SuppressWarnings("ALL")
public class ActivityOperateManyPwdBindingImpl extends ActivityOperateManyPwdBinding {

    //通过 include 引入的布局，此布局没有
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    //带 id 的子视图在 bindings 数组中的下标
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these two ids use slots 1 and 2 and mapBindings is asked for 3.
        sViewsWithIds.put(R.id.pet_pwd, 1);
        sViewsWithIds.put(R.id.tv_forget_pwd, 2);
    }

    //根视图
    private final LinearLayoutCompat mboundView0;

    //mDirtyFlags作为标识标签
    private long mDirtyFlags = -1;

    //绑定布局资源文件
    public ActivityOperateManyPwdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The casts are not checked against the layout, so a different view type under pet_pwd or
     * tv_forget_pwd fails here with ClassCastException.
     */
    private ActivityOperateManyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //父类
        super(bindingComponent, root, 0
                , (PasswordInputView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        //绑定视图
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);

        //设置根视图
        setRootTag(root);

        //invalidateAll() 表示更新UI数据
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        // Schedules executeBindings for the next frame instead of running it at once.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 nothing is observed, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
