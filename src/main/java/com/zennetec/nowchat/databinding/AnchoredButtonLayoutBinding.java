/*
 * Gives typed access to the button inside the anchored_button_layout resource and to its
 * LinearLayout root. Both inflate overloads end in bind, which finds the button beneath the root
 * and either builds the binding or throws, so a caller never receives an instance with a missing
 * button.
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
 * View binding of layout/anchored_button_layout.xml.
 */
public final class AnchoredButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton anchoredButton;

  private AnchoredButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton anchoredButton) {
    this.rootView = rootView;
    this.anchoredButton = anchoredButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchoredButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchoredButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can derive layout params for the root; attaching
    // is done separately below, and attachToParent true needs a non-null parent since addView is
    // called on it.
    View root = inflater.inflate(R.layout.anchored_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchoredButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchoredButton;
      MaterialButton anchoredButton = ViewBindings.findChildViewById(rootView, id);
      if (anchoredButton == null) {
        break missingId;
      }

      return new AnchoredButtonLayoutBinding((LinearLayout) rootView, anchoredButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
