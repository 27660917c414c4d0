/*
 * Abstract binding type for a layout that exposes no view references and no variables; only the
 * constructor pass-through to ViewDataBinding exists here.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_reward_video (see DataBinderMapperImpl). */
public abstract class ActivityRewardVideoBinding extends ViewDataBinding {
    protected ActivityRewardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
