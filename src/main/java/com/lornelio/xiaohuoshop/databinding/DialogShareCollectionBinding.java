/*
 * Binds the dialog_share_collection layout to ten views. These are three image views, a
 * RoundedImageView from the makeramen library, three LinearLayoutCompat containers and three text
 * views. inflate creates the tree and passes the root to bind. bind finds nine of the views by id
 * and reuses the root itself as llRoot, returning an object only when every lookup succeeds.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogShareCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCode;

  @NonNull
  public final AppCompatImageView imgCollection;

  /**
   * Declared with the third-party RoundedImageView type, so the layout must use that class for
   * img_head or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final LinearLayoutCompat llBitmap;

  @NonNull
  public final LinearLayoutCompat llDown;

  /**
   * Always the same object as rootView and getRoot(), because bind assigns it from the root rather
   * than searching for it.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPusherName;

  private DialogShareCollectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgCode,
      @NonNull AppCompatImageView imgCollection, @NonNull RoundedImageView imgHead,
      @NonNull LinearLayoutCompat llBitmap, @NonNull LinearLayoutCompat llDown,
      @NonNull LinearLayoutCompat llRoot, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPusherName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCode = imgCode;
    this.imgCollection = imgCollection;
    this.imgHead = imgHead;
    this.llBitmap = llBitmap;
    this.llDown = llDown;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPusherName = tvPusherName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached to it afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. Because id is set before each search, the error reports that
    // view; for example, a missing img_code breaks out after img_close succeeds, and the message
    // names img_code.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_code;
      AppCompatImageView imgCode = rootView.findViewById(id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_collection;
      AppCompatImageView imgCollection = rootView.findViewById(id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundedImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ll_bitmap;
      LinearLayoutCompat llBitmap = rootView.findViewById(id);
      if (llBitmap == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayoutCompat llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      // The root is used directly here, so this step does no lookup and cannot break. It also
      // leaves id unchanged. The cast runs before tv_name is searched, so a root that is not a
      // LinearLayoutCompat throws ClassCastException at this point rather than a missing-view
      // error.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_pusher_name;
      AppCompatTextView tvPusherName = rootView.findViewById(id);
      if (tvPusherName == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same instance, so the private root and the public
      // llRoot field stay identical.
      return new DialogShareCollectionBinding((LinearLayoutCompat) rootView, imgClose, imgCode,
          imgCollection, imgHead, llBitmap, llDown, llRoot, tvName, tvPrice, tvPusherName);
    }
    // Only a break leads here; the resource name of the failed id tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
