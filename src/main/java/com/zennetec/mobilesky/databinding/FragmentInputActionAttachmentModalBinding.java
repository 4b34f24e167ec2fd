/*
 * Builds the attachment picker modal in code and exposes its views. inflate lays out a flat
 * vertical LinearLayout holding eight tagged views plus two nested layouts, one for the toolbar
 * and one for the done bar. The constructor recovers each of these by tag. ToolbarViews and
 * DoneBarViews search only inside their own nested layout, so the tags inside them are looked up
 * apart from the outer ones. The title, enabled and theme values are plain holders: the toolbar
 * text and the done button state change only through ToolbarViews.setTitle and
 * DoneBarViews.setHasItems.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.state.ThemeColors;

/**
 * Binding of the FragmentInputActionAttachmentModal layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentInputActionAttachmentModalBinding extends ViewDataBinding {

  /**
   * All ten view fields are assigned once in the constructor. The two include holders are built
   * from views tagged with an _include suffix.
   */
  @NonNull public final TextView emptyState;
  @NonNull public final RecyclerView attachmentsRecyclerView;
  @NonNull public final LinearLayout footerContainer;
  @NonNull public final View cameraIconDivider;
  @NonNull public final TextView addAttachmentTextView;
  @NonNull public final LinearLayout ribbonIconContainer;
  @NonNull public final View galleryButton;
  @NonNull public final View cameraButton;
  @NonNull public final ToolbarViews toolbar;
  @NonNull public final DoneBarViews doneBar;

  /**
   * Setting title here only stores it; the visible text comes from toolbar.setTitle.
   */
  @Nullable private String title;
  /**
   * Nothing reads or observes this LiveData. A caller wanting the done button to follow it must
   * forward each value to doneBar.setHasItems.
   */
  @Nullable private LiveData<Boolean> enabledData;
  @Nullable private LiveData<ThemeColors> themeData;

  public FragmentInputActionAttachmentModalBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    emptyState = root.findViewWithTag("emptyState");
    attachmentsRecyclerView = root.findViewWithTag("attachmentsRecyclerView");
    footerContainer = root.findViewWithTag("footerContainer");
    cameraIconDivider = root.findViewWithTag("cameraIconDivider");
    addAttachmentTextView = root.findViewWithTag("addAttachmentTextView");
    ribbonIconContainer = root.findViewWithTag("ribbonIconContainer");
    galleryButton = root.findViewWithTag("galleryButton");
    cameraButton = root.findViewWithTag("cameraButton");
    // The include holders are built after the flat views. Each one searches from its own root, so
    // titleView, closeButton and doneButton are found only inside their nested layouts.
    toolbar = new ToolbarViews(root.findViewWithTag("toolbar_include"));
    doneBar = new DoneBarViews(root.findViewWithTag("doneBar_include"));
  }

  @NonNull
  public static FragmentInputActionAttachmentModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentInputActionAttachmentModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView emptyStateView = new TextView(context);
    emptyStateView.setTag("emptyState");
    root.addView(emptyStateView);
    RecyclerView attachmentsRecyclerViewView = new RecyclerView(context);
    attachmentsRecyclerViewView.setTag("attachmentsRecyclerView");
    root.addView(attachmentsRecyclerViewView);
    // The footer, ribbon and camera views are all direct children of the root, not nested in
    // footerContainer or ribbonIconContainer, so those two containers start empty.
    LinearLayout footerContainerView = new LinearLayout(context);
    footerContainerView.setTag("footerContainer");
    root.addView(footerContainerView);
    View cameraIconDividerView = new View(context);
    cameraIconDividerView.setTag("cameraIconDivider");
    root.addView(cameraIconDividerView);
    TextView addAttachmentTextViewView = new TextView(context);
    addAttachmentTextViewView.setTag("addAttachmentTextView");
    root.addView(addAttachmentTextViewView);
    LinearLayout ribbonIconContainerView = new LinearLayout(context);
    ribbonIconContainerView.setTag("ribbonIconContainer");
    root.addView(ribbonIconContainerView);
    View galleryButtonView = new View(context);
    galleryButtonView.setTag("galleryButton");
    root.addView(galleryButtonView);
    View cameraButtonView = new View(context);
    cameraButtonView.setTag("cameraButton");
    root.addView(cameraButtonView);
    // The toolbar include is a vertical LinearLayout holding a title TextView and a close view,
    // matching what ToolbarViews looks up.
    LinearLayout toolbarView = new LinearLayout(context);
    toolbarView.setOrientation(LinearLayout.VERTICAL);
    toolbarView.setTag("toolbar_include");
    root.addView(toolbarView);
    TextView toolbar_titleView = new TextView(context);
    toolbar_titleView.setTag("titleView");
    toolbarView.addView(toolbar_titleView);
    View toolbar_closeButton = new View(context);
    toolbar_closeButton.setTag("closeButton");
    toolbarView.addView(toolbar_closeButton);
    LinearLayout doneBarView = new LinearLayout(context);
    doneBarView.setOrientation(LinearLayout.VERTICAL);
    doneBarView.setTag("doneBar_include");
    root.addView(doneBarView);
    // The done button is a plain TextView; DoneBarViews toggles its enabled state.
    TextView doneBar_doneButton = new TextView(context);
    doneBar_doneButton.setTag("doneButton");
    doneBarView.addView(doneBar_doneButton);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentInputActionAttachmentModalBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Nullable
  public LiveData<Boolean> getEnabledData() {
    return enabledData;
  }

  public void setEnabledData(@Nullable LiveData<Boolean> enabledData) {
    this.enabledData = enabledData;
  }

  @Nullable
  public LiveData<ThemeColors> getThemeData() {
    return themeData;
  }

  public void setThemeData(@Nullable LiveData<ThemeColors> themeData) {
    this.themeData = themeData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false: the generic id path sets none of title, enabledData or themeData.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /**
   * Views of the included toolbar layout.
   */
  public static final class ToolbarViews {
    @NonNull public final View root;
    @NonNull public final TextView titleView;
    @NonNull public final View closeButton;

    ToolbarViews(@NonNull View root) {
      this.root = root;
      titleView = root.findViewWithTag("titleView");
      closeButton = root.findViewWithTag("closeButton");
    }

    public void setTitle(@Nullable String title) {
      // A null title clears the text, since TextView.setText treats null as empty.
      titleView.setText(title);
    }
  }

  /**
   * Views of the included doneBar layout.
   */
  public static final class DoneBarViews {
    @NonNull public final View root;
    @NonNull public final TextView doneButton;

    DoneBarViews(@NonNull View root) {
      this.root = root;
      doneButton = root.findViewWithTag("doneButton");
    }

    /**
     * The done button is enabled only while there are items.
     */
    public void setHasItems(boolean hasItems) {
      // Call again whenever the number of items changes. For example, after removing the last
      // item, pass false so the button turns off.
      doneButton.setEnabled(hasItems);
    }
  }
}
