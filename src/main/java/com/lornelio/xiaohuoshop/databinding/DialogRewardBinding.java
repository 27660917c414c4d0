/*
 * Binds the dialog_reward layout, whose root is a RelativeLayout, to its two text views,
 * tvIntegral and tvSure. inflate builds the tree and passes its root to bind. bind finds both
 * views by id and returns a binding only if both exist; otherwise it throws with the missing
 * view's name.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lornelio.xiaohuoshop.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvSure;

  private DialogRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvIntegral, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.tvIntegral = tvIntegral;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_integral is checked before tv_sure, so if both are missing only tv_integral is named in
    // the exception.
    missingId: {
      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // This cast, not the LinearLayoutCompat cast used in the other dialog bindings, matches this
      // layout's RelativeLayout root. Any other root type throws ClassCastException.
      return new DialogRewardBinding((RelativeLayout) rootView, tvIntegral, tvSure);
    }
    // Only a break reaches this point; the resource name of the failed id makes the error say
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
