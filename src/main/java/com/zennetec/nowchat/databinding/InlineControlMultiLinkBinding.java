/*
 * Binds the inline multi-link layout, exposing a nested LinearLayout container under the
 * LinearLayout root. Both inflate overloads end in bind, which either returns the binding or
 * throws a NullPointerException naming the missing multiLinkContainer id.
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
 * View binding of layout/inline_control_multi_link.xml.
 */
public final class InlineControlMultiLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root and found by id; it is separate from the view returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout multiLinkContainer;

  private InlineControlMultiLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout multiLinkContainer) {
    this.rootView = rootView;
    this.multiLinkContainer = multiLinkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlMultiLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlMultiLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the attach step follows; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.inline_control_multi_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlMultiLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned first so the throw after the block can name the view that was not found.
      id = R.id.multiLinkContainer;
      LinearLayout multiLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiLinkContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new InlineControlMultiLinkBinding((LinearLayout) rootView, multiLinkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
