/*
 * Abstract binding type exposing one final, non-null reference to the layout's CustomVideo view,
 * assigned only by the constructor from whatever the concrete subclass locates.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.view.CustomVideo;

/** Binding for R.layout.activity_video (see DataBinderMapperImpl). */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final CustomVideo jzVideo;

    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomVideo jzVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jzVideo = jzVideo;
    }
}
