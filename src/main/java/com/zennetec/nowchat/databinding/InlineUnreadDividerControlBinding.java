/*
 * Wraps the unread message divider list item, a ConstraintLayout root with a divider view and a
 * text view named newMessageTextView. inflate builds the tree from
 * R.layout.inline_unread_divider_control and passes it to bind. bind looks up the divider, then
 * the text view, and either returns a binding holding both or throws naming the first one that is
 * missing.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding class for the unread message list divider item.
 *
 * <p>Usage
 *
 * <p>The view binding class can bind this list item layout by calling <br> {@code
 * InlineUnreadDividerControlBinding.inflate(layoutInflater)}<br> and supplying a LayoutInflater.
 */
public final class InlineUnreadDividerControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView newMessageTextView;

  private InlineUnreadDividerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView newMessageTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.newMessageTextView = newMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineUnreadDividerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineUnreadDividerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means inflate returns the ConstraintLayout root itself, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.inline_unread_divider_control, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineUnreadDividerControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked first, so if both children are missing the error names only the
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.new_message_text_view;
      TextView newMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new InlineUnreadDividerControlBinding((ConstraintLayout) rootView, divider,
          newMessageTextView);
    }
    // getResourceName maps the saved int to a name, such as one ending in id/new_message_text_view
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
