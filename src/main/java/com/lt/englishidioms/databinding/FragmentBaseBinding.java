/*
 * Gives typed access to the fragment_base layout: a RelativeLayout root with an upgrade card, a
 * menu icon and name, and a RecyclerView. Inflation always happens unattached first; bind then
 * resolves the four children by id and casts the root to RelativeLayout. When a child is absent,
 * bind throws a NullPointerException naming it instead of returning, so every field of a returned
 * binding is non-null.
 */
package com.lt.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lt.englishidioms.R;
import com.lt.englishidioms.common.customview.CustomTextView;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a CardView, so the btnUpgrade id refers to a card container rather than a Button
   * widget.
   */
  @NonNull
  public final CardView btnUpgrade;

  @NonNull
  public final ImageView imgIconMenu;

  @NonNull
  public final RecyclerView rcvBaseFragment;

  @NonNull
  public final CustomTextView tvMenuName;

  private FragmentBaseBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnUpgrade,
      @NonNull ImageView imgIconMenu, @NonNull RecyclerView rcvBaseFragment,
      @NonNull CustomTextView tvMenuName) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.imgIconMenu = imgIconMenu;
    this.rcvBaseFragment = rcvBaseFragment;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout is what reaches bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The ids here mix camelCase (btnUpgrade, imgIconMenu, tvMenuName) and snake_case
    // (rcv_base_fragment) and must match the layout exactly.
    missingId: {
      id = R.id.btnUpgrade;
      CardView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.imgIconMenu;
      ImageView imgIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgIconMenu == null) {
        break missingId;
      }

      id = R.id.rcv_base_fragment;
      RecyclerView rcvBaseFragment = ViewBindings.findChildViewById(rootView, id);
      if (rcvBaseFragment == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      CustomTextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentBaseBinding((RelativeLayout) rootView, btnUpgrade, imgIconMenu,
          rcvBaseFragment, tvMenuName);
    }
    // Reports a name such as "com.lt.englishidioms:id/rcv_base_fragment" when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
