/*
 * Binds the inline client message layout, giving typed access to its message TextView and its
 * syncStatus ImageView under a LinearLayout root. Both inflate overloads route through bind, which
 * looks the two views up in field order. bind either builds the binding or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/inline_control_client_messsage.xml.
 */
public final class InlineControlClientMesssageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView syncStatus;

  private InlineControlClientMesssageBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull ImageView syncStatus) {
    this.rootView = rootView;
    this.textView = textView;
    this.syncStatus = syncStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlClientMesssageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlClientMesssageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attach step below is controlled only by
    // attachToParent, while parent still supplies layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.inline_control_client_messsage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlClientMesssageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss: if textView and syncStatus were both absent, the error
      // would name textView only.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it always holds the id of the view
      // that failed.
      id = R.id.syncStatus;
      ImageView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new InlineControlClientMesssageBinding((LinearLayout) rootView, textView, syncStatus);
    }
    // getResourceName converts the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
