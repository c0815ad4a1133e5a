/*
 * Holds typed references to the cards, images and labels of the fragment_settings layout, whose
 * root is a NestedScrollView. Either inflate overload expands the layout and passes the root to
 * bind. bind looks up every field's view by ID in a fixed order and builds the binding in a single
 * constructor call only after all lookups succeed. The first view that is not found stops the
 * lookups, and its resource name is reported in a NullPointerException. A caller therefore gets
 * either a binding with no null fields or no binding at all. Each of the four theme options (dark,
 * for-you, light, system) has its own card, ImageView and TextView field, and each of these is
 * bound separately.
 */
package com.tordetia.repostore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tordetia.repostore.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and inflate reaches it
 * through bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to NestedScrollView, so inflating or
   * binding a layout with a different root type throws a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The MaterialCardView fields in this group are only looked up and held here. Any click handling
   * or content for these cards has to be attached by whoever holds the binding.
   */
  @NonNull
  public final MaterialCardView aboutCard;

  @NonNull
  public final MaterialCardView accountCard;

  @NonNull
  public final MaterialCardView appUpdatesCard;

  @NonNull
  public final MaterialCardView appearanceCard;

  @NonNull
  public final MaterialCardView developerCard;

  @NonNull
  public final MaterialCardView donateCard;

  @NonNull
  public final MaterialCardView downloadSettingsCard;

  /**
   * Typed as ShapeableImageView rather than a plain ImageView, so callers can use its shape and
   * stroke API without a cast.
   */
  @NonNull
  public final ShapeableImageView ivAccountAvatar;

  /**
   * One ImageView per theme option. These fields are found independently of the theme card fields
   * below, so none is reached through its card.
   */
  @NonNull
  public final ImageView ivThemeDark;

  @NonNull
  public final ImageView ivThemeForYou;

  @NonNull
  public final ImageView ivThemeLight;

  @NonNull
  public final ImageView ivThemeSystem;

  @NonNull
  public final MaterialCardView languageCard;

  @NonNull
  public final MaterialCardView licensesCard;

  @NonNull
  public final MaterialCardView linkedinCard;

  @NonNull
  public final MaterialCardView myAppsCard;

  @NonNull
  public final MaterialCardView sourceCodeCard;

  @NonNull
  public final MaterialCardView telegramCard;

  /**
   * The theme cards pair with the ImageView and TextView fields of the same suffix. Code that
   * marks one theme as selected has to update the matching card, image and label together, because
   * the binding keeps no link between them.
   */
  @NonNull
  public final MaterialCardView themeDarkCard;

  @NonNull
  public final MaterialCardView themeForYouCard;

  @NonNull
  public final MaterialCardView themeLightCard;

  @NonNull
  public final MaterialCardView themeSystemCard;

  /**
   * The two account text views and tvCurrentLanguage are plain TextView fields with no state of
   * their own, so callers set and refresh their text.
   */
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvThemeDark;

  @NonNull
  public final TextView tvThemeForYou;

  @NonNull
  public final TextView tvThemeLight;

  @NonNull
  public final TextView tvThemeSystem;

  /**
   * Stores the already-checked references unchanged. The parameter order is the same one that bind
   * uses when it calls this.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView aboutCard, @NonNull MaterialCardView accountCard,
      @NonNull MaterialCardView appUpdatesCard, @NonNull MaterialCardView appearanceCard,
      @NonNull MaterialCardView developerCard, @NonNull MaterialCardView donateCard,
      @NonNull MaterialCardView downloadSettingsCard, @NonNull ShapeableImageView ivAccountAvatar,
      @NonNull ImageView ivThemeDark, @NonNull ImageView ivThemeForYou,
      @NonNull ImageView ivThemeLight, @NonNull ImageView ivThemeSystem,
      @NonNull MaterialCardView languageCard, @NonNull MaterialCardView licensesCard,
      @NonNull MaterialCardView linkedinCard, @NonNull MaterialCardView myAppsCard,
      @NonNull MaterialCardView sourceCodeCard, @NonNull MaterialCardView telegramCard,
      @NonNull MaterialCardView themeDarkCard, @NonNull MaterialCardView themeForYouCard,
      @NonNull MaterialCardView themeLightCard, @NonNull MaterialCardView themeSystemCard,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvCurrentLanguage, @NonNull TextView tvThemeDark,
      @NonNull TextView tvThemeForYou, @NonNull TextView tvThemeLight,
      @NonNull TextView tvThemeSystem) {
    this.rootView = rootView;
    this.aboutCard = aboutCard;
    this.accountCard = accountCard;
    this.appUpdatesCard = appUpdatesCard;
    this.appearanceCard = appearanceCard;
    this.developerCard = developerCard;
    this.donateCard = donateCard;
    this.downloadSettingsCard = downloadSettingsCard;
    this.ivAccountAvatar = ivAccountAvatar;
    this.ivThemeDark = ivThemeDark;
    this.ivThemeForYou = ivThemeForYou;
    this.ivThemeLight = ivThemeLight;
    this.ivThemeSystem = ivThemeSystem;
    this.languageCard = languageCard;
    this.licensesCard = licensesCard;
    this.linkedinCard = linkedinCard;
    this.myAppsCard = myAppsCard;
    this.sourceCodeCard = sourceCodeCard;
    this.telegramCard = telegramCard;
    this.themeDarkCard = themeDarkCard;
    this.themeForYouCard = themeForYouCard;
    this.themeLightCard = themeLightCard;
    this.themeSystemCard = themeSystemCard;
    this.tvAccountName = tvAccountName;
    this.tvAccountStatus = tvAccountStatus;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvThemeDark = tvThemeDark;
    this.tvThemeForYou = tvThemeForYou;
    this.tvThemeLight = tvThemeLight;
    this.tvThemeSystem = tvThemeSystem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent, when present, only supplies
    // layout params here, and the attach happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Passing true with a null parent fails at addView, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id first. A break therefore leaves id holding the ID that failed; if
    // about_card is found but account_card is not, id ends as R.id.account_card.
    missingId: {
      id = R.id.about_card;
      // findChildViewById searches under rootView. The result is cast to the declared type without
      // a check, so a view with the right ID but the wrong class throws a ClassCastException
      // rather than breaking out of the block.
      MaterialCardView aboutCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutCard == null) {
        break missingId;
      }

      id = R.id.account_card;
      MaterialCardView accountCard = ViewBindings.findChildViewById(rootView, id);
      if (accountCard == null) {
        break missingId;
      }

      id = R.id.app_updates_card;
      MaterialCardView appUpdatesCard = ViewBindings.findChildViewById(rootView, id);
      if (appUpdatesCard == null) {
        break missingId;
      }

      id = R.id.appearance_card;
      MaterialCardView appearanceCard = ViewBindings.findChildViewById(rootView, id);
      if (appearanceCard == null) {
        break missingId;
      }

      id = R.id.developer_card;
      MaterialCardView developerCard = ViewBindings.findChildViewById(rootView, id);
      if (developerCard == null) {
        break missingId;
      }

      id = R.id.donate_card;
      MaterialCardView donateCard = ViewBindings.findChildViewById(rootView, id);
      if (donateCard == null) {
        break missingId;
      }

      id = R.id.download_settings_card;
      MaterialCardView downloadSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (downloadSettingsCard == null) {
        break missingId;
      }

      // The avatar lookup uses the same null check as the cards, so a layout variant without this
      // view fails just like one missing a card.
      id = R.id.iv_account_avatar;
      ShapeableImageView ivAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountAvatar == null) {
        break missingId;
      }

      id = R.id.iv_theme_dark;
      ImageView ivThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeDark == null) {
        break missingId;
      }

      id = R.id.iv_theme_for_you;
      ImageView ivThemeForYou = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeForYou == null) {
        break missingId;
      }

      id = R.id.iv_theme_light;
      ImageView ivThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeLight == null) {
        break missingId;
      }

      id = R.id.iv_theme_system;
      ImageView ivThemeSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSystem == null) {
        break missingId;
      }

      id = R.id.language_card;
      MaterialCardView languageCard = ViewBindings.findChildViewById(rootView, id);
      if (languageCard == null) {
        break missingId;
      }

      id = R.id.licenses_card;
      MaterialCardView licensesCard = ViewBindings.findChildViewById(rootView, id);
      if (licensesCard == null) {
        break missingId;
      }

      id = R.id.linkedin_card;
      MaterialCardView linkedinCard = ViewBindings.findChildViewById(rootView, id);
      if (linkedinCard == null) {
        break missingId;
      }

      id = R.id.my_apps_card;
      MaterialCardView myAppsCard = ViewBindings.findChildViewById(rootView, id);
      if (myAppsCard == null) {
        break missingId;
      }

      id = R.id.source_code_card;
      MaterialCardView sourceCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (sourceCodeCard == null) {
        break missingId;
      }

      id = R.id.telegram_card;
      MaterialCardView telegramCard = ViewBindings.findChildViewById(rootView, id);
      if (telegramCard == null) {
        break missingId;
      }

      // The theme card lookups follow the image lookups. When both are missing in one layout, the
      // error names the first missing image view, not the card.
      id = R.id.theme_dark_card;
      MaterialCardView themeDarkCard = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkCard == null) {
        break missingId;
      }

      id = R.id.theme_for_you_card;
      MaterialCardView themeForYouCard = ViewBindings.findChildViewById(rootView, id);
      if (themeForYouCard == null) {
        break missingId;
      }

      id = R.id.theme_light_card;
      MaterialCardView themeLightCard = ViewBindings.findChildViewById(rootView, id);
      if (themeLightCard == null) {
        break missingId;
      }

      id = R.id.theme_system_card;
      MaterialCardView themeSystemCard = ViewBindings.findChildViewById(rootView, id);
      if (themeSystemCard == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_language;
      TextView tvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.tv_theme_dark;
      TextView tvThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDark == null) {
        break missingId;
      }

      id = R.id.tv_theme_for_you;
      TextView tvThemeForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeForYou == null) {
        break missingId;
      }

      id = R.id.tv_theme_light;
      TextView tvThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLight == null) {
        break missingId;
      }

      id = R.id.tv_theme_system;
      TextView tvThemeSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeSystem == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast of rootView happens only here,
      // after every child has been found.
      return new FragmentSettingsBinding((NestedScrollView) rootView, aboutCard, accountCard,
          appUpdatesCard, appearanceCard, developerCard, donateCard, downloadSettingsCard,
          ivAccountAvatar, ivThemeDark, ivThemeForYou, ivThemeLight, ivThemeSystem, languageCard,
          licensesCard, linkedinCard, myAppsCard, sourceCodeCard, telegramCard, themeDarkCard,
          themeForYouCard, themeLightCard, themeSystemCard, tvAccountName, tvAccountStatus,
          tvCurrentLanguage, tvThemeDark, tvThemeForYou, tvThemeLight, tvThemeSystem);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.tordetia.repostore:id/about_card when about_card is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
