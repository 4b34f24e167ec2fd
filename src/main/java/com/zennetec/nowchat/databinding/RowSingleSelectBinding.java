/*
 * Wraps the single select row layout, a ConstraintLayout root with a checkmark image, a title text
 * and a separator view. inflate builds the tree from R.layout.row_single_select and hands it to
 * bind, which resolves the three children by id in that order. If all three exist it returns a
 * binding that exposes them through public final fields. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding class used by the single select list items, with a checkmark, a row title and a
 * separator.
 *
 * <p>Usage
 *
 * <p>The view binding class can bind this list item layout by calling <br>{@code
 * RowSingleSelectBinding.inflate(layoutInflater)}<br> and supplying a LayoutInflater.
 */
public final class RowSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's lookup under R.id.checkmark must find an AppCompatImageView or a subclass, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final View separator;

  private RowSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkmark, @NonNull TextView rowTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.rowTitle = rowTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave placement to the caller, who adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the row root that bind casts,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.row_single_select, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        // For example, with the checkmark and title present but no separator, id is R.id.separator
        // here and the message ends with id/separator.
        break missingId;
      }

      return new RowSingleSelectBinding((ConstraintLayout) rootView, checkmark, rowTitle,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
