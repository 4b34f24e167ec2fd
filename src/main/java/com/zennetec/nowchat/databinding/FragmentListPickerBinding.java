/*
 * Gives typed access to fourteen views of varying types in the fragment_list_picker resource, plus
 * the LinearLayout root. inflate produces the view tree and delegates to bind, which resolves each
 * view beneath the root in the order the fields are declared. The binding is created only if all
 * fourteen are found; otherwise bind throws with the resource name of the first missing id. Fields
 * are final and set once, so the references stay fixed for the binding's life.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/fragment_list_picker.xml.
 */
public final class FragmentListPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final TextView mandatoryIndicator;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final LinearLayout selectedLayout;

  /**
   * allButton and selectedButton share the MaterialButton type but are looked up under separate
   * ids, so each must exist on its own.
   */
  @NonNull
  public final MaterialButton allButton;

  @NonNull
  public final MaterialButton selectedButton;

  /**
   * separator and emptyView are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView noSearchResultsText;

  @NonNull
  public final View emptyView;

  private FragmentListPickerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull TextView pickerTitle, @NonNull TextView mandatoryIndicator, @NonNull LinearLayout searchLayout, @NonNull EditText searchEditText, @NonNull ImageView clearSearchIcon, @NonNull LinearLayout selectedLayout, @NonNull MaterialButton allButton, @NonNull MaterialButton selectedButton, @NonNull View separator, @NonNull LinearLayout optionsLayout, @NonNull RecyclerView optionsRecyclerView, @NonNull TextView noSearchResultsText, @NonNull View emptyView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.pickerTitle = pickerTitle;
    this.mandatoryIndicator = mandatoryIndicator;
    this.searchLayout = searchLayout;
    this.searchEditText = searchEditText;
    this.clearSearchIcon = clearSearchIcon;
    this.selectedLayout = selectedLayout;
    this.allButton = allButton;
    this.selectedButton = selectedButton;
    this.separator = separator;
    this.optionsLayout = optionsLayout;
    this.optionsRecyclerView = optionsRecyclerView;
    this.noSearchResultsText = noSearchResultsText;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it;
    // addView below attaches only when asked and requires a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPickerBinding bind(@NonNull View rootView) {
    int id;
    // One id variable tracks the current lookup; any null result breaks out of the block with id
    // still set to that view. With fourteen checks, a layout missing mandatoryIndicator and
    // emptyView reports mandatoryIndicator, the third check, and the remaining eleven lookups are
    // skipped.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.pickerTitle;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.mandatoryIndicator;
      TextView mandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryIndicator == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // searchEditText is found independently of searchLayout, so it is located anywhere beneath
      // the root, not necessarily inside that layout.
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.clearSearchIcon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.allButton;
      MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.selectedButton;
      MaterialButton selectedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // A view under this id that is not a RecyclerView makes this assignment throw
      // ClassCastException, since the lookup's result is cast to the variable's type.
      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noSearchResultsText;
      TextView noSearchResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to LinearLayout here.
      return new FragmentListPickerBinding((LinearLayout) rootView, frameLayout, pickerTitle, mandatoryIndicator, searchLayout, searchEditText, clearSearchIcon, selectedLayout, allButton, selectedButton, separator, optionsLayout, optionsRecyclerView, noSearchResultsText, emptyView);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
