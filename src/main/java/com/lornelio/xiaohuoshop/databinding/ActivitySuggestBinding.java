/*
 * Abstract binding type holding eleven final view references: two EditTexts, three image views, a
 * RecyclerView and five text views. The subclass finds the views and passes them in through the
 * constructor, which is their only assignment.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.activity_suggest (see DataBinderMapperImpl). */
public abstract class ActivitySuggestBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final AppCompatImageView imgTypeOne;

    @NonNull
    public final AppCompatImageView imgTypeThree;

    @NonNull
    public final AppCompatImageView imgTypeTwo;

    @NonNull
    public final RecyclerView rlImg;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTypeOne;

    @NonNull
    public final TextView tvTypeThree;

    @NonNull
    public final TextView tvTypeTwo;

    /**
     * Parameters follow the fields' alphabetical order, not their order in the layout, so a caller
     * must pass views in this sequence; for example etContact comes first although its slot in the
     * implementation is 10 of 11.
     */
    protected ActivitySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContact, EditText etContent, AppCompatImageView imgTypeOne, AppCompatImageView imgTypeThree, AppCompatImageView imgTypeTwo, RecyclerView rlImg, AppCompatTextView tvNum, TextView tvSave, TextView tvTypeOne, TextView tvTypeThree, TextView tvTypeTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContact = etContact;
        this.etContent = etContent;
        this.imgTypeOne = imgTypeOne;
        this.imgTypeThree = imgTypeThree;
        this.imgTypeTwo = imgTypeTwo;
        this.rlImg = rlImg;
        this.tvNum = tvNum;
        this.tvSave = tvSave;
        this.tvTypeOne = tvTypeOne;
        this.tvTypeThree = tvTypeThree;
        this.tvTypeTwo = tvTypeTwo;
    }
}
