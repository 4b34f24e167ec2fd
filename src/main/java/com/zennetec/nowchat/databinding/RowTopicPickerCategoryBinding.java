/*
 * Binds a category header row of the topic picker: a LinearLayout root with the TextViews
 * headerTextView and seeAllTextView. inflate calls bind, and bind checks headerTextView then
 * seeAllTextView and hands both, with the root cast to LinearLayout, to the private constructor.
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
 * View binding of layout/row_topic_picker_category.xml.
 */
public final class RowTopicPickerCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView seeAllTextView;

  private RowTopicPickerCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTextView, @NonNull TextView seeAllTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.seeAllTextView = seeAllTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicPickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicPickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given; with the null parent of the
    // one-argument overload the root gets none until a container adds it.
    View root = inflater.inflate(R.layout.row_topic_picker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicPickerCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.seeAllTextView;
      TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new RowTopicPickerCategoryBinding((LinearLayout) rootView, headerTextView, seeAllTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
