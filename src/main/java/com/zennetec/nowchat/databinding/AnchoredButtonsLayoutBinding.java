/*
 * Gives typed access to the two buttons in anchored_buttons_layout and to their LinearLayout root.
 * inflate produces the view tree and hands it to bind, which resolves both buttons beneath the
 * root before the private constructor runs, so each instance holds non-null references to both.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/anchored_buttons_layout.xml.
 */
public final class AnchoredButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton confirmButton;

  private AnchoredButtonsLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton skipButton, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchoredButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchoredButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchored_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchoredButtonsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, skip then confirm; the first null breaks out of the labeled block with
    // id still naming that view, so if both are absent the exception names skipButton.
    missingId: {
      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AnchoredButtonsLayoutBinding((LinearLayout) rootView, skipButton, confirmButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
