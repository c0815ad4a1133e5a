/*
 * Collects the views of the fragment_detail layout into one object whose 26 public fields each
 * hold a required child, all checked non-null, so callers need no lookups of their own. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves the children by id one
 * after another and reaches the private constructor only when every lookup succeeds. The first id
 * with no matching view stops bind with a NullPointerException naming it, so a partly filled
 * binding is never returned. getRoot hands back the CoordinatorLayout under which the rest hang.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.tordetia.repostore.R;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * bind assigns the view with R.id.btn_download to a MaterialButton local, so a layout that gives
   * that id another view class fails there with ClassCastException rather than later, where the
   * field is used.
   */
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnGithub;

  @NonNull
  public final LinearLayout cardReadme;

  @NonNull
  public final LinearLayout cardRelease;

  @NonNull
  public final Chip chipArchived;

  @NonNull
  public final ChipGroup chipGroupTopics;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final LinearLayout layoutScreenshots;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForks;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvReadme;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvReleaseName;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvUpdated;

  @NonNull
  public final TextView tvVersion;

  private FragmentDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnGithub,
      @NonNull LinearLayout cardReadme, @NonNull LinearLayout cardRelease,
      @NonNull Chip chipArchived, @NonNull ChipGroup chipGroupTopics,
      @NonNull ShapeableImageView ivAppIcon, @NonNull LinearLayout layoutScreenshots,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvScreenshots,
      @NonNull NestedScrollView scrollContent, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAppName, @NonNull TextView tvDescription, @NonNull TextView tvDeveloper,
      @NonNull TextView tvError, @NonNull TextView tvForks, @NonNull TextView tvLanguage,
      @NonNull TextView tvReadme, @NonNull TextView tvReleaseDate, @NonNull TextView tvReleaseName,
      @NonNull TextView tvReleaseNotes, @NonNull TextView tvStars, @NonNull TextView tvUpdated,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDownload = btnDownload;
    this.btnGithub = btnGithub;
    this.cardReadme = cardReadme;
    this.cardRelease = cardRelease;
    this.chipArchived = chipArchived;
    this.chipGroupTopics = chipGroupTopics;
    this.ivAppIcon = ivAppIcon;
    this.layoutScreenshots = layoutScreenshots;
    this.progressBar = progressBar;
    this.rvScreenshots = rvScreenshots;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
    this.tvDeveloper = tvDeveloper;
    this.tvError = tvError;
    this.tvForks = tvForks;
    this.tvLanguage = tvLanguage;
    this.tvReadme = tvReadme;
    this.tvReleaseDate = tvReleaseDate;
    this.tvReleaseName = tvReleaseName;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvStars = tvStars;
    this.tvUpdated = tvUpdated;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated without parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than the
    // parent, which bind needs; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only on a tree where all 26 ids are found beneath rootView and
   * rootView itself is a CoordinatorLayout.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    // A labeled block rather than a loop: break missingId jumps past the return to the error path,
    // and the label does not clash with the String local of the same name below, because Java
    // keeps labels in their own namespace.
    missingId: {
      // The lookups run alphabetically by id name, which fixes which id is reported when several
      // are absent: if btn_github and tv_version are both missing, bind stops at btn_github and
      // never reaches tv_version.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_github;
      MaterialButton btnGithub = ViewBindings.findChildViewById(rootView, id);
      if (btnGithub == null) {
        break missingId;
      }

      id = R.id.card_readme;
      LinearLayout cardReadme = ViewBindings.findChildViewById(rootView, id);
      if (cardReadme == null) {
        break missingId;
      }

      id = R.id.card_release;
      LinearLayout cardRelease = ViewBindings.findChildViewById(rootView, id);
      if (cardRelease == null) {
        break missingId;
      }

      id = R.id.chip_archived;
      Chip chipArchived = ViewBindings.findChildViewById(rootView, id);
      if (chipArchived == null) {
        break missingId;
      }

      id = R.id.chip_group_topics;
      ChipGroup chipGroupTopics = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTopics == null) {
        break missingId;
      }

      // ShapeableImageView, Chip and ChipGroup are Material library types, so the layout must use
      // those classes or subclasses of them for these ids, or the typed assignment in this method
      // throws.
      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_screenshots;
      LinearLayout layoutScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenshots == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_screenshots;
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      TextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forks;
      TextView tvForks = ViewBindings.findChildViewById(rootView, id);
      if (tvForks == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_readme;
      TextView tvReadme = ViewBindings.findChildViewById(rootView, id);
      if (tvReadme == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_release_name;
      TextView tvReleaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseName == null) {
        break missingId;
      }

      id = R.id.tv_release_notes;
      TextView tvReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNotes == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView tvUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdated == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every lookup has succeeded here, and the block ends in this return, so the code after it
      // runs only through a break; the cast to CoordinatorLayout comes only now, so a root of
      // another type fails after all 26 lookups rather than before them.
      return new FragmentDetailBinding((CoordinatorLayout) rootView, appbar, btnDownload, btnGithub,
          cardReadme, cardRelease, chipArchived, chipGroupTopics, ivAppIcon, layoutScreenshots,
          progressBar, rvScreenshots, scrollContent, toolbar, tvAppName, tvDescription, tvDeveloper,
          tvError, tvForks, tvLanguage, tvReadme, tvReleaseDate, tvReleaseName, tvReleaseNotes,
          tvStars, tvUpdated, tvVersion);
    }
    // The name has the form package:type/entry, for example "com.tordetia.repostore:id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; with the example name
    // above, the message reads "Missing required view with ID:
    // com.tordetia.repostore:id/tv_version".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
