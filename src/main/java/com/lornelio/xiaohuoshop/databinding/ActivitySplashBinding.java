/*
 * Abstract binding type with no view fields or variables; its constructor only hands the
 * component, root and observed-field count to ViewDataBinding.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_splash (see DataBinderMapperImpl). */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
