/*
 * Gives typed access to the ComposeView of the fragment_full_screen_carousel resource and to its
 * LinearLayout root. Both inflate overloads end in bind, which must find the ComposeView beneath
 * the root before the private constructor runs; if it is absent bind throws instead of returning a
 * partial binding.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/fragment_full_screen_carousel.xml.
 */
public final class FragmentFullScreenCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentFullScreenCarouselBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ComposeView is searched among the root's descendants, not the root itself, so a root
      // that carries this id does not satisfy the lookup.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFullScreenCarouselBinding((LinearLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
