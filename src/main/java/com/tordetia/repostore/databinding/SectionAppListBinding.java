/*
 * Gives typed access to section_app_list's LinearLayout root, its RecyclerView of apps and its
 * title TextView. inflate always inflates the layout detached and then optionally adds the root to
 * the parent. bind finds each child by id and fails with the missing view's resource name if one
 * is absent.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordetia.repostore.R;

/**
 * Binds section_app_list, a titled list of app cards.
 */
public final class SectionAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvSectionTitle;

  private SectionAppListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApps,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.rvApps = rvApps;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAppListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, used in the error message below.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was not found; the checks run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SectionAppListBinding((LinearLayout) rootView, rvApps, tvSectionTitle);
    }
    // getResourceName gives the package:type/name form, for example
    // com.tordetia.repostore:id/rv_apps when the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
