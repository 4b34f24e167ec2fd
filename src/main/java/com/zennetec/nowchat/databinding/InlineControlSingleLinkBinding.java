/*
 * Binds the single-link layout: a LinearLayout root containing a LinearLayout container and two
 * TextViews, linkTextView and descriptionTextView. Construction goes inflate, then bind, then the
 * private constructor, and bind checks the three ids in declaration order before creating
 * anything.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/inline_control_single_link.xml.
 */
public final class InlineControlSingleLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView descriptionTextView;

  private InlineControlSingleLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView linkTextView, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.container = container;
    this.linkTextView = linkTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSingleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSingleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the layout root;
    // if attachToParent were passed through, inflate would return parent, and bind would search
    // and cast the parent instead.
    View root = inflater.inflate(R.layout.inline_control_single_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSingleLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup follows the same pattern: record id, look the view up, break out on null. For
    // example, if descriptionTextView is absent, container and linkTextView are found first, id is
    // left at R.id.descriptionTextView, and the message names that view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      return new InlineControlSingleLinkBinding((LinearLayout) rootView, container, linkTextView, descriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
