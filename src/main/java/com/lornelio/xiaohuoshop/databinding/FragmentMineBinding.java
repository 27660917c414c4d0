/*
 * Abstract binding type exposing eighteen final view references and one bindable UserModel. The
 * concrete subclass assigns the views once through the constructor and implements setUserModel,
 * which stores the model in mUserModel; getUserModel reads that field back.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.model.UserModel;

/** Binding for R.layout.fragment_mine (see DataBinderMapperImpl). */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgMessage;

    @NonNull
    public final FrameLayout nativeAdContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBenefits;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCustom;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvGoVideo;

    @NonNull
    public final TextView tvIntegralSituation;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvSet;

    @NonNull
    public final TextView tvUserInfo;

    @Bindable
    protected UserModel mUserModel;

    /**
     * Parameters follow the fields' alphabetical order, and that order alone decides which
     * argument lands in which field, so a subclass must pass views in exactly this sequence.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHead, ImageView imgMessage, FrameLayout nativeAdContainer, ProgressBar progressBar, TextView tvAddress, TextView tvBenefits, TextView tvCode, TextView tvCustom, TextView tvDiscount, TextView tvGoVideo, TextView tvIntegralSituation, TextView tvInvite, TextView tvMessage, TextView tvName, TextView tvOrder, TextView tvPoint, TextView tvSet, TextView tvUserInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.imgMessage = imgMessage;
        this.nativeAdContainer = nativeAdContainer;
        this.progressBar = progressBar;
        this.tvAddress = tvAddress;
        this.tvBenefits = tvBenefits;
        this.tvCode = tvCode;
        this.tvCustom = tvCustom;
        this.tvDiscount = tvDiscount;
        this.tvGoVideo = tvGoVideo;
        this.tvIntegralSituation = tvIntegralSituation;
        this.tvInvite = tvInvite;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvPoint = tvPoint;
        this.tvSet = tvSet;
        this.tvUserInfo = tvUserInfo;
    }

    /**
     * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind;
     * null is accepted.
     */
    public abstract void setUserModel(@Nullable UserModel UserModel);

    @Nullable
    public UserModel getUserModel() {
        return mUserModel;
    }
}
