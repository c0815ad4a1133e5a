/*
 * Binds the developer screen layout to typed public fields: a CoordinatorLayout root with an app
 * bar, toolbar, avatar image, profile button, SwipeRefreshLayout, RecyclerView, progress bar and
 * three text views. The inflate overloads create the tree from R.layout.activity_developer and
 * hand its root to bind. bind checks ten IDs in a fixed order and constructs the instance only
 * when all are present; otherwise the first absent ID is reported by name in a
 * NullPointerException.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tordetia.repostore.R;

public final class ActivityDeveloperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnGithubProfile;

  @NonNull
  public final ShapeableImageView ivDeveloperAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDeveloperName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRepoCount;

  /**
   * Private, reached only from bind. The three TextView parameters must stay in the same order as
   * bind's arguments, since swapping same-typed values would compile but mix up the fields.
   */
  private ActivityDeveloperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnGithubProfile,
      @NonNull ShapeableImageView ivDeveloperAvatar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvApps, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDeveloperName,
      @NonNull TextView tvError, @NonNull TextView tvRepoCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnGithubProfile = btnGithubProfile;
    this.ivDeveloperAvatar = ivDeveloperAvatar;
    this.progressBar = progressBar;
    this.rvApps = rvApps;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvDeveloperName = tvDeveloperName;
    this.tvError = tvError;
    this.tvRepoCount = tvRepoCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root bind received, already typed as CoordinatorLayout, with no further lookup.
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root and not the parent; the
    // parent only supplies layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched,
    // which the code after the block reports.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_github_profile;
      MaterialButton btnGithubProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGithubProfile == null) {
        break missingId;
      }

      id = R.id.iv_developer_avatar;
      ShapeableImageView ivDeveloperAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDeveloperAvatar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // findChildViewById searches below rootView only, so this ID must sit on a descendant of the
      // root, not on the root itself.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_developer_name;
      TextView tvDeveloperName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperName == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_repo_count;
      TextView tvRepoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepoCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout,
      // even when all ten lookups succeeded.
      return new ActivityDeveloperBinding((CoordinatorLayout) rootView, appbar, btnGithubProfile,
          ivDeveloperAvatar, progressBar, rvApps, swipeRefresh, toolbar, tvDeveloperName, tvError,
          tvRepoCount);
    }
    // Only reached after a break; getResourceName yields the full resource name, for example
    // com.tordetia.repostore:id/tv_repo_count when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
