/*
 * Binds the dialog_user_secret layout to four text views: tvAgreement, tvSecret, tvCancel and
 * tvSure. inflate creates the view tree and hands the root to bind. bind finds each view by id and
 * builds the object only when all four exist. A missing view produces a NullPointerException that
 * names it.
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

public final class DialogUserSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSecret;

  @NonNull
  public final AppCompatTextView tvSure;

  private DialogUserSecretBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSecret, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvSecret = tvSecret;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only provides layout params; adding the root to parent
    // happens next and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSecretBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the checks decides which view is reported when several are missing. For
    // example, with tv_cancel and tv_sure both absent, the break after tv_cancel fails leaves id
    // on tv_cancel, and tv_sure is never searched.
    missingId: {
      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      AppCompatTextView tvSecret = rootView.findViewById(id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogUserSecretBinding((LinearLayoutCompat) rootView, tvAgreement, tvCancel,
          tvSecret, tvSure);
    }
    // id holds the lookup that failed; its resource name gives a readable error rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
