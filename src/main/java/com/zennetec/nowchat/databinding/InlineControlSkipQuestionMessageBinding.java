/*
 * Wraps the skip-question message layout, a LinearLayout root with one MaterialButton named
 * skipQuestionButton exposed as a public final field. Callers reach an instance only through
 * inflate or bind, since the constructor is private, and getRoot hands back the root for insertion
 * into a view hierarchy.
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
 * View binding of layout/inline_control_skip_question_message.xml.
 */
public final class InlineControlSkipQuestionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton skipQuestionButton;

  private InlineControlSkipQuestionMessageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton skipQuestionButton) {
    this.rootView = rootView;
    this.skipQuestionButton = skipQuestionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without layout params
    // derived from a container; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_skip_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skipQuestionButton;
      MaterialButton skipQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (skipQuestionButton == null) {
        break missingId;
      }

      return new InlineControlSkipQuestionMessageBinding((LinearLayout) rootView, skipQuestionButton);
    }
    // Runs only after a break out of the labeled block; the local variable may reuse the label's
    // name because labels and variables live in separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
