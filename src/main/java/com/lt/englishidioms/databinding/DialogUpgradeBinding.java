/*
 * Gives typed access to the dialog_upgrade layout, whose root is a CardView holding close and
 * detail buttons and a keyword text view. inflate builds the tree, and bind resolves the three
 * children by id, failing with a NullPointerException that names the first absent one. The
 * cardView field and getRoot return the same CardView, since bind takes it from the root instead
 * of searching for it.
 */
package com.lt.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lt.englishidioms.R;
import com.lt.englishidioms.common.customview.CustomTextView;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView btnClose;

  @NonNull
  public final CustomTextView btnDetail;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView tvKeyword;

  private DialogUpgradeBinding(@NonNull CardView rootView, @NonNull CustomTextView btnClose,
      @NonNull CustomTextView btnDetail, @NonNull CardView cardView,
      @NonNull CustomTextView tvKeyword) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.cardView = cardView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CardView root is returned and handed to bind; attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.btn_close;
      CustomTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      CustomTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // No lookup for this field: it is the root view cast to CardView, so it can never be the
      // reported missing id.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_keyword;
      CustomTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // The first two arguments are the same object, the cast root.
      return new DialogUpgradeBinding((CardView) rootView, btnClose, btnDetail, cardView, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
