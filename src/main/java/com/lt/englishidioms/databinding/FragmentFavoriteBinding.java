/*
 * Gives typed access to the fragment_favorite layout, a RelativeLayout root holding a RecyclerView
 * and an empty-message text view. inflate builds the tree, and bind looks up the two children by
 * id, throwing a NullPointerException that names the first absent one. The binding only holds the
 * references and sets no visibility or content on them.
 */
package com.lt.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lt.englishidioms.R;
import com.lt.englishidioms.common.customview.CustomTextView;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvFavoritePhrasal;

  @NonNull
  public final CustomTextView tvMessageEmpty;

  /**
   * Private; bind is the only caller and passes both children non-null.
   */
  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvFavoritePhrasal, @NonNull CustomTextView tvMessageEmpty) {
    this.rootView = rootView;
    this.rcvFavoritePhrasal = rcvFavoritePhrasal;
    this.tvMessageEmpty = tvMessageEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the RelativeLayout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // A true flag with a null parent throws once addView is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.rcv_favorite_phrasal;
      RecyclerView rcvFavoritePhrasal = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavoritePhrasal == null) {
        break missingId;
      }

      id = R.id.tv_message_empty;
      CustomTextView tvMessageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageEmpty == null) {
        break missingId;
      }

      // Both lookups passed; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, rcvFavoritePhrasal,
          tvMessageEmpty);
    }
    // Example: with rcv_favorite_phrasal absent, the first check breaks, tv_message_empty is never
    // searched, and id names the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
