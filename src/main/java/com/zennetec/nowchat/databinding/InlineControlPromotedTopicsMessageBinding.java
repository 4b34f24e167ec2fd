/*
 * Holds the views of the promoted-topics message layout: a LinearLayout root and the
 * promotedTopicsContainer LinearLayout inside it. Both inflate overloads end in bind, which is
 * also the entry point for a view inflated elsewhere. bind either returns a fully populated object
 * or throws, so every field is non-null once construction succeeds.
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
import com.zennetec.nowchat.R;

/**
 * View binding of layout/inline_control_promoted_topics_message.xml.
 */
public final class InlineControlPromotedTopicsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promotedTopicsContainer;

  private InlineControlPromotedTopicsMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout promotedTopicsContainer) {
    this.rootView = rootView;
    this.promotedTopicsContainer = promotedTopicsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than parent;
    // parent still supplies layout params, and attaching happens afterwards only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_promoted_topics_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promotedTopicsContainer;
      LinearLayout promotedTopicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotedTopicsContainer == null) {
        break missingId;
      }

      return new InlineControlPromotedTopicsMessageBinding((LinearLayout) rootView, promotedTopicsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
