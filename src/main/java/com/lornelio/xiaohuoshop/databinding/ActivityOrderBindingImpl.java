/*
 * Concrete binding for the order layout. One call to mapBindings collects the root and three id
 * views into a four-slot array, and the constructor passes them to the parent and tags the root.
 * There are no variables or observed fields, so each rebind only clears mDirtyFlags.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornelio.xiaohuoshop.R;
import com.example.view.view.TitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("ALL")
public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    //通过 include 引入的布局，此布局没有
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    //带 id 的子视图在 bindings 数组中的下标
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The resource id title_View keeps its mixed case; the layout must use exactly that id, or
        // slot 1 stays null and the parent's titleView is null.
        sViewsWithIds.put(R.id.title_View, 1);
        sViewsWithIds.put(R.id.magic, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    //根视图
    private final LinearLayoutCompat mboundView0;

    //mDirtyFlags作为标识标签
    private long mDirtyFlags = -1;

    //绑定布局资源文件
    public ActivityOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //父类
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[2]
                , (TitleBarView) bindings[1]
                , (ViewPager2) bindings[3]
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
            // Sets the single dirty bit under the lock before scheduling, so hasPendingBindings
            // reports true at once.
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
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written to.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
