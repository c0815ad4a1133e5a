/*
 * Wraps the item_screenshot card and its single image view. inflate builds the layout and calls
 * bind, which finds the image by id and throws a NullPointerException with its resource name when
 * it is absent.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tordetia.repostore.R;

public final class ItemScreenshotBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivScreenshot;

  private ItemScreenshotBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivScreenshot) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the card; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenshotBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of breaking out of a labelled
    // block.
    int id = R.id.iv_screenshot;
    // Searches only below rootView; a root that is not a ViewGroup gives null and reaches the
    // throw below.
    ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
    if (ivScreenshot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a MaterialCardView.
    return new ItemScreenshotBinding((MaterialCardView) rootView, ivScreenshot);
  }
}
