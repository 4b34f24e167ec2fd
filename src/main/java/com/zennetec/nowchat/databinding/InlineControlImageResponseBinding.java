/*
 * Binds the inline image response layout, giving typed access to a FrameLayout bubble, the
 * ImageView inside it and a syncStatus ImageView under a LinearLayout root. Both inflate overloads
 * end in bind, which resolves the three ids in field order. It either returns a binding with every
 * field set or throws a NullPointerException naming the first missing id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/inline_control_image_response.xml.
 */
public final class InlineControlImageResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageBubble;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView syncStatus;

  private InlineControlImageResponseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageBubble, @NonNull ImageView imageView, @NonNull ImageView syncStatus) {
    this.rootView = rootView;
    this.imageBubble = imageBubble;
    this.imageView = imageView;
    this.syncStatus = syncStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlImageResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlImageResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is a separate step, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.inline_control_image_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlImageResponseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The block exits at the first null, so when imageBubble and syncStatus were both missing,
      // only imageBubble would be named.
      id = R.id.imageBubble;
      FrameLayout imageBubble = ViewBindings.findChildViewById(rootView, id);
      if (imageBubble == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Both imageView and syncStatus are ImageViews, so only their distinct ids keep them apart;
      // this lookup must use syncStatus and not imageView.
      id = R.id.syncStatus;
      ImageView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast requires a LinearLayout root or
      // throws ClassCastException.
      return new InlineControlImageResponseBinding((LinearLayout) rootView, imageBubble, imageView, syncStatus);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
