/*
 * Provides typed access to the eight views of the dialog_collection_buy layout: four
 * AppCompatImageView and four AppCompatTextView children under a LinearLayoutCompat root. The
 * inflate overloads and bind share one path. inflate creates the tree, and bind finds each view by
 * id before the private constructor stores them as final fields. Nothing here sets text, images or
 * listeners; callers do that through the public fields after binding.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lornelio.xiaohuoshop.R;

public final class DialogCollectionBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCollection;

  @NonNull
  public final AppCompatImageView imgReduce;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvMaxNum;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private, so each instance comes from bind after all eight lookups returned non-null views.
   */
  private DialogCollectionBuyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCollection, @NonNull AppCompatImageView imgReduce,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvMaxNum,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgClose = imgClose;
    this.imgCollection = imgCollection;
    this.imgReduce = imgReduce;
    this.tvBuy = tvBuy;
    this.tvMaxNum = tvMaxNum;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied, and the returned root
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectionBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation. When attachToParent is true,
    // addView attaches the root, and a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_collection_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionBuyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Image views are searched before text views, in the order img_add, img_close, img_collection,
    // img_reduce, tv_buy, tv_max_num, tv_num, tv_price. The first absent view ends the search: a
    // layout lacking both img_reduce and tv_price reports only img_reduce.
    missingId: {
      id = R.id.img_add;
      AppCompatImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_collection;
      AppCompatImageView imgCollection = rootView.findViewById(id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_reduce;
      AppCompatImageView imgReduce = rootView.findViewById(id);
      if (imgReduce == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_max_num;
      AppCompatTextView tvMaxNum = rootView.findViewById(id);
      if (tvMaxNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat; any other root type fails with
      // ClassCastException even though every child was found.
      return new DialogCollectionBuyBinding((LinearLayoutCompat) rootView, imgAdd, imgClose,
          imgCollection, imgReduce, tvBuy, tvMaxNum, tvNum, tvPrice);
    }
    // The resource name of the missing id, in package:type/name form, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
