/*
 * Binds the topic-picker row layout, a LinearLayout root with two TextViews, textView and
 * seeAllTextView. Instances come only from inflate or bind; bind looks up textView first and
 * seeAllTextView second and throws a NullPointerException naming the first id it cannot find.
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
 * View binding of layout/row_topic_picker.xml.
 */
public final class RowTopicPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView seeAllTextView;

  private RowTopicPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView seeAllTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.seeAllTextView = seeAllTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_topic_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id must resolve to a view under this row's root; a view with the same id elsewhere on
      // screen is not seen, because the search starts from rootView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.seeAllTextView;
      TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
        break missingId;
      }

      return new RowTopicPickerBinding((LinearLayout) rootView, textView, seeAllTextView);
    }
    // getResourceName yields the full package:type/name string for the id, which concat appends to
    // the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
