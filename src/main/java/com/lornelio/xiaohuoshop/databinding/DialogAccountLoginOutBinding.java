/*
 * Provides typed access to the six child views of the dialog_account_login_out layout under a
 * LinearLayoutCompat root. Both inflate overloads lead to bind, which looks the views up by id and
 * hands them to the private constructor. The short overload inflates without a parent and leaves
 * the view unattached. The binding keeps only final references, so they stay tied to the tree that
 * was bound.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lornelio.xiaohuoshop.R;

public final class DialogAccountLoginOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * This is the only editable view here. bind assigns it as AppCompatEditText, so a tv_code view
   * of another type fails in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText tvCode;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSendCode;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAccountLoginOutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatEditText tvCode,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSendCode,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvSendCode = tvSendCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters but does not attach. The addView below does
    // the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountLoginOutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, tv_cancel first. If tv_cancel exists but tv_code does not, the
    // break leaves id at R.id.tv_code, and that name goes into the message; tv_content and later
    // ids are not searched.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatEditText tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat.
      return new DialogAccountLoginOutBinding((LinearLayoutCompat) rootView, tvCancel, tvCode,
          tvContent, tvSendCode, tvSure, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
