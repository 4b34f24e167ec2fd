/*
 * Wraps the waiting-for-agent layout, a LinearLayout root with two TextViews,
 * waitingForAgentTextView and waitTimeForAgentTextView, and a BouncingDots indicator from the
 * app's ui.views package. Both inflate overloads funnel into bind, which looks up the three ids in
 * that order and passes them with the cast root to the private constructor. The fields are final,
 * so an instance keeps pointing at the same views for its whole life.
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
import com.zennetec.nowchat.ui.views.BouncingDots;

/**
 * View binding of layout/inline_control_waiting_for_agent.xml.
 */
public final class InlineControlWaitingForAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView waitingForAgentTextView;

  @NonNull
  public final TextView waitTimeForAgentTextView;

  @NonNull
  public final BouncingDots loadingDotsIndicator;

  private InlineControlWaitingForAgentBinding(@NonNull LinearLayout rootView, @NonNull TextView waitingForAgentTextView, @NonNull TextView waitTimeForAgentTextView, @NonNull BouncingDots loadingDotsIndicator) {
    this.rootView = rootView;
    this.waitingForAgentTextView = waitingForAgentTextView;
    this.waitTimeForAgentTextView = waitTimeForAgentTextView;
    this.loadingDotsIndicator = loadingDotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand attaches it just as inflation
    // would, but keeps root as the layout's own root view for bind.
    View root = inflater.inflate(R.layout.inline_control_waiting_for_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.waitingForAgentTextView;
      TextView waitingForAgentTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingForAgentTextView == null) {
        break missingId;
      }

      id = R.id.waitTimeForAgentTextView;
      TextView waitTimeForAgentTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeForAgentTextView == null) {
        break missingId;
      }

      id = R.id.loadingDotsIndicator;
      // As the last lookup, a missing indicator is only detected after both text views were
      // resolved; the exception then names R.id.loadingDotsIndicator.
      BouncingDots loadingDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingDotsIndicator == null) {
        break missingId;
      }

      // getRoot later returns exactly this cast view, so the root passed to bind and the one the
      // binding exposes are the same object.
      return new InlineControlWaitingForAgentBinding((LinearLayout) rootView, waitingForAgentTextView, waitTimeForAgentTextView, loadingDotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
