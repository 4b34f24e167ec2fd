/*
 * Gives typed access to the title TextView of the cell_topic resource and to its LinearLayout
 * root. inflate builds the view tree and passes it to bind, which finds the TextView beneath the
 * root or throws, so a returned binding always has a usable text view.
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
 * View binding of layout/cell_topic.xml.
 */
public final class CellTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topicTitleTextView;

  private CellTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView topicTitleTextView) {
    this.rootView = rootView;
    this.topicTitleTextView = topicTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it gets false so the parent only supplies
    // layout params, and the root is added below by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cell_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topicTitleTextView;
      TextView topicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTextView == null) {
        break missingId;
      }

      return new CellTopicBinding((LinearLayout) rootView, topicTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never need to check the result
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
