/*
 * Holds typed references to the widgets of the fragment_search layout, so callers reach each one
 * without repeated ID lookups. Both inflate overloads expand the layout and pass the new root to
 * bind. bind resolves every required child by ID in a fixed order and, only if all are found,
 * passes them to the private constructor in one call. A missing view makes bind throw with that
 * view's resource name, so a binding object exists only when every field is non-null.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.tordetia.repostore.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; each field is final and is set once.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException before any binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final ChipGroup chipGroupFilters;

  @NonNull
  public final Chip chipHasApk;

  @NonNull
  public final Chip chipLanguage;

  @NonNull
  public final Chip chipReset;

  @NonNull
  public final Chip chipSort;

  @NonNull
  public final Chip chipStars;

  @NonNull
  public final Chip chipUpdated;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HorizontalScrollView filterChipsContainer;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * Unlike the other fields this is a binding, not a view. bind finds the skeleton_layout child
   * and wraps it with LayoutSkeletonSearchBinding.bind, so that area's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutSkeletonSearchBinding skeletonLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResultsCount;

  /**
   * Only stores the references; every null check has already happened in bind before this runs.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnFilter, @NonNull ImageButton btnVoice,
      @NonNull MaterialCardView cardSearch, @NonNull ChipGroup chipGroupFilters,
      @NonNull Chip chipHasApk, @NonNull Chip chipLanguage, @NonNull Chip chipReset,
      @NonNull Chip chipSort, @NonNull Chip chipStars, @NonNull Chip chipUpdated,
      @NonNull EditText etSearch, @NonNull HorizontalScrollView filterChipsContainer,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvSearchResults,
      @NonNull LayoutSkeletonSearchBinding skeletonLayout, @NonNull TextView tvMessage,
      @NonNull TextView tvResultsCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.btnVoice = btnVoice;
    this.cardSearch = cardSearch;
    this.chipGroupFilters = chipGroupFilters;
    this.chipHasApk = chipHasApk;
    this.chipLanguage = chipLanguage;
    this.chipReset = chipReset;
    this.chipSort = chipSort;
    this.chipStars = chipStars;
    this.chipUpdated = chipUpdated;
    this.etSearch = etSearch;
    this.filterChipsContainer = filterChipsContainer;
    this.layoutEmpty = layoutEmpty;
    this.rvSearchResults = rvSearchResults;
    this.skeletonLayout = skeletonLayout;
    this.tvMessage = tvMessage;
    this.tvResultsCount = tvResultsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets it build layout params for the root, and attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that was not
    // found. For example, if btn_back is found and btn_clear is not, the second check breaks with
    // id equal to R.id.btn_clear.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views under rootView. Its result is assigned to the
      // declared widget type with no check, so a view of another class that has this ID fails with
      // a ClassCastException.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.card_search;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.chip_group_filters;
      ChipGroup chipGroupFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilters == null) {
        break missingId;
      }

      id = R.id.chip_has_apk;
      Chip chipHasApk = ViewBindings.findChildViewById(rootView, id);
      if (chipHasApk == null) {
        break missingId;
      }

      id = R.id.chip_language;
      Chip chipLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chipLanguage == null) {
        break missingId;
      }

      id = R.id.chip_reset;
      Chip chipReset = ViewBindings.findChildViewById(rootView, id);
      if (chipReset == null) {
        break missingId;
      }

      id = R.id.chip_sort;
      Chip chipSort = ViewBindings.findChildViewById(rootView, id);
      if (chipSort == null) {
        break missingId;
      }

      id = R.id.chip_stars;
      Chip chipStars = ViewBindings.findChildViewById(rootView, id);
      if (chipStars == null) {
        break missingId;
      }

      id = R.id.chip_updated;
      Chip chipUpdated = ViewBindings.findChildViewById(rootView, id);
      if (chipUpdated == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter_chips_container;
      HorizontalScrollView filterChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterChipsContainer == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      // Kept as a plain View because only its presence is checked here; the typed wrapper is built
      // on the next line.
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      LayoutSkeletonSearchBinding binding_skeletonLayout = LayoutSkeletonSearchBinding.bind(skeletonLayout);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_results_count;
      TextView tvResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnBack, btnClear, btnFilter,
          btnVoice, cardSearch, chipGroupFilters, chipHasApk, chipLanguage, chipReset, chipSort,
          chipStars, chipUpdated, etSearch, filterChipsContainer, layoutEmpty, rvSearchResults,
          binding_skeletonLayout, tvMessage, tvResultsCount);
    }
    // getResourceName returns the full package:type/entry form, so the message reads, for example,
    // Missing required view with ID: com.tordetia.repostore:id/btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
