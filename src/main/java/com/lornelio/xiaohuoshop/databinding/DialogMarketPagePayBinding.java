/*
 * Gives typed access to eight views of dialog_market_page_pay. These are a close image and two
 * parallel groups named huifu and yibao, each with an image, a LinearLayoutCompat row and a text
 * view, plus a tv_is_buy text. Callers obtain an instance through inflate, which inflates the
 * layout and delegates to bind, or through bind on an existing root. Either way the object exists
 * only if every view was found.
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

public final class DialogMarketPagePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHuifu;

  @NonNull
  public final AppCompatImageView imgYibao;

  /**
   * Row containers for the huifu and yibao groups; they are LinearLayoutCompat views found by id,
   * not the root.
   */
  @NonNull
  public final LinearLayoutCompat llHuifu;

  @NonNull
  public final LinearLayoutCompat llYibao;

  @NonNull
  public final AppCompatTextView tvHfOpen;

  @NonNull
  public final AppCompatTextView tvIsBuy;

  @NonNull
  public final AppCompatTextView tvYibaoOpen;

  private DialogMarketPagePayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHuifu,
      @NonNull AppCompatImageView imgYibao, @NonNull LinearLayoutCompat llHuifu,
      @NonNull LinearLayoutCompat llYibao, @NonNull AppCompatTextView tvHfOpen,
      @NonNull AppCompatTextView tvIsBuy, @NonNull AppCompatTextView tvYibaoOpen) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHuifu = imgHuifu;
    this.imgYibao = imgYibao;
    this.llHuifu = llHuifu;
    this.llYibao = llYibao;
    this.tvHfOpen = tvHfOpen;
    this.tvIsBuy = tvIsBuy;
    this.tvYibaoOpen = tvYibaoOpen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketPagePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketPagePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The root is attached afterwards and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_market_page_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketPagePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null ends the search. If several views are
    // missing, only the first in this order is reported; for example, missing img_huifu and
    // tv_hf_open yields a message naming img_huifu. findViewById searches the whole subtree, so
    // each view may sit at any depth under the root.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_huifu;
      AppCompatImageView imgHuifu = rootView.findViewById(id);
      if (imgHuifu == null) {
        break missingId;
      }

      id = R.id.img_yibao;
      AppCompatImageView imgYibao = rootView.findViewById(id);
      if (imgYibao == null) {
        break missingId;
      }

      id = R.id.ll_huifu;
      LinearLayoutCompat llHuifu = rootView.findViewById(id);
      if (llHuifu == null) {
        break missingId;
      }

      id = R.id.ll_yibao;
      LinearLayoutCompat llYibao = rootView.findViewById(id);
      if (llYibao == null) {
        break missingId;
      }

      id = R.id.tv_hf_open;
      AppCompatTextView tvHfOpen = rootView.findViewById(id);
      if (tvHfOpen == null) {
        break missingId;
      }

      id = R.id.tv_is_buy;
      AppCompatTextView tvIsBuy = rootView.findViewById(id);
      if (tvIsBuy == null) {
        break missingId;
      }

      id = R.id.tv_yibao_open;
      AppCompatTextView tvYibaoOpen = rootView.findViewById(id);
      if (tvYibaoOpen == null) {
        break missingId;
      }

      // All eight references are known to be non-null here. The root cast throws
      // ClassCastException unless the layout's root is a LinearLayoutCompat.
      return new DialogMarketPagePayBinding((LinearLayoutCompat) rootView, imgClose, imgHuifu,
          imgYibao, llHuifu, llYibao, tvHfOpen, tvIsBuy, tvYibaoOpen);
    }
    // id still holds the lookup that failed, so its resource name identifies the absent view in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
