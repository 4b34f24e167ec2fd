/*
 * Binds one row of the multi-select list: a LinearLayout root holding a LinearLayout rowLayout, a
 * CheckBox, a TextView rowTitle and a separator View. Callers inflate or bind a row and then work
 * with the four public fields directly, while getRoot returns the root typed as LinearLayout. bind
 * resolves rowLayout, checkbox, rowTitle and separator in that order and builds the object only
 * after all four are present.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/row_multi_select.xml.
 */
public final class RowMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final View separator;

  private RowMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowLayout, @NonNull CheckBox checkbox, @NonNull TextView rowTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.checkbox = checkbox;
    this.rowTitle = rowTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params; the row enters the hierarchy
    // through addView below and only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.row_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as plain View, so any view class under this id satisfies the lookup;
      // only its absence stops binding.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new RowMultiSelectBinding((LinearLayout) rootView, rowLayout, checkbox, rowTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
