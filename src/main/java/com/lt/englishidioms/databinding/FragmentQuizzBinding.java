/*
 * Gives typed access to the fragment_quizz layout: a CardView root with three text views, an
 * ask-friends button, a FloatingActionButton for language choice, a RadioGroup and four
 * AppCompatRadioButton options. inflate builds the tree, and bind resolves ten children by id in
 * the order the fields are declared, then casts the root. The first missing child aborts bind with
 * a NullPointerException naming it, so later ids are never searched and no partial binding
 * escapes.
 */
package com.lt.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lt.englishidioms.R;
import com.lt.englishidioms.common.customview.CustomTextView;

public final class FragmentQuizzBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView btnAskFriends;

  @NonNull
  public final FloatingActionButton btnChooseLanguage;

  /**
   * The group and the four options are each found separately by their own id under the root; bind
   * does not check that the options sit inside groupOption.
   */
  @NonNull
  public final RadioGroup groupOption;

  /**
   * Fields and lookups run alphabetically by name, giving optionFor, optionOne, optionThree,
   * optionTwo; this order says nothing about their place in the layout.
   */
  @NonNull
  public final AppCompatRadioButton optionFor;

  @NonNull
  public final AppCompatRadioButton optionOne;

  @NonNull
  public final AppCompatRadioButton optionThree;

  @NonNull
  public final AppCompatRadioButton optionTwo;

  @NonNull
  public final CustomTextView tvLableCorrect;

  @NonNull
  public final CustomTextView tvQuestionTranslate;

  @NonNull
  public final CustomTextView tvQuizzQuestion;

  /**
   * Private; bind passes all eleven views, root first, in the same order as the fields.
   */
  private FragmentQuizzBinding(@NonNull CardView rootView, @NonNull CustomTextView btnAskFriends,
      @NonNull FloatingActionButton btnChooseLanguage, @NonNull RadioGroup groupOption,
      @NonNull AppCompatRadioButton optionFor, @NonNull AppCompatRadioButton optionOne,
      @NonNull AppCompatRadioButton optionThree, @NonNull AppCompatRadioButton optionTwo,
      @NonNull CustomTextView tvLableCorrect, @NonNull CustomTextView tvQuestionTranslate,
      @NonNull CustomTextView tvQuizzQuestion) {
    this.rootView = rootView;
    this.btnAskFriends = btnAskFriends;
    this.btnChooseLanguage = btnChooseLanguage;
    this.groupOption = groupOption;
    this.optionFor = optionFor;
    this.optionOne = optionOne;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.tvLableCorrect = tvLableCorrect;
    this.tvQuestionTranslate = tvQuestionTranslate;
    this.tvQuizzQuestion = tvQuizzQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_quizz, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizzBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Ids mix snake_case (btn_ask_friends, tv_lable_correct) and camelCase (groupOption,
    // optionOne, tvQuizzQuestion), each used exactly as declared in R.id.
    missingId: {
      id = R.id.btn_ask_friends;
      CustomTextView btnAskFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnAskFriends == null) {
        break missingId;
      }

      id = R.id.btn_choose_language;
      FloatingActionButton btnChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLanguage == null) {
        break missingId;
      }

      id = R.id.groupOption;
      RadioGroup groupOption = ViewBindings.findChildViewById(rootView, id);
      if (groupOption == null) {
        break missingId;
      }

      id = R.id.optionFor;
      AppCompatRadioButton optionFor = ViewBindings.findChildViewById(rootView, id);
      if (optionFor == null) {
        break missingId;
      }

      id = R.id.optionOne;
      AppCompatRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionThree;
      AppCompatRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      AppCompatRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.tv_lable_correct;
      CustomTextView tvLableCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvLableCorrect == null) {
        break missingId;
      }

      id = R.id.tvQuestionTranslate;
      CustomTextView tvQuestionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTranslate == null) {
        break missingId;
      }

      id = R.id.tvQuizzQuestion;
      CustomTextView tvQuizzQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizzQuestion == null) {
        break missingId;
      }

      // All ten children exist; the cast throws ClassCastException if the layout root is not a
      // CardView.
      return new FragmentQuizzBinding((CardView) rootView, btnAskFriends, btnChooseLanguage,
          groupOption, optionFor, optionOne, optionThree, optionTwo, tvLableCorrect,
          tvQuestionTranslate, tvQuizzQuestion);
    }
    // Example: with only tvQuizzQuestion absent, nine checks pass, the tenth breaks, and its name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
