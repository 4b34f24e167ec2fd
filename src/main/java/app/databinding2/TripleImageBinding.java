/*
 * Binds an existing view tree with a ConstraintLayout root to two images and three labels; it
 * offers bind only, with no inflate. Each child id is looked up in turn. The first one missing
 * ends the block and raises a NullPointerException with that id's resource name.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import res.Ids;

public final class TripleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NowImageView firstImage;

  @NonNull
  public final NowImageView secondImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  private TripleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NowImageView firstImage, @NonNull NowImageView secondImage,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.containerLayout = containerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the children below rootView; id always holds the view being sought, so
      // after a break it names the missing one.
      id = Ids.first_image;
      NowImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = Ids.second_image;
      NowImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root doubles as containerLayout. The cast comes after the two image lookups, so a root
      // of the wrong type with a missing image reports the missing id; otherwise it throws
      // ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = Ids.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = Ids.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = Ids.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new TripleImageBinding((ConstraintLayout) rootView, firstImage, secondImage,
          containerLayout, labelOne, labelTwo, labelThree);
    }
    // Example: both images and label_one are found but label_two is missing, so id is label_two's
    // id and its name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
