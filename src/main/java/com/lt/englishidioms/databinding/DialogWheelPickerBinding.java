/*
 * Gives typed access to the dialog_wheel_picker layout: a LinearLayout root, the action_wheel
 * RelativeLayout, cancel and select buttons, and a WheelPicker list. inflate creates the tree, and
 * bind finds the four children by id in declaration order before casting the root. The first
 * absent child stops the lookups and becomes a NullPointerException naming it, so bind never
 * returns a binding with a null field.
 */
package com.lt.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lt.englishidioms.R;
import com.lt.englishidioms.common.customview.CustomTextView;

public final class DialogWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionWheel;

  @NonNull
  public final CustomTextView btnCancel;

  @NonNull
  public final CustomTextView btnSelect;

  @NonNull
  public final WheelPicker wheelList;

  /**
   * Only bind calls this, after checking that each view is present.
   */
  private DialogWheelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionWheel, @NonNull CustomTextView btnCancel,
      @NonNull CustomTextView btnSelect, @NonNull WheelPicker wheelList) {
    this.rootView = rootView;
    this.actionWheel = actionWheel;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.wheelList = wheelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the LinearLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.dialog_wheel_picker, parent, false);
    // attachToParent must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.action_wheel;
      RelativeLayout actionWheel = ViewBindings.findChildViewById(rootView, id);
      if (actionWheel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      CustomTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select;
      CustomTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.wheel_list;
      WheelPicker wheelList = ViewBindings.findChildViewById(rootView, id);
      if (wheelList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // four children exist.
      return new DialogWheelPickerBinding((LinearLayout) rootView, actionWheel, btnCancel,
          btnSelect, wheelList);
    }
    // Example: if btn_select is absent, the third check breaks with id set to R.id.btn_select, and
    // wheel_list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
