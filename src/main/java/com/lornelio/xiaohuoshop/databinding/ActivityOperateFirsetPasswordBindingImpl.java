/*
 * Concrete binding for the first-password layout. It walks the inflated tree once, fills a
 * four-slot array (the root plus three views with ids), hands the views to the abstract parent,
 * and tags the root so the binding can be found again. It has no variables or observed fields, so
 * the dirty-flag cycle only marks that one pass is needed, and executeBindings clears that mark
 * without touching any view.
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
public class ActivityOperateFirsetPasswordBindingImpl extends ActivityOperateFirsetPasswordBinding {

    //通过 include 引入的布局，此布局没有
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    //带 id 的子视图在 bindings 数组中的下标
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so the id views take slots 1 to 3 and mapBindings is
        // asked for 4 slots.
        sViewsWithIds.put(R.id.et_pwd, 1);
        sViewsWithIds.put(R.id.et_sure_pwd, 2);
        sViewsWithIds.put(R.id.tv_sure, 3);
    }

    //根视图
    private final LinearLayoutCompat mboundView0;

    //mDirtyFlags作为标识标签
    private long mDirtyFlags = -1;

    //绑定布局资源文件
    public ActivityOperateFirsetPasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOperateFirsetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //父类
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        //绑定视图
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the layout tag that mapBindings matched on the root view.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the scheduled executeBindings has run.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
