/*
 * Gives field access to the button, image view and text view of the item_payment_app card. inflate
 * creates the layout and delegates to bind, which looks the three views up below the root and
 * returns a binding only if all are present; otherwise it throws a NullPointerException naming the
 * first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tordetia.repostore.R;

public final class ItemPaymentAppBinding implements ViewBinding {
  /**
   * The card root, reachable only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  private ItemPaymentAppBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnPay,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card rather than parent; parent, when given, only supplies
    // LayoutParams, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById looks only below rootView; if rootView is not a ViewGroup it returns
      // null and this first check breaks out.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView, else ClassCastException.
      return new ItemPaymentAppBinding((MaterialCardView) rootView, btnPay, ivAppIcon, tvAppName);
    }
    // If iv_app_icon is missing, btn_pay was found, tv_app_name is never looked up, and the
    // message names iv_app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
