/*
 * Binds the views of the item_trending_app layout to named fields for typed access. The inflate
 * overloads create that layout and hand its root to bind, which resolves ten required descendants
 * one after another, from chip_tag through tv_stars. A binding is returned only when every lookup
 * succeeds; otherwise bind throws a NullPointerException carrying the resource name of the first
 * absent id. The private constructor is reached only from bind, so each public field is a non-null
 * view found under the same root.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.tordetia.repostore.R;

public final class ItemTrendingAppBinding implements ViewBinding {
  /**
   * Root card of the layout; private, and returned by getRoot as a MaterialCardView so callers
   * need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipTag;

  @NonNull
  public final View decorCircles;

  @NonNull
  public final View gradientBg;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvStars;

  private ItemTrendingAppBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipTag,
      @NonNull View decorCircles, @NonNull View gradientBg,
      @NonNull ShapeableImageView ivAppIcon, @NonNull ImageView ivBanner, @NonNull View overlay,
      @NonNull TextView tvAppName, @NonNull TextView tvDeveloper, @NonNull TextView tvLanguage,
      @NonNull TextView tvStars) {
    this.rootView = rootView;
    this.chipTag = chipTag;
    this.decorCircles = decorCircles;
    this.gradientBg = gradientBg;
    this.ivAppIcon = ivAppIcon;
    this.ivBanner = ivBanner;
    this.overlay = overlay;
    this.tvAppName = tvAppName;
    this.tvDeveloper = tvDeveloper;
    this.tvLanguage = tvLanguage;
    this.tvStars = tvStars;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent LayoutParams, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the card rather than parent, while a
    // non-null parent still supplies LayoutParams for the card.
    View root = inflater.inflate(R.layout.item_trending_app, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      id = R.id.chip_tag;
      // Only descendants of rootView are searched, never rootView itself; a rootView that is not a
      // ViewGroup finds nothing and breaks out at once.
      Chip chipTag = ViewBindings.findChildViewById(rootView, id);
      if (chipTag == null) {
        break missingId;
      }

      id = R.id.decor_circles;
      View decorCircles = ViewBindings.findChildViewById(rootView, id);
      if (decorCircles == null) {
        break missingId;
      }

      id = R.id.gradient_bg;
      View gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      TextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView and throws ClassCastException if it
      // is not.
      return new ItemTrendingAppBinding((MaterialCardView) rootView, chipTag, decorCircles,
          gradientBg, ivAppIcon, ivBanner, overlay, tvAppName, tvDeveloper, tvLanguage, tvStars);
    }
    // id is the lookup that failed; e.g. a missing overlay means the five lookups before it
    // succeeded, the four text views were never tried, and the message names overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
