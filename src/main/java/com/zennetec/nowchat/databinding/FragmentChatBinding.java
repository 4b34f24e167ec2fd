/*
 * Gives typed access to eight views of the fragment_chat resource, three of them LinearLayout
 * containers, plus the LinearLayout root. inflate creates the view tree and hands it to bind,
 * which looks each view up beneath the root in declaration order and builds the binding only when
 * every lookup succeeds. Since the constructor is private and all fields are final, callers get
 * either a complete binding or an exception naming the first missing id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/fragment_chat.xml.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView networkBanner;

  /**
   * conversationContainer and conversationRecyclerView are looked up separately from the root, so
   * the RecyclerView is found wherever it sits beneath the root, inside that container or not.
   */
  @NonNull
  public final FrameLayout conversationContainer;

  @NonNull
  public final RecyclerView conversationRecyclerView;

  @NonNull
  public final TextView newMessagesButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The three containers are exposed as LinearLayout; the lookup in bind returns whatever view has
   * the id, so a different view type under these ids makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout pickerButtonsContainer;

  @NonNull
  public final LinearLayout anchoredButtonContainer;

  @NonNull
  public final LinearLayout textInputContainer;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull TextView networkBanner, @NonNull FrameLayout conversationContainer, @NonNull RecyclerView conversationRecyclerView, @NonNull TextView newMessagesButton, @NonNull ProgressBar progressBar, @NonNull LinearLayout pickerButtonsContainer, @NonNull LinearLayout anchoredButtonContainer, @NonNull LinearLayout textInputContainer) {
    this.rootView = rootView;
    this.networkBanner = networkBanner;
    this.conversationContainer = conversationContainer;
    this.conversationRecyclerView = conversationRecyclerView;
    this.newMessagesButton = newMessagesButton;
    this.progressBar = progressBar;
    this.pickerButtonsContainer = pickerButtonsContainer;
    this.anchoredButtonContainer = anchoredButtonContainer;
    this.textInputContainer = textInputContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching happens below, only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share one id variable; a null result breaks out with id still set, so with
    // networkBanner present and progressBar and textInputContainer both absent, the message names
    // progressBar because it is checked fifth and the later check is never reached.
    missingId: {
      id = R.id.networkBanner;
      TextView networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }

      id = R.id.conversationContainer;
      FrameLayout conversationContainer = ViewBindings.findChildViewById(rootView, id);
      if (conversationContainer == null) {
        break missingId;
      }

      id = R.id.conversationRecyclerView;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.newMessagesButton;
      TextView newMessagesButton = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pickerButtonsContainer;
      LinearLayout pickerButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerButtonsContainer == null) {
        break missingId;
      }

      id = R.id.anchoredButtonContainer;
      LinearLayout anchoredButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchoredButtonContainer == null) {
        break missingId;
      }

      id = R.id.textInputContainer;
      LinearLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      // All eight were found; the root is cast to LinearLayout to match the getRoot return type.
      return new FragmentChatBinding((LinearLayout) rootView, networkBanner, conversationContainer, conversationRecyclerView, newMessagesButton, progressBar, pickerButtonsContainer, anchoredButtonContainer, textInputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
