/*
 * Binds the inline typing indicator layout, exposing a sparkleView ImageView and a
 * latencyResponseText TextView under a LinearLayout root. Both inflate overloads end in bind,
 * which checks the two ids in order. It returns the binding only if both views exist, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/inline_control_llm_typing_indicator.xml.
 */
public final class InlineControlLlmTypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sparkleView;

  @NonNull
  public final TextView latencyResponseText;

  private InlineControlLlmTypingIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView sparkleView, @NonNull TextView latencyResponseText) {
    this.rootView = rootView;
    this.sparkleView = sparkleView;
    this.latencyResponseText = latencyResponseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlLlmTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlLlmTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always receives the layout's own
    // root; a true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.inline_control_llm_typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlLlmTypingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sparkleView is checked first, so if both views were absent the error names sparkleView.
      id = R.id.sparkleView;
      ImageView sparkleView = ViewBindings.findChildViewById(rootView, id);
      if (sparkleView == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so a miss here reports latencyResponseText and not
      // sparkleView.
      id = R.id.latencyResponseText;
      TextView latencyResponseText = ViewBindings.findChildViewById(rootView, id);
      if (latencyResponseText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout as its root
      // element.
      return new InlineControlLlmTypingIndicatorBinding((LinearLayout) rootView, sparkleView, latencyResponseText);
    }
    // getResourceName maps the failed int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
