/*
 * inflate creates the activity_chat layout and passes the root to bind, which looks up each
 * required child by id and throws if any is missing. The fields are final and set once, so one
 * binding always refers to the views of a single inflation.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;
import com.zennetec.nowviews.ThemedToolbar;

/**
 * View binding of layout/activity_chat.xml.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FragmentContainerView fragmentHolder;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout fullScreenVideoLayout;

  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout viewContainer, @NonNull ThemedToolbar toolbar, @NonNull ImageView logoImageView, @NonNull TextView titleTextView, @NonNull FragmentContainerView fragmentHolder, @NonNull ComposeView composeView, @NonNull FrameLayout fullScreenVideoLayout) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
    this.toolbar = toolbar;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
    this.fragmentHolder = fragmentHolder;
    this.composeView = composeView;
    this.fullScreenVideoLayout = fullScreenVideoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so inflate returns the layout root
    // that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this block to the throw; reaching the return means all seven
    // views were found.
    missingId: {
      id = R.id.view_container;
      // Searches the views below the root, not the root itself.
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThemedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      FragmentContainerView fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.full_screen_video_layout;
      FrameLayout fullScreenVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityChatBinding((FrameLayout) rootView, viewContainer, toolbar, logoImageView, titleTextView, fragmentHolder, composeView, fullScreenVideoLayout);
    }
    // If the toolbar is missing, the message reads "Missing required view with ID: " followed by
    // the full name of the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
