/*
 * Binds the inline control container layout: a LinearLayout root with date and agent name labels,
 * an avatar area and a nested LinearLayout for inline content. The avatar area offers both an
 * ImageView and a ComposeView inside a FrameLayout, and bind requires every one of them. Both
 * inflate overloads end in bind, which checks six ids in a fixed order. The first id that is
 * absent ends the lookup with a NullPointerException naming that id, so no partial binding is ever
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/inline_control_container.xml.
 */
public final class InlineControlContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView agentNameTextView;

  /**
   * Parent of the avatar views; it is looked up separately from avatarImageView and
   * composeAvatarView, and all three must exist.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ComposeView composeAvatarView;

  /**
   * A nested LinearLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout inlineControlContainer;

  private InlineControlContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView, @NonNull TextView agentNameTextView, @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarImageView, @NonNull ComposeView composeAvatarView, @NonNull LinearLayout inlineControlContainer) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.agentNameTextView = agentNameTextView;
    this.avatarContainer = avatarContainer;
    this.avatarImageView = avatarImageView;
    this.composeAvatarView = composeAvatarView;
    this.inlineControlContainer = inlineControlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so that bind always receives
    // the layout's own root rather than the parent; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.inline_control_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the six lookups decides which id is reported: if both agentNameTextView and
      // composeAvatarView were missing, the message would name agentNameTextView, since the block
      // exits at the first null.
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.agentNameTextView;
      TextView agentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTextView == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // Both the ImageView and this ComposeView are required, so a layout variant that drops
      // either avatar view cannot be bound.
      id = R.id.composeAvatarView;
      ComposeView composeAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (composeAvatarView == null) {
        break missingId;
      }

      id = R.id.inlineControlContainer;
      LinearLayout inlineControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (inlineControlContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a LinearLayout root or
      // throws ClassCastException.
      return new InlineControlContainerBinding((LinearLayout) rootView, dateTextView, agentNameTextView, avatarContainer, avatarImageView, composeAvatarView, inlineControlContainer);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
