/*
 * Binds the item_release_variant layout to fields for its root card and thirteen descendant views:
 * two image views, two linear layouts, a frame layout and eight text views. inflate creates the
 * layout and passes its root to bind, which takes the root card as cardVariant and then looks up
 * the thirteen descendants in order. bind returns a binding with every field non-null, or throws a
 * NullPointerException naming the first id it did not find. Unlike every other field, cardVariant
 * is not a child: it and the private root are the same view.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tordetia.repostore.R;

public final class ItemReleaseVariantBinding implements ViewBinding {
  /**
   * The layout root; the same object is also stored in cardVariant.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView cardVariant;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelectedCheck;

  @NonNull
  public final LinearLayout layoutBadges;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final LinearLayout layoutMeta;

  @NonNull
  public final TextView tvCompatibility;

  @NonNull
  public final TextView tvMetaDot;

  @NonNull
  public final TextView tvMetaDot2;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvVariantArch;

  @NonNull
  public final TextView tvVariantFileName;

  @NonNull
  public final TextView tvVariantName;

  @NonNull
  public final TextView tvVariantSize;

  /**
   * Receives the root twice, once as rootView and once as cardVariant, because bind passes the
   * same card for both.
   */
  private ItemReleaseVariantBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardVariant, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelectedCheck, @NonNull LinearLayout layoutBadges,
      @NonNull FrameLayout layoutIcon, @NonNull LinearLayout layoutMeta,
      @NonNull TextView tvCompatibility, @NonNull TextView tvMetaDot, @NonNull TextView tvMetaDot2,
      @NonNull TextView tvRecommended, @NonNull TextView tvVariantArch,
      @NonNull TextView tvVariantFileName, @NonNull TextView tvVariantName,
      @NonNull TextView tvVariantSize) {
    this.rootView = rootView;
    this.cardVariant = cardVariant;
    this.ivIcon = ivIcon;
    this.ivSelectedCheck = ivSelectedCheck;
    this.layoutBadges = layoutBadges;
    this.layoutIcon = layoutIcon;
    this.layoutMeta = layoutMeta;
    this.tvCompatibility = tvCompatibility;
    this.tvMetaDot = tvMetaDot;
    this.tvMetaDot2 = tvMetaDot2;
    this.tvRecommended = tvRecommended;
    this.tvVariantArch = tvVariantArch;
    this.tvVariantFileName = tvVariantFileName;
    this.tvVariantName = tvVariantName;
    this.tvVariantSize = tvVariantSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams apply and the card is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card, not parent; attaching is done by
    // hand afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_release_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseVariantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      // The root card is taken as cardVariant directly, since findChildViewById searches only
      // below rootView and could never return rootView itself. The cast throws ClassCastException
      // before any lookup if the root is not a MaterialCardView.
      MaterialCardView cardVariant = (MaterialCardView) rootView;

      id = R.id.ivIcon;
      // A rootView that is not a ViewGroup has no children to search, so this returns null and
      // bind breaks out naming ivIcon.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectedCheck;
      ImageView ivSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCheck == null) {
        break missingId;
      }

      id = R.id.layoutBadges;
      LinearLayout layoutBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadges == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutMeta;
      LinearLayout layoutMeta = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeta == null) {
        break missingId;
      }

      id = R.id.tvCompatibility;
      TextView tvCompatibility = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibility == null) {
        break missingId;
      }

      id = R.id.tvMetaDot;
      TextView tvMetaDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaDot == null) {
        break missingId;
      }

      id = R.id.tvMetaDot2;
      TextView tvMetaDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaDot2 == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvVariantArch;
      TextView tvVariantArch = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantArch == null) {
        break missingId;
      }

      id = R.id.tvVariantFileName;
      TextView tvVariantFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantFileName == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      TextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      id = R.id.tvVariantSize;
      TextView tvVariantSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantSize == null) {
        break missingId;
      }

      // Casts the root again for the private root field; this cannot fail, since the same cast
      // already succeeded at the start of the block.
      return new ItemReleaseVariantBinding((MaterialCardView) rootView, cardVariant, ivIcon,
          ivSelectedCheck, layoutBadges, layoutIcon, layoutMeta, tvCompatibility, tvMetaDot,
          tvMetaDot2, tvRecommended, tvVariantArch, tvVariantFileName, tvVariantName,
          tvVariantSize);
    }
    // id is the failed lookup: if tvMetaDot2 is missing, the seven lookups before it passed, the
    // five after it were never run, and the message names tvMetaDot2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
