/*
 * Binds one row of the multi-link list: a LinearLayout root that contains a LinearLayout
 * multiLinkItem and three TextViews for label, description and context. A row can be created
 * through inflate, with or without a parent, or by calling bind on an existing row view. bind
 * resolves the four children in declaration order and throws on the first absent one, so a
 * returned binding has all four fields set.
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
 * View binding of layout/row_multi_link_item.xml.
 */
public final class RowMultiLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multiLinkItem;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView contextTextView;

  private RowMultiLinkItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout multiLinkItem, @NonNull TextView labelTextView, @NonNull TextView descriptionTextView, @NonNull TextView contextTextView) {
    this.rootView = rootView;
    this.multiLinkItem = multiLinkItem;
    this.labelTextView = labelTextView;
    this.descriptionTextView = descriptionTextView;
    this.contextTextView = contextTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, inflate reads the root's layout attributes against it even though
   * attachToParent is false, so the row gets proper layout params before it is added anywhere.
   */
  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_multi_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the layout lacked contextTextView, multiLinkItem, labelTextView and
    // descriptionTextView would be found, id would end as R.id.contextTextView, and the exception
    // text would be the fixed prefix followed by that resource name.
    missingId: {
      id = R.id.multiLinkItem;
      LinearLayout multiLinkItem = ViewBindings.findChildViewById(rootView, id);
      if (multiLinkItem == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.contextTextView;
      TextView contextTextView = ViewBindings.findChildViewById(rootView, id);
      if (contextTextView == null) {
        break missingId;
      }

      return new RowMultiLinkItemBinding((LinearLayout) rootView, multiLinkItem, labelTextView, descriptionTextView, contextTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
