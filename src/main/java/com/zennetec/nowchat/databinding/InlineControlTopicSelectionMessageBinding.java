/*
 * Wraps the topic selection inline control list item, a LinearLayout root holding a MaterialButton
 * for all topics. Both inflate methods end in bind, which resolves the button by id and either
 * returns the binding or throws with the resource name of the missing id. Afterwards callers reach
 * the views through getRoot and the public field.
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
 * Binding class for the topic selection inline control list item.
 *
 * <p>Usage
 *
 * <p>The view binding class can bind this list item layout by calling <br>{@code
 * InlineControlTopicSelectionMessageBinding.inflate(layoutInflater)}<br> and supplying a
 * LayoutInflater.
 */
public final class InlineControlTopicSelectionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root in bind; never null once the binding exists, because bind throws
   * instead of building it.
   */
  @NonNull
  public final MaterialButton allTopicsButton;

  private InlineControlTopicSelectionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allTopicsButton) {
    this.rootView = rootView;
    this.allTopicsButton = allTopicsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root that bind casts;
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_topic_selection_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allTopicsButton;
      MaterialButton allTopicsButton = ViewBindings.findChildViewById(rootView, id);
      if (allTopicsButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-id exception.
      return new InlineControlTopicSelectionMessageBinding((LinearLayout) rootView, allTopicsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the button is absent, the message ends with id/allTopicsButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
