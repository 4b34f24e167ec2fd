/*
 * Wraps the separator layout, a LinearLayout root with one child View named divider, and offers
 * three ways in: inflate without a parent, inflate with an optional parent and attach flag, or
 * bind on a view inflated elsewhere. Only the divider is looked up; the root is taken from the
 * argument itself by a cast.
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
 * View binding of layout/inline_control_separator.xml.
 */
public final class InlineControlSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  private InlineControlSeparatorBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is typed as a plain View, so this lookup succeeds for any widget class
      // carrying that id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new InlineControlSeparatorBinding((LinearLayout) rootView, divider);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
