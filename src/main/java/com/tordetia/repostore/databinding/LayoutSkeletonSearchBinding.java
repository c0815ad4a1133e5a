/*
 * Gives typed access to the LinearLayout root of layout_skeleton_search. Both inflate overloads
 * end in bind, which performs the one cast.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetia.repostore.R;

/**
 * Binds layout_skeleton_search, a loading placeholder whose only view of note is its root.
 */
public final class LayoutSkeletonSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSkeletonSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent from becoming the returned root; the
    // optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.layout_skeleton_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutSkeletonSearchBinding((LinearLayout) rootView);
  }
}
