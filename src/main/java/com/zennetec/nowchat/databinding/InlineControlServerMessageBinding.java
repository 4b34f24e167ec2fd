/*
 * Wraps the inline server message list item, a LinearLayout root with one text view. inflate
 * builds it from R.layout.inline_control_server_message and hands it to bind. bind finds the text
 * view by id and returns the binding, or throws a NullPointerException that names the missing id.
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
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * A view binding class for the inline server message list item.
 *
 * <p>Usage
 *
 * <p>The view binding class can bind this list item layout by calling <br>{@code
 * InlineControlServerMessageBinding.inflate(layoutInflater)}<br> and supplying a LayoutInflater.
 */
public final class InlineControlServerMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private InlineControlServerMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlServerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the caller adds
    // getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlServerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.inline_control_server_message, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlServerMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // With a single required child, this is the only path to the exception below, whose message
      // would end with id/textView.
      if (textView == null) {
        break missingId;
      }

      return new InlineControlServerMessageBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
