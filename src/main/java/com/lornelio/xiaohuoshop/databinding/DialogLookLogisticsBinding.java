/*
 * Provides typed access to three text views of the dialog_look_logistics layout under a
 * LinearLayoutCompat root: tv_logistics_name, tv_logistics_number and tv_sure. Inflating goes
 * through bind, which checks each id in that order. bind either returns a binding holding all
 * three as final fields or throws NullPointerException naming the first missing id.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lornelio.xiaohuoshop.R;

public final class DialogLookLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLogisticsName;

  @NonNull
  public final AppCompatTextView tvLogisticsNumber;

  @NonNull
  public final AppCompatTextView tvSure;

  private DialogLookLogisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvLogisticsName, @NonNull AppCompatTextView tvLogisticsNumber,
      @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.tvLogisticsName = tvLogisticsName;
    this.tvLogisticsNumber = tvLogisticsNumber;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_look_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookLogisticsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Example: a tree with tv_logistics_name but no tv_logistics_number breaks with id set to
    // R.id.tv_logistics_number, and tv_sure is never searched.
    missingId: {
      id = R.id.tv_logistics_name;
      AppCompatTextView tvLogisticsName = rootView.findViewById(id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_number;
      AppCompatTextView tvLogisticsNumber = rootView.findViewById(id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayoutCompat or the cast
      // throws.
      return new DialogLookLogisticsBinding((LinearLayoutCompat) rootView, tvLogisticsName,
          tvLogisticsNumber, tvSure);
    }
    // The package:type/name resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
