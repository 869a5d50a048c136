/*
 * Gives typed access to the views of the dialog_translate layout, whose root is a ScrollView.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves seven
 * children by id in a fixed order, then builds the binding through the private constructor. A
 * missing child stops bind with a NullPointerException that carries that child's resource name, so
 * a returned binding has every field set from one view tree.
 */
package com.lt.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lt.englishidioms.R;
import com.lt.englishidioms.common.customview.CustomTextView;

public final class DialogTranslateBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView btnTranslate;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final LinearLayout tvChooseSource;

  @NonNull
  public final LinearLayout tvChooseTarget;

  @NonNull
  public final CustomTextView tvResponseData;

  @NonNull
  public final CustomTextView tvSourceName;

  @NonNull
  public final CustomTextView tvTargetName;

  /**
   * Reachable only from bind, which passes views it has just found under the same root, none of
   * them null.
   */
  private DialogTranslateBinding(@NonNull ScrollView rootView, @NonNull CustomTextView btnTranslate,
      @NonNull EditText edtInput, @NonNull LinearLayout tvChooseSource,
      @NonNull LinearLayout tvChooseTarget, @NonNull CustomTextView tvResponseData,
      @NonNull CustomTextView tvSourceName, @NonNull CustomTextView tvTargetName) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.edtInput = edtInput;
    this.tvChooseSource = tvChooseSource;
    this.tvChooseTarget = tvChooseTarget;
    this.tvResponseData = tvResponseData;
    this.tvSourceName = tvSourceName;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root rather than the
    // parent; the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_translate, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A break leaves id at the value just tried, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.btn_translate;
      CustomTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_choose_source;
      LinearLayout tvChooseSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSource == null) {
        break missingId;
      }

      id = R.id.tv_choose_target;
      LinearLayout tvChooseTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTarget == null) {
        break missingId;
      }

      id = R.id.tv_response_data;
      CustomTextView tvResponseData = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseData == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      CustomTextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      CustomTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of another type passed to bind
      // fails here with ClassCastException.
      return new DialogTranslateBinding((ScrollView) rootView, btnTranslate, edtInput,
          tvChooseSource, tvChooseTarget, tvResponseData, tvSourceName, tvTargetName);
    }
    // Example: with edt_input absent, the first check passes, the second breaks, and id still
    // holds R.id.edt_input when its name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
