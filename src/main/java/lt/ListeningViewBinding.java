/*
 * Gives typed access to the views of the listening layout: a header text and a status text, three
 * images, a controls row and a sine visualizer view, all children of a ConstraintLayout root.
 * inflate creates the layout, and bind resolves each child by id in a fixed order, storing them
 * with the root in an immutable instance. The first child that cannot be found ends the search,
 * and bind throws a NullPointerException naming that resource id instead of returning a partly
 * filled binding.
 */
package lt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.voice.ui.SineVisualizerView;

public final class ListeningViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageView trailingImage;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final SineVisualizerView sineVisualizer;

  @NonNull
  public final TextView statusText;

  private ListeningViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadingImage,
      @NonNull LinearLayout controlsLayout, @NonNull ImageView trailingImage,
      @NonNull TextView headerText, @NonNull ImageView centerImage,
      @NonNull SineVisualizerView sineVisualizer, @NonNull TextView statusText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.controlsLayout = controlsLayout;
    this.trailingImage = trailingImage;
    this.headerText = headerText;
    this.centerImage = centerImage;
    this.sineVisualizer = sineVisualizer;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeningViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new layout root instead of the parent, so bind
    // gets the right view; attaching follows by hand when asked.
    View root = inflater.inflate(R.layout.listeningView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeningViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names exactly the view that was
    // missing; when all seven children are found it goes unused.
    int id;
    missingId: {
      id = R.id.leadingImage;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.trailingImage;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.sineVisualizer;
      SineVisualizerView sineVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (sineVisualizer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root itself, not a child, so it needs no lookup; the cast fails with
      // ClassCastException if the layout root is another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ListeningViewBinding((ConstraintLayout) rootView, leadingImage, controlsLayout,
          trailingImage, headerText, centerImage, sineVisualizer, statusText, contentLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
