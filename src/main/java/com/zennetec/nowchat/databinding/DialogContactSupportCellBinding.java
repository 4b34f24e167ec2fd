/*
 * Gives typed access to the two text views of the dialog_contact_support_cell resource and to its
 * LinearLayout root. inflate builds the view tree and delegates to bind, which finds textView and
 * then subTextView beneath the root; the binding is constructed only if both are present,
 * otherwise an exception names the first one missing.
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
 * View binding of layout/dialog_contact_support_cell.xml.
 */
public final class DialogContactSupportCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView subTextView;

  private DialogContactSupportCellBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView subTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactSupportCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactSupportCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but false for attaching; the addView
    // below does the attaching when asked and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_contact_support_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactSupportCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after textView was found, so a failure here reports subTextView.
      id = R.id.subTextView;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      return new DialogContactSupportCellBinding((LinearLayout) rootView, textView, subTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
