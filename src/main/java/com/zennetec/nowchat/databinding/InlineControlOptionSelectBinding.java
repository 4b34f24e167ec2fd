/*
 * Binds the inline option select layout, giving typed access to two of the app's own views, a
 * TailLinearLayout and an OptionSelectView, under a LinearLayout root. Both inflate overloads
 * route through bind, which resolves the two ids in field order. It either returns a fully set
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.TailLinearLayout;

/**
 * View binding of layout/inline_control_option_select.xml.
 */
public final class InlineControlOptionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's TailLinearLayout, so the view with this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final TailLinearLayout tailLinearLayout;

  @NonNull
  public final OptionSelectView optionSelectView;

  private InlineControlOptionSelectBinding(@NonNull LinearLayout rootView, @NonNull TailLinearLayout tailLinearLayout, @NonNull OptionSelectView optionSelectView) {
    this.rootView = rootView;
    this.tailLinearLayout = tailLinearLayout;
    this.optionSelectView = optionSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always gets the layout's own root; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.inline_control_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlOptionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tailLinearLayout is looked up first, so if both views were missing the message names
      // tailLinearLayout.
      id = R.id.tailLinearLayout;
      TailLinearLayout tailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tailLinearLayout == null) {
        break missingId;
      }

      // id is overwritten here, so a failure at this lookup reports optionSelectView.
      id = R.id.optionSelectView;
      OptionSelectView optionSelectView = ViewBindings.findChildViewById(rootView, id);
      if (optionSelectView == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the cast requires a LinearLayout root or throws
      // ClassCastException.
      return new InlineControlOptionSelectBinding((LinearLayout) rootView, tailLinearLayout, optionSelectView);
    }
    // getResourceName turns the failed int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
