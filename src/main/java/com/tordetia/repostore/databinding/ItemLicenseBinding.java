/*
 * Wraps the item_license layout in fields for its card root and four text views. inflate builds
 * the layout and calls bind, which finds each text view under the root in turn and returns a
 * binding only when all four exist, otherwise throwing a NullPointerException that names the first
 * missing id.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tordetia.repostore.R;

public final class ItemLicenseBinding implements ViewBinding {
  /**
   * Card at the top of the layout, exposed only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvLibraryAuthor;

  @NonNull
  public final TextView tvLibraryDescription;

  @NonNull
  public final TextView tvLibraryName;

  @NonNull
  public final TextView tvLicenseType;

  private ItemLicenseBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvLibraryAuthor,
      @NonNull TextView tvLibraryDescription, @NonNull TextView tvLibraryName,
      @NonNull TextView tvLicenseType) {
    this.rootView = rootView;
    this.tvLibraryAuthor = tvLibraryAuthor;
    this.tvLibraryDescription = tvLibraryDescription;
    this.tvLibraryName = tvLibraryName;
    this.tvLicenseType = tvLicenseType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the card itself because attachToRoot is false; attaching, when asked,
    // happens on the next lines instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLicenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      id = R.id.tv_library_author;
      // Searches the children of rootView downward, never rootView itself; a root that is not a
      // ViewGroup makes this first lookup fail.
      TextView tvLibraryAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryAuthor == null) {
        break missingId;
      }

      id = R.id.tv_library_description;
      TextView tvLibraryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryDescription == null) {
        break missingId;
      }

      id = R.id.tv_library_name;
      TextView tvLibraryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryName == null) {
        break missingId;
      }

      id = R.id.tv_license_type;
      TextView tvLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseType == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a MaterialCardView.
      return new ItemLicenseBinding((MaterialCardView) rootView, tvLibraryAuthor,
          tvLibraryDescription, tvLibraryName, tvLicenseType);
    }
    // id is the lookup that broke out, e.g. tv_library_name when the author and description views
    // were found but it was not; tv_license_type is then never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
