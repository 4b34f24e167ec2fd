/*
 * View binding for a ConstraintLayout holding a ProgressView and two text views. inflate() builds
 * the layout's view tree, attaches it to the parent only when asked, and hands the root to bind().
 * bind() casts the root first, then finds the subtitle text, the text view and the progress view
 * by id in that order. It throws a NullPointerException naming the first id it cannot find. The
 * root doubles as contentLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView progressSubTitleTextView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final ProgressView wsauprogressview1;

  private ProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView progressSubTitleTextView,
      @NonNull TextView textview, @NonNull ProgressView wsauprogressview1) {
    this.rootView = rootView;
    this.contentLayout = root;
    this.progressSubTitleTextView = progressSubTitleTextView;
    this.textview = textview;
    this.wsauprogressview1 = wsauprogressview1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view is returned; the parent only provides layout params
    // here, and a null parent with attachToParent true fails on addView below.
    View root = inflater.inflate(LayoutIds.layoutRes4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before a missing view would be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.viewRes9;
      TextView progressSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressSubTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.viewRes10;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = ViewIds.viewRes11;
      ProgressView wsauprogressview1 = ViewBindings.findChildViewById(rootView, id);
      if (wsauprogressview1 == null) {
        break missingId;
      }

      return new ProgressViewBinding((ConstraintLayout) rootView, root, progressSubTitleTextView,
          textview, wsauprogressview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
