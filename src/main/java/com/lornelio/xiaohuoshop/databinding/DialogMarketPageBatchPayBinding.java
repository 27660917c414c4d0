/*
 * Holds typed references to the five views of the dialog_market_page_batch_pay layout: two image
 * views named imgAdd and imgReduce and three text views. The inflate methods create the view tree
 * and hand its root to bind. bind looks up each child by id and either returns a complete object
 * or throws, so no public field is ever null.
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

public final class DialogMarketPageBatchPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgReduce;

  @NonNull
  public final AppCompatTextView tvIsBuy;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  private DialogMarketPageBatchPayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgReduce,
      @NonNull AppCompatTextView tvIsBuy, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgReduce = imgReduce;
    this.tvIsBuy = tvIsBuy;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketPageBatchPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketPageBatchPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument inflate passes, the root comes back unattached and
    // the caller must place it.
    View root = inflater.inflate(R.layout.dialog_market_page_batch_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketPageBatchPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before checking the lookup, so a break leaves id naming the first
    // missing view. For example, if img_add is found but img_reduce is not, the imgReduce check
    // breaks out and the message names img_reduce. Any later views are never searched.
    missingId: {
      id = R.id.img_add;
      AppCompatImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_reduce;
      AppCompatImageView imgReduce = rootView.findViewById(id);
      if (imgReduce == null) {
        break missingId;
      }

      id = R.id.tv_is_buy;
      AppCompatTextView tvIsBuy = rootView.findViewById(id);
      if (tvIsBuy == null) {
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

      // The cast requires the layout's root to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new DialogMarketPageBatchPayBinding((LinearLayoutCompat) rootView, imgAdd, imgReduce,
          tvIsBuy, tvNum, tvPrice);
    }
    // The numeric id is turned into its resource name so the NullPointerException names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
