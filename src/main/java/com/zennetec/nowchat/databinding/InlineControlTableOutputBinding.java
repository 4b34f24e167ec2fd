/*
 * Binds the table-output layout, a LinearLayout root with a TextView titleTextView and an
 * OutputTableView from the app's ui.views package, so callers can fill the title and table without
 * id lookups of their own. bind finds the title first and the table second, and only a fully
 * resolved pair yields an instance.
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
import com.zennetec.nowchat.ui.views.OutputTableView;

/**
 * View binding of layout/inline_control_table_output.xml.
 */
public final class InlineControlTableOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final OutputTableView outputTableView;

  private InlineControlTableOutputBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull OutputTableView outputTableView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.outputTableView = outputTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlTableOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlTableOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, as when reached from the one-argument overload; it is dereferenced
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.inline_control_table_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlTableOutputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.outputTableView;
      // findChildViewById is generic, so the result is assigned straight to OutputTableView; if
      // the layout puts a different view class under this id, the implicit cast throws
      // ClassCastException rather than returning null.
      OutputTableView outputTableView = ViewBindings.findChildViewById(rootView, id);
      if (outputTableView == null) {
        break missingId;
      }

      return new InlineControlTableOutputBinding((LinearLayout) rootView, titleTextView, outputTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
