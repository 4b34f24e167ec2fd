/*
 * Binds the select-cell layout to seven final fields: a LinearLayout root holding a TextView, a
 * search area (ConstraintLayout, icon, EditText input, clear icon), a no-results TextView and a
 * selectItems container. The single-argument inflate delegates to the three-argument one with no
 * parent, which inflates, optionally attaches, then hands the root to bind. bind resolves the
 * seven ids in a fixed order and stops at the first absent one, so an error reports the earliest
 * missing view and never a later one.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/inline_control_select_cell.xml.
 */
public final class InlineControlSelectCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView clearSearchIcon;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final LinearLayout selectItems;

  private InlineControlSelectCellBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull ConstraintLayout searchLayout, @NonNull AppCompatImageView searchIcon, @NonNull EditText searchInput, @NonNull AppCompatImageView clearSearchIcon, @NonNull TextView noResultsText, @NonNull LinearLayout selectItems) {
    this.rootView = rootView;
    this.textView = textView;
    this.searchLayout = searchLayout;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.clearSearchIcon = clearSearchIcon;
    this.noResultsText = noResultsText;
    this.selectItems = selectItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSelectCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's own layout attributes get no layout params from
    // a container; callers that will add the view to a container can use the three-argument
    // overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSelectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_select_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSelectCellBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump past the return; because id is
    // assigned just before each lookup, it still holds the id of the view that was not found when
    // control reaches the lines after the block.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clearSearchIcon;
      AppCompatImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.noResultsText;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.selectItems;
      LinearLayout selectItems = ViewBindings.findChildViewById(rootView, id);
      if (selectItems == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root passed to bind
      // would throw ClassCastException here, after all seven children were found.
      return new InlineControlSelectCellBinding((LinearLayout) rootView, textView, searchLayout, searchIcon, searchInput, clearSearchIcon, noResultsText, selectItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
