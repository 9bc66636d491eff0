/*
 * Binds the screen offering a premium purchase or a limited try: a header sub-binding,
 * subscription info, price and terms texts, a progress bar and two clickable-looking text views.
 * inflate builds the view tree and hands it to bind; bind looks up each id beneath the root in a
 * fixed order, stops at the first missing one and throws, and otherwise builds an instance whose
 * final fields stay fixed. Views inside the header are reached through the PhHeaderBinding in
 * headerLayout, not through fields of this class.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ActivityStartLikeProOrTryLimitedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding made from the header_layout child view, not the raw view itself.
   */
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

  public ActivityStartLikeProOrTryLimitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhHeaderBinding headerLayout, @NonNull TextView premiumSubscriptionInfo,
      @NonNull TextView startLikeProPremiumPurchaseButton, @NonNull TextView startLikeProPriceText,
      @NonNull ProgressBar startLikeProProgress, @NonNull TextView startLikeProTermsText,
      @NonNull TextView startLikeProTryLimitedButton) {
    this.rootView = rootView;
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
  public static ActivityStartLikeProOrTryLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartLikeProOrTryLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_like_pro_or_try_limited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartLikeProOrTryLimitedBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out with id still set to that lookup, so the message names
    // exactly one id, the first absent one in this order; ids after it are never checked.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is wrapped right after it is found and before the remaining lookups, so an
      // exception from PhHeaderBinding.bind leaves this method before the other ids are examined.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityStartLikeProOrTryLimitedBinding((ConstraintLayout) rootView,
          binding_headerLayout, premiumSubscriptionInfo, startLikeProPremiumPurchaseButton,
          startLikeProPriceText, startLikeProProgress, startLikeProTermsText,
          startLikeProTryLimitedButton);
    }
    // getResourceName returns the id's full package:type/entry name, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
