/*
 * Gives typed access to ten views of varying types in the control_text_input resource, plus the
 * LinearLayout root. inflate creates the view tree and hands it to bind, which resolves each view
 * beneath the root in a fixed order and constructs the binding only when all ten were found.
 * Because the constructor is private and its fields are final, a binding never has a null view and
 * its references do not change after construction.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/control_text_input.xml.
 */
public final class ControlTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CheckBox passwordToggle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final FrameLayout textLayout;

  @NonNull
  public final TextView textViewAutofill;

  @NonNull
  public final ImageView changeInputModeButton;

  @NonNull
  public final ImageView paperClip;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final TextView noticeText;

  private ControlTextInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull CheckBox passwordToggle, @NonNull View bottomSpacer, @NonNull LinearLayout inputContainer, @NonNull FrameLayout textLayout, @NonNull TextView textViewAutofill, @NonNull ImageView changeInputModeButton, @NonNull ImageView paperClip, @NonNull ImageView sendMessage, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.editText = editText;
    this.passwordToggle = passwordToggle;
    this.bottomSpacer = bottomSpacer;
    this.inputContainer = inputContainer;
    this.textLayout = textLayout;
    this.textViewAutofill = textViewAutofill;
    this.changeInputModeButton = changeInputModeButton;
    this.paperClip = paperClip;
    this.sendMessage = sendMessage;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set layout params for the root without attaching
    // it; the addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.control_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a search returns null the break leaves id
    // holding the view that was missing. For example, if passwordToggle and noticeText were both
    // absent, the exception names passwordToggle, since it is checked second and the later checks
    // are never reached.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.passwordToggle;
      CheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.textLayout;
      FrameLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textViewAutofill;
      TextView textViewAutofill = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutofill == null) {
        break missingId;
      }

      id = R.id.changeInputModeButton;
      ImageView changeInputModeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeInputModeButton == null) {
        break missingId;
      }

      id = R.id.paperClip;
      ImageView paperClip = ViewBindings.findChildViewById(rootView, id);
      if (paperClip == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root is then cast to
      // LinearLayout.
      return new ControlTextInputBinding((LinearLayout) rootView, editText, passwordToggle, bottomSpacer, inputContainer, textLayout, textViewAutofill, changeInputModeButton, paperClip, sendMessage, noticeText);
    }
    // getResourceName yields the id's package:type/entry name, and concat appends it to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
