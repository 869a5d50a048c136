/*
 * Gives typed access to the fragment_flash_card layout, whose root is a CardView holding the
 * tv_proverb and tv_meaning text views, copy and share buttons, a favorite image and two sound
 * controls. inflate creates the tree, and bind looks up seven children by id. The cardView field
 * is not looked up but taken as the root itself. The first missing child ends bind with a
 * NullPointerException naming it, so a returned binding never has a null field.
 */
package com.lt.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lt.englishidioms.R;
import com.lt.englishidioms.common.customview.CustomTextView;

public final class FragmentFlashCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView btnCopy;

  @NonNull
  public final CustomTextView btnShare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Typed as CustomTextView, not ImageView, so the layout must declare img_sound_uk as that
   * widget; the same holds for imgSoundUs.
   */
  @NonNull
  public final CustomTextView imgSoundUk;

  @NonNull
  public final CustomTextView imgSoundUs;

  @NonNull
  public final CustomTextView tvMeaning;

  @NonNull
  public final CustomTextView tvProverb;

  /**
   * rootView and cardView receive the same object from bind.
   */
  private FragmentFlashCardBinding(@NonNull CardView rootView, @NonNull CustomTextView btnCopy,
      @NonNull CustomTextView btnShare, @NonNull CardView cardView, @NonNull ImageView imgFavorite,
      @NonNull CustomTextView imgSoundUk, @NonNull CustomTextView imgSoundUs,
      @NonNull CustomTextView tvMeaning, @NonNull CustomTextView tvProverb) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.imgFavorite = imgFavorite;
    this.imgSoundUk = imgSoundUk;
    this.imgSoundUs = imgSoundUs;
    this.tvMeaning = tvMeaning;
    this.tvProverb = tvProverb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the CardView root directly.
    View root = inflater.inflate(R.layout.fragment_flash_card, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.btn_copy;
      CustomTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CustomTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, between the second and third lookups; a
      // non-CardView root throws ClassCastException at this point, before img_favorite is
      // searched.
      CardView cardView = (CardView) rootView;

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_sound_uk;
      CustomTextView imgSoundUk = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundUk == null) {
        break missingId;
      }

      id = R.id.img_sound_us;
      CustomTextView imgSoundUs = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundUs == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      CustomTextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_proverb;
      CustomTextView tvProverb = ViewBindings.findChildViewById(rootView, id);
      if (tvProverb == null) {
        break missingId;
      }

      // cardView and the cast root are passed as the same CardView, so binding.cardView ==
      // binding.getRoot().
      return new FragmentFlashCardBinding((CardView) rootView, btnCopy, btnShare, cardView,
          imgFavorite, imgSoundUk, imgSoundUs, tvMeaning, tvProverb);
    }
    // Example: if only img_sound_us is absent, four lookups pass, the fifth breaks, and the
    // message names img_sound_us.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
