/*
 * Binds the inline picture carousel layout, giving typed access to a nested container, a
 * RecyclerView, a DotsView, three text views and a MaterialButton under a LinearLayout root. Its
 * text fields use a TextView class from the zennetec SDK package, not android.widget.TextView.
 * Both inflate overloads end in bind, which checks seven ids in a fixed order. The first missing
 * id ends the lookup with a NullPointerException naming it, so a binding is built only when all
 * seven views exist.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.DotsView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of layout/inline_control_picture_carousel.xml.
 */
public final class InlineControlPictureCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root and found by id; it is not the view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * This TextView, like titleTextView and descriptionTextView, is the SDK class imported above, so
   * the views with these ids must be of that class.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's DotsView, so the view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final DotsView carouselDotsView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton imageCarouselMaterialButton;

  private InlineControlPictureCarouselBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull DotsView carouselDotsView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull MaterialButton imageCarouselMaterialButton) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.carouselDotsView = carouselDotsView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.imageCarouselMaterialButton = imageCarouselMaterialButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlPictureCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlPictureCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.inline_control_picture_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlPictureCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if titleTextView and
      // imageCarouselMaterialButton were both missing, the block would exit at titleTextView and
      // name only that one.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // id is reassigned before each of the seven lookups so that after a break it always holds
      // the id that failed.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.carouselDotsView;
      DotsView carouselDotsView = ViewBindings.findChildViewById(rootView, id);
      if (carouselDotsView == null) {
        break missingId;
      }

      // Three lookups return the same SDK TextView type, so only their distinct ids keep textView,
      // titleTextView and descriptionTextView apart.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageCarouselMaterialButton;
      MaterialButton imageCarouselMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselMaterialButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout root or
      // throws ClassCastException.
      return new InlineControlPictureCarouselBinding((LinearLayout) rootView, container, textView, recyclerView, carouselDotsView, titleTextView, descriptionTextView, imageCarouselMaterialButton);
    }
    // getResourceName maps the failed int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
