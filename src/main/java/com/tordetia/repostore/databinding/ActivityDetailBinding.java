/*
 * Holds typed references to the views of the detail screen layout, whose root is a
 * CoordinatorLayout, so callers reach each view through a public final field instead of repeated
 * lookups. Either inflate overload builds a view tree from R.layout.activity_detail and passes its
 * root to bind, and bind can also be called directly on a root that was inflated elsewhere. bind
 * looks up every required ID under that root in a fixed order and wraps the two included sections
 * in their own binding classes. It builds an instance only once every lookup has succeeded. If any
 * view is absent it throws a NullPointerException naming the first missing resource, so each view
 * field of a returned binding refers to a view that was actually found.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.tordetia.repostore.R;

/**
 * One instance covers one inflated layout tree, and its fields are fixed at construction with no
 * other state kept, so binding a new tree takes a new call to bind or inflate.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object bind
   * received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView btnDownloadDropdown;

  @NonNull
  public final LinearLayout btnDownloadMain;

  @NonNull
  public final MaterialCardView btnDownloadMainCard;

  @NonNull
  public final MaterialButton btnGithub;

  @NonNull
  public final MaterialButton btnUninstall;

  @NonNull
  public final LinearLayout cardDownloadGroup;

  @NonNull
  public final LinearLayout cardReadme;

  @NonNull
  public final LinearLayout cardRelease;

  @NonNull
  public final Chip chipArchived;

  @NonNull
  public final ChipGroup chipGroupTopics;

  @NonNull
  public final Space dividerDownload;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, whatever class
   * the layout uses for this ID.
   */
  @NonNull
  public final View dividerSimilar;

  @NonNull
  public final LinearLayout headerAbout;

  @NonNull
  public final LinearLayout headerReadme;

  @NonNull
  public final LinearLayout headerRelease;

  @NonNull
  public final ImageView ivAboutExpand;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivReadmeExpand;

  @NonNull
  public final ImageView ivReleaseExpand;

  @NonNull
  public final ImageView ivSecurityStat;

  @NonNull
  public final LinearLayout layoutScreenshots;

  @NonNull
  public final LinearLayout layoutSecurityStat;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Not a view but a nested binding over the subtree whose root has ID section_similar; the views
   * inside that section are reached through its fields.
   */
  @NonNull
  public final SectionAppListBinding sectionSimilar;

  /**
   * Nested binding over the subtree with ID skeleton_layout, built the same way as sectionSimilar
   * from the view found under this screen's root.
   */
  @NonNull
  public final LayoutSkeletonDetailBinding skeletonLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvDownloadAction;

  @NonNull
  public final TextView tvDownloadSubtitle;

  @NonNull
  public final TextView tvDownloads;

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
  public final TextView tvSecurityStat;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvUpdated;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument order in bind's constructor call, because there are seventeen TextView parameters and
   * many repeated LinearLayout and ImageView ones, and swapping two of the same type would still
   * compile but store the wrong view in a field.
   */
  private ActivityDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView btnDownloadDropdown, @NonNull LinearLayout btnDownloadMain,
      @NonNull MaterialCardView btnDownloadMainCard, @NonNull MaterialButton btnGithub,
      @NonNull MaterialButton btnUninstall, @NonNull LinearLayout cardDownloadGroup,
      @NonNull LinearLayout cardReadme, @NonNull LinearLayout cardRelease,
      @NonNull Chip chipArchived, @NonNull ChipGroup chipGroupTopics,
      @NonNull Space dividerDownload, @NonNull View dividerSimilar,
      @NonNull LinearLayout headerAbout, @NonNull LinearLayout headerReadme,
      @NonNull LinearLayout headerRelease, @NonNull ImageView ivAboutExpand,
      @NonNull ShapeableImageView ivAppIcon, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivReadmeExpand, @NonNull ImageView ivReleaseExpand,
      @NonNull ImageView ivSecurityStat, @NonNull LinearLayout layoutScreenshots,
      @NonNull LinearLayout layoutSecurityStat, @NonNull RecyclerView rvScreenshots,
      @NonNull NestedScrollView scrollContent, @NonNull SectionAppListBinding sectionSimilar,
      @NonNull LayoutSkeletonDetailBinding skeletonLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAppName, @NonNull TextView tvDescription, @NonNull TextView tvDeveloper,
      @NonNull TextView tvDownloadAction, @NonNull TextView tvDownloadSubtitle,
      @NonNull TextView tvDownloads, @NonNull TextView tvError, @NonNull TextView tvForks,
      @NonNull TextView tvLanguage, @NonNull TextView tvReadme, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvReleaseName, @NonNull TextView tvReleaseNotes,
      @NonNull TextView tvSecurityStat, @NonNull TextView tvStars, @NonNull TextView tvUpdated,
      @NonNull TextView tvVersion) {
    // Each argument is stored unchanged with no null check, because bind only calls this
    // constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDownloadDropdown = btnDownloadDropdown;
    this.btnDownloadMain = btnDownloadMain;
    this.btnDownloadMainCard = btnDownloadMainCard;
    this.btnGithub = btnGithub;
    this.btnUninstall = btnUninstall;
    this.cardDownloadGroup = cardDownloadGroup;
    this.cardReadme = cardReadme;
    this.cardRelease = cardRelease;
    this.chipArchived = chipArchived;
    this.chipGroupTopics = chipGroupTopics;
    this.dividerDownload = dividerDownload;
    this.dividerSimilar = dividerSimilar;
    this.headerAbout = headerAbout;
    this.headerReadme = headerReadme;
    this.headerRelease = headerRelease;
    this.ivAboutExpand = ivAboutExpand;
    this.ivAppIcon = ivAppIcon;
    this.ivFavorite = ivFavorite;
    this.ivReadmeExpand = ivReadmeExpand;
    this.ivReleaseExpand = ivReleaseExpand;
    this.ivSecurityStat = ivSecurityStat;
    this.layoutScreenshots = layoutScreenshots;
    this.layoutSecurityStat = layoutSecurityStat;
    this.rvScreenshots = rvScreenshots;
    this.scrollContent = scrollContent;
    this.sectionSimilar = sectionSimilar;
    this.skeletonLayout = skeletonLayout;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
    this.tvDeveloper = tvDeveloper;
    this.tvDownloadAction = tvDownloadAction;
    this.tvDownloadSubtitle = tvDownloadSubtitle;
    this.tvDownloads = tvDownloads;
    this.tvError = tvError;
    this.tvForks = tvForks;
    this.tvLanguage = tvLanguage;
    this.tvReadme = tvReadme;
    this.tvReleaseDate = tvReleaseDate;
    this.tvReleaseName = tvReleaseName;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvSecurityStat = tvSecurityStat;
    this.tvStars = tvStars;
    this.tvUpdated = tvUpdated;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without searching again; the CoordinatorLayout return type narrows
    // ViewBinding's View-typed getRoot, so callers can use CoordinatorLayout methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes take effect only once the root is given params when it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, even when attachToParent is true, so that the inflater
    // returns the layout's own root rather than the parent. The parent, when given, still supplies
    // the layout params for that root.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Attaching is done by hand here instead. attachToParent true with a null parent would fail at
    // addView, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same lookups as a direct bind call, so a layout lacking a
    // required ID fails here with the same exception.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, provided it is this layout's CoordinatorLayout root.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
   * passing a child view or a different layout can end in the missing-ID exception or in a
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    // A labelled block used for early exit: each failed lookup breaks out to the error path after
    // the block, while a complete run returns from inside it, so control reaches the throw only
    // through a break.
    missingId: {
      // Setting id before each lookup is what lets the error path report the exact view that was
      // missing; reordering these pairs changes which ID is reported when several are absent.
      id = R.id.appbar;
      // The generic result is cast to AppBarLayout at this assignment, so a view with this ID but
      // of another class throws ClassCastException here instead of reaching the missing-ID path;
      // the same holds for every typed lookup below.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_download_dropdown;
      MaterialCardView btnDownloadDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadDropdown == null) {
        break missingId;
      }

      id = R.id.btn_download_main;
      LinearLayout btnDownloadMain = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMain == null) {
        break missingId;
      }

      id = R.id.btn_download_main_card;
      MaterialCardView btnDownloadMainCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMainCard == null) {
        break missingId;
      }

      id = R.id.btn_github;
      MaterialButton btnGithub = ViewBindings.findChildViewById(rootView, id);
      if (btnGithub == null) {
        break missingId;
      }

      id = R.id.btn_uninstall;
      MaterialButton btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.card_download_group;
      LinearLayout cardDownloadGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloadGroup == null) {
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

      id = R.id.divider_download;
      // A Space is required for this ID, so under the cast rule above a different view class with
      // the same ID throws ClassCastException here.
      Space dividerDownload = ViewBindings.findChildViewById(rootView, id);
      if (dividerDownload == null) {
        break missingId;
      }

      id = R.id.divider_similar;
      // Declared as View, so any view class carrying this ID is accepted and only a missing ID
      // fails.
      View dividerSimilar = ViewBindings.findChildViewById(rootView, id);
      if (dividerSimilar == null) {
        break missingId;
      }

      id = R.id.header_about;
      LinearLayout headerAbout = ViewBindings.findChildViewById(rootView, id);
      if (headerAbout == null) {
        break missingId;
      }

      id = R.id.header_readme;
      LinearLayout headerReadme = ViewBindings.findChildViewById(rootView, id);
      if (headerReadme == null) {
        break missingId;
      }

      id = R.id.header_release;
      LinearLayout headerRelease = ViewBindings.findChildViewById(rootView, id);
      if (headerRelease == null) {
        break missingId;
      }

      id = R.id.iv_about_expand;
      ImageView ivAboutExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutExpand == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_readme_expand;
      ImageView ivReadmeExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivReadmeExpand == null) {
        break missingId;
      }

      id = R.id.iv_release_expand;
      ImageView ivReleaseExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseExpand == null) {
        break missingId;
      }

      id = R.id.iv_security_stat;
      ImageView ivSecurityStat = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityStat == null) {
        break missingId;
      }

      id = R.id.layout_screenshots;
      LinearLayout layoutScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenshots == null) {
        break missingId;
      }

      id = R.id.layout_security_stat;
      LinearLayout layoutSecurityStat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityStat == null) {
        break missingId;
      }

      id = R.id.rv_screenshots;
      // The lookup only finds the RecyclerView; no adapter or layout manager is set on it in this
      // class.
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.section_similar;
      // Looked up as a plain View because the section is stored as a nested binding built on the
      // next step, not as a view field.
      View sectionSimilar = ViewBindings.findChildViewById(rootView, id);
      if (sectionSimilar == null) {
        break missingId;
      }
      // Hands the section's own root, not this screen's root, to SectionAppListBinding.bind, so
      // that binding's lookups search only inside the section subtree.
      SectionAppListBinding binding_sectionSimilar = SectionAppListBinding.bind(sectionSimilar);

      id = R.id.skeleton_layout;
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      // Same pattern for the skeleton subtree. The nested binding is created before the remaining
      // lookups run, so it is discarded if a later ID such as tv_version turns out to be missing.
      LayoutSkeletonDetailBinding binding_skeletonLayout = LayoutSkeletonDetailBinding.bind(skeletonLayout);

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

      id = R.id.tv_download_action;
      TextView tvDownloadAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAction == null) {
        break missingId;
      }

      id = R.id.tv_download_subtitle;
      TextView tvDownloadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_downloads;
      TextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloads == null) {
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

      id = R.id.tv_security_stat;
      TextView tvSecurityStat = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityStat == null) {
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
      // Last lookup; getting past it means all 46 fields of views and nested bindings have values
      // for the constructor.
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the caller passed the layout's root. A root of another class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityDetailBinding((CoordinatorLayout) rootView, appbar, btnDownloadDropdown,
          btnDownloadMain, btnDownloadMainCard, btnGithub, btnUninstall, cardDownloadGroup,
          cardReadme, cardRelease, chipArchived, chipGroupTopics, dividerDownload, dividerSimilar,
          headerAbout, headerReadme, headerRelease, ivAboutExpand, ivAppIcon, ivFavorite,
          ivReadmeExpand, ivReleaseExpand, ivSecurityStat, layoutScreenshots, layoutSecurityStat,
          rvScreenshots, scrollContent, binding_sectionSimilar, binding_skeletonLayout, toolbar,
          tvAppName, tvDescription, tvDeveloper, tvDownloadAction, tvDownloadSubtitle, tvDownloads,
          tvError, tvForks, tvLanguage, tvReadme, tvReleaseDate, tvReleaseName, tvReleaseNotes,
          tvSecurityStat, tvStars, tvUpdated, tvVersion);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, for example com.tordetia.repostore:id/tv_version, so the message
    // names the layout ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null is what keeps bind's @NonNull result true on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
