/*
 * Binds the close-button variant of the premium offer screen: two Space views, a close-button
 * sub-binding, a features-table sub-binding, a header sub-binding, and the same texts, progress
 * bar and buttons as the try-limited screen. inflate creates the tree and passes it to bind, which
 * looks up twelve-minus-one ids beneath the root in a fixed order and wraps the three child
 * layouts in their own bindings as it finds them. The first missing id ends the lookup and is
 * reported in a NullPointerException; otherwise one instance with fixed final fields is built.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ActivityStartLikeProXToCloseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Empty Space views are still required; a layout without either id makes bind throw.
   */
  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  /**
   * Nested binding whose root and closeButton fields are the same ImageView, as
   * CloseXButtonBinding.bind shows.
   */
  @NonNull
  public final CloseXButtonBinding closeButton;

  /**
   * Nested binding made from the features_layout child view.
   */
  @NonNull
  public final PhFeaturesTableBinding featuresLayout;

  @NonNull
  public final PhHeaderBinding headerLayout;

  @NonNull
  public final TextView premiumSubscriptionInfo;

  @NonNull
  public final TextView startLikeProPremiumPurchaseButton;

  @NonNull
  public final TextView startLikeProPriceText;

  @NonNull
  public final ProgressBar startLikeProProgress;

  @NonNull
  public final TextView startLikeProTermsText;

  @NonNull
  public final TextView startLikeProTryLimitedButton;

  public ActivityStartLikeProXToCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenHeaderAndFeatures, @NonNull Space betweenXAndHeader,
      @NonNull CloseXButtonBinding closeButton, @NonNull PhFeaturesTableBinding featuresLayout,
      @NonNull PhHeaderBinding headerLayout, @NonNull TextView premiumSubscriptionInfo,
      @NonNull TextView startLikeProPremiumPurchaseButton, @NonNull TextView startLikeProPriceText,
      @NonNull ProgressBar startLikeProProgress, @NonNull TextView startLikeProTermsText,
      @NonNull TextView startLikeProTryLimitedButton) {
    this.rootView = rootView;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.closeButton = closeButton;
    this.featuresLayout = featuresLayout;
    this.headerLayout = headerLayout;
    this.premiumSubscriptionInfo = premiumSubscriptionInfo;
    this.startLikeProPremiumPurchaseButton = startLikeProPremiumPurchaseButton;
    this.startLikeProPriceText = startLikeProPriceText;
    this.startLikeProProgress = startLikeProProgress;
    this.startLikeProTermsText = startLikeProTermsText;
    this.startLikeProTryLimitedButton = startLikeProTryLimitedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartLikeProXToCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartLikeProXToCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; attachToParent true needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_like_pro_x_to_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartLikeProXToCloseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run spacers, close button, features, header, then texts and progress bar; if
    // close_button is found but features_layout is not, id equals R.id.features_layout at the
    // break and that name is reported, while header_layout and later ids are never examined.
    missingId: {
      id = R.id.between_header_and_features;
      Space betweenHeaderAndFeatures = ViewBindings.findChildViewById(rootView, id);
      if (betweenHeaderAndFeatures == null) {
        break missingId;
      }

      id = R.id.between_x_and_header;
      Space betweenXAndHeader = ViewBindings.findChildViewById(rootView, id);
      if (betweenXAndHeader == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // CloseXButtonBinding.bind casts the found view to ImageView, so a close_button of another
      // type throws ClassCastException here instead of the missing-view exception.
      CloseXButtonBinding binding_closeButton = CloseXButtonBinding.bind(closeButton);

      id = R.id.features_layout;
      View featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so an exception from PhFeaturesTableBinding.bind ends the
      // method before the header and text lookups.
      PhFeaturesTableBinding binding_featuresLayout = PhFeaturesTableBinding.bind(featuresLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      PhHeaderBinding binding_headerLayout = PhHeaderBinding.bind(headerLayout);

      id = R.id.premium_subscription_info;
      TextView premiumSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.start_like_pro_premium_purchase_button;
      TextView startLikeProPremiumPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProPremiumPurchaseButton == null) {
        break missingId;
      }

      id = R.id.start_like_pro_price_text;
      TextView startLikeProPriceText = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProPriceText == null) {
        break missingId;
      }

      id = R.id.start_like_pro_progress;
      ProgressBar startLikeProProgress = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProProgress == null) {
        break missingId;
      }

      id = R.id.start_like_pro_terms_text;
      TextView startLikeProTermsText = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProTermsText == null) {
        break missingId;
      }

      id = R.id.start_like_pro_try_limited_button;
      TextView startLikeProTryLimitedButton = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProTryLimitedButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new ActivityStartLikeProXToCloseBinding((ConstraintLayout) rootView,
          betweenHeaderAndFeatures, betweenXAndHeader, binding_closeButton,
          binding_featuresLayout, binding_headerLayout, premiumSubscriptionInfo,
          startLikeProPremiumPurchaseButton, startLikeProPriceText, startLikeProProgress,
          startLikeProTermsText, startLikeProTryLimitedButton);
    }
    // The name comes from the id left in place by the failing lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
