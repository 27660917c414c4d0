/*
 * Exposes seven views of the main layout (three RelativeLayouts, three AppCompatTextViews and a
 * ViewPager2) as public final non-null fields for direct access. A subclass finds them in the
 * inflated tree and passes them to the protected constructor, which forwards the binding
 * component, root and observed-field count to ViewDataBinding before storing the views.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding for R.layout.activity_main (see DataBinderMapperImpl). */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlHome;

    @NonNull
    public final RelativeLayout rlMine;

    @NonNull
    public final RelativeLayout rlShop;

    @NonNull
    public final AppCompatTextView tvHome;

    @NonNull
    public final AppCompatTextView tvMine;

    @NonNull
    public final AppCompatTextView tvShop;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The RelativeLayouts and text views come in the same rl and tv order: home, mine, shop.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlHome, RelativeLayout rlMine, RelativeLayout rlShop, AppCompatTextView tvHome, AppCompatTextView tvMine, AppCompatTextView tvShop, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlHome = rlHome;
        this.rlMine = rlMine;
        this.rlShop = rlShop;
        this.tvHome = tvHome;
        this.tvMine = tvMine;
        this.tvShop = tvShop;
        this.viewPager = viewPager;
    }
}
