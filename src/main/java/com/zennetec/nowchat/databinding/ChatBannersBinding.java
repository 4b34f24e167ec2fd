/*
 * Wraps the chat banners layout, whose RelativeLayout root holds a sub-header banner, a divider,
 * an avatar image, name and message texts, and a network status banner with its text. inflate
 * creates the view tree from R.layout.chat_banners and hands it to bind. bind looks up each
 * required child by id and either builds the binding with every view filled in or throws, naming
 * the first id it could not find. Callers then reach the views through the public final fields,
 * and getRoot returns the top view for adding to a screen.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * A view binding class for the chat banners layout, which holds the live agent banner and the
 * network status banner.
 *
 * <p>Usage
 *
 * <p>The view binding class can bind this layout by calling <br>{@code
 * ChatBannersBinding.inflate(layoutInflater)}<br> and supplying a LayoutInflater.
 */
public final class ChatBannersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatBannerContainer;

  @NonNull
  public final LinearLayout chatSubHeaderBanner;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView liveAgentAvatar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayoutCompat networkStatusBanner;

  @NonNull
  public final TextView networkStatusText;

  private ChatBannersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatBannerContainer, @NonNull LinearLayout chatSubHeaderBanner,
      @NonNull View divider, @NonNull ImageView liveAgentAvatar, @NonNull TextView message,
      @NonNull TextView name, @NonNull LinearLayoutCompat networkStatusBanner,
      @NonNull TextView networkStatusText) {
    this.rootView = rootView;
    this.chatBannerContainer = chatBannerContainer;
    this.chatSubHeaderBanner = chatSubHeaderBanner;
    this.divider = divider;
    this.liveAgentAvatar = liveAgentAvatar;
    this.message = message;
    this.name = name;
    this.networkStatusBanner = networkStatusBanner;
    this.networkStatusText = networkStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit the parent without
    // adding the view, so the call returns the layout root that bind expects instead of the
    // parent.
    View root = inflater.inflate(R.layout.chat_banners, parent, false);
    // A true flag needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBannersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup returns null the code after the
    // block knows which view was missing.
    int id;
    missingId: {
      // A ClassCastException here means the layout root is not a RelativeLayout.
      RelativeLayout chatBannerContainer = (RelativeLayout) rootView;

      id = R.id.chat_sub_header_banner;
      // findChildViewById searches the children of rootView and returns null when none has this
      // id.
      LinearLayout chatSubHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatSubHeaderBanner == null) {
        // Leaves the labeled block and skips all later lookups, so the first missing id in this
        // order is the one reported.
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.live_agent_avatar;
      ImageView liveAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveAgentAvatar == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.network_status_banner;
      LinearLayoutCompat networkStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusBanner == null) {
        break missingId;
      }

      id = R.id.network_status_text;
      TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusText == null) {
        break missingId;
      }

      return new ChatBannersBinding((RelativeLayout) rootView, chatBannerContainer,
          chatSubHeaderBanner, divider, liveAgentAvatar, message, name, networkStatusBanner,
          networkStatusText);
    }
    // For example, if only the divider is missing, id still holds R.id.divider and the message
    // ends with id/divider, since getResourceName returns the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
