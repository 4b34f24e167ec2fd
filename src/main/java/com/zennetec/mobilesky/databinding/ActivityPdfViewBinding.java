/*
 * Builds and holds the views of the PDF viewer screen without inflating XML. inflate creates a
 * vertical LinearLayout holding three tagged children: a list view, a plain view, and a nested
 * layout for the empty state. The constructor finds each of them again by its tag. EmptyStateViews
 * finds the toolbar and title by searching only inside that nested layout. The data variable is
 * stored and returned unchanged, and executeBindings does nothing, so the screen must push any
 * state onto the views itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ActivityPdfView layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class ActivityPdfViewBinding extends ViewDataBinding {

  /**
   * Each public view field is looked up by the same tag string that inflate assigns. If the two
   * strings drift apart, findViewWithTag returns null and the field is null despite its
   * annotation.
   */
  @NonNull public final com.zennetec.mobilesky.ui.core.views.ZoomableRecyclerView list;
  @NonNull public final View pdfOpenInExternalApp;
  @NonNull public final EmptyStateViews emptyState;

  @Nullable private Object data;

  public ActivityPdfViewBinding(@Nullable Object component, @NonNull View root) {
    // A local field count of 0 registers no observable fields with the base class, so no change of
    // a bound value triggers onFieldChange.
    super(component, root, 0);
    list = root.findViewWithTag("list");
    pdfOpenInExternalApp = root.findViewWithTag("pdfOpenInExternalApp");
    emptyState = new EmptyStateViews(root.findViewWithTag("emptyState_include"));
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    com.zennetec.mobilesky.ui.core.views.ZoomableRecyclerView listView = new com.zennetec.mobilesky.ui.core.views.ZoomableRecyclerView(context, null);
    listView.setTag("list");
    root.addView(listView);
    View pdfOpenInExternalAppView = new View(context);
    pdfOpenInExternalAppView.setTag("pdfOpenInExternalApp");
    root.addView(pdfOpenInExternalAppView);
    LinearLayout emptyStateView = new LinearLayout(context);
    emptyStateView.setOrientation(LinearLayout.VERTICAL);
    emptyStateView.setTag("emptyState_include");
    root.addView(emptyStateView);
    Toolbar emptyState_toolbar = new Toolbar(context);
    emptyState_toolbar.setTag("toolbar");
    emptyStateView.addView(emptyState_toolbar);
    TextView emptyState_toolbarTitle = new TextView(context);
    emptyState_toolbarTitle.setTag("toolbarTitle");
    emptyStateView.addView(emptyState_toolbarTitle);
    // Attaching only when both conditions hold means a null parent with attachToParent true still
    // returns a detached tree instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ActivityPdfViewBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getData() {
    return data;
  }

  public void setData(@Nullable Object data) {
    this.data = data;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is settable through the generic id path. False tells the caller the id was not
    // consumed, so setData must be called directly.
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
   * Views of the included emptyState layout.
   */
  public static final class EmptyStateViews {
    @NonNull public final View root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView toolbarTitle;

    EmptyStateViews(@NonNull View root) {
      this.root = root;
      toolbar = root.findViewWithTag("toolbar");
      toolbarTitle = root.findViewWithTag("toolbarTitle");
    }
  }
}
