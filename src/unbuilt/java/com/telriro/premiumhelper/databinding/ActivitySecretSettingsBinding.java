/*
 * Binds the secret settings layout, exposing its ConstraintLayout root twice along with two
 * version texts. bind casts the root first, then looks up both texts by id and throws, naming the
 * first one missing.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ActivitySecretSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind stores the same root object both here and in rootView.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhVersion;

  @NonNull
  public final TextView tvPhVersionTitle;

  public ActivitySecretSettingsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvPhVersion,
      @NonNull TextView tvPhVersionTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvPhVersion = tvPhVersion;
    this.tvPhVersionTitle = tvPhVersionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySecretSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root. A requested attach is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_secret_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the id checks.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvPhVersion;
      TextView tvPhVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPhVersion == null) {
        break missingId;
      }

      id = R.id.tvPhVersionTitle;
      TextView tvPhVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhVersionTitle == null) {
        break missingId;
      }

      // The one root is passed twice, filling both rootView_ and rootView.
      return new ActivitySecretSettingsBinding(rootLayout, rootLayout, tvPhVersion,
          tvPhVersionTitle);
    }
    // id holds whichever of the two text ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
