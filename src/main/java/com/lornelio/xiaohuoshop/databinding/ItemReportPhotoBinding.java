/*
 * Binding for a photo row that carries a LocalMedia but exposes no view fields. The subclass
 * stores the media through setLocalMedia, and getLocalMedia returns it, or null until it is set.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.luck.picture.lib.entity.LocalMedia;

/** Binding for R.layout.item_report_photo (see DataBinderMapperImpl). */
public abstract class ItemReportPhotoBinding extends ViewDataBinding {
    @Bindable
    protected LocalMedia mLocalMedia;

    protected ItemReportPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass only stores the media and marks it dirty; no view is updated from it.
     */
    public abstract void setLocalMedia(@Nullable LocalMedia LocalMedia);

    @Nullable
    public LocalMedia getLocalMedia() {
        return mLocalMedia;
    }
}
