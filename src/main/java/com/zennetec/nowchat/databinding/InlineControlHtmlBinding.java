/*
 * Wraps the inline HTML control list item, whose LinearLayout root contains a background container
 * and a VideoEnabledWebView for the HTML content. inflate builds the tree from
 * R.layout.inline_control_html and passes it to bind. bind resolves both children by id and
 * returns a binding, or throws for the first one that is absent.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;

/**
 * A view binding class for the inline control html list item. A VideoEnabledWebView in the layout
 * displays the HTML content.
 *
 * <p>Usage
 *
 * <p>The view binding class can bind this list item layout by calling <br>{@code
 * InlineControlHtmlBinding.inflate(layoutInflater)}<br> and supplying a LayoutInflater.
 */
public final class InlineControlHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final VideoEnabledWebView webview;

  private InlineControlHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull VideoEnabledWebView webview) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // casts to LinearLayout; a given parent still supplies suitable layout params.
    View root = inflater.inflate(R.layout.inline_control_html, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the id variable records the current one so the throw below
      // names the right resource.
      id = R.id.backgroundContainer;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new InlineControlHtmlBinding((LinearLayout) rootView, backgroundContainer, webview);
    }
    // Reached only through break; getResourceName turns the saved int id into its name, for
    // example one ending in id/webview when the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
