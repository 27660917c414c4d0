/*
 * Concrete binding for the operate-password layout. mapBindings fills a five-slot array from the
 * view tree, the views are passed to the parent in its parameter order, and the root is tagged
 * with this binding. There are no variables, so invalidateAll and executeBindings only set and
 * clear mDirtyFlags.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;

@SuppressWarnings("ALL")
public class ActivityOperatePasswordBindingImpl extends ActivityOperatePasswordBinding {

    //通过 include 引入的布局，此布局没有
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    //带 id 的子视图在 bindings 数组中的下标
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this registration order, not the parent's parameter order: tv_phone
        // gets 1 and et_code gets 2.
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
    }

    //根视图
    private final LinearLayoutCompat mboundView0;

    //mDirtyFlags作为标识标签
    private long mDirtyFlags = -1;

    //绑定布局资源文件
    public ActivityOperatePasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOperatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //父类
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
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
            // Bit 0 is the only flag this binding uses.
            mDirtyFlags = 0x1l;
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
        // This binding has no variable fields, so nothing is stored and the result is true for any
        // id.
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

}
