/*
 * Binds the item_screenshot_fullscreen layout, whose root is a FrameLayout rather than a card, to
 * fields for its image view and progress bar. inflate builds the layout and calls bind, which
 * requires both views below the root and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordetia.repostore.R;

public final class ItemScreenshotFullscreenBinding implements ViewBinding {
  /**
   * The frame root, exposed through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ProgressBar progressBar;

  private ItemScreenshotFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivScreenshot, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenshotFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenshotFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the frame itself is returned; parent, if given, only supplies
    // LayoutParams, and attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_screenshot_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenshotFullscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      id = R.id.iv_screenshot;
      // iv_screenshot is checked first, so when both views are missing the message names it and
      // progress_bar is never looked up.
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException.
      return new ItemScreenshotFullscreenBinding((FrameLayout) rootView, ivScreenshot, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
