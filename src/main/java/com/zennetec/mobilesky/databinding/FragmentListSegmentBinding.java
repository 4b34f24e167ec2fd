/*
 * Builds the list segment screen in code and binds it. inflate creates a vertical root with a
 * RecyclerView, a SwipeRefreshLayout, a FrameLayout for the empty state, a footer layout, and a
 * nested layout holding a retry view, each tagged. The constructor finds them again by tag, and
 * ToolbarIncludeViews looks up the retry view inside the nested layout only. filter and stateData
 * are plain holders. Nothing here reads them or toggles visibility, so the fragment drives
 * refresh, empty state and retry itself.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the FragmentListSegment layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentListSegmentBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;
  /**
   * In the tree built by inflate, the swipe layout is a sibling of the list, not its parent, and
   * it starts with no child.
   */
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Starts as an empty FrameLayout; any empty-state content must be added by whoever owns the
   * binding.
   */
  @NonNull public final FrameLayout emptyStateItemViewContainer;
  @NonNull public final LinearLayout footerContainer;
  @NonNull public final ToolbarIncludeViews toolbarInclude;

  /**
   * Stored and returned only; changing the filter does not touch the list or refresh the binding.
   */
  @Nullable private Object filter;
  @Nullable private Object stateData;

  public FragmentListSegmentBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    recyclerView = root.findViewWithTag("recyclerView");
    swipeRefreshLayout = root.findViewWithTag("swipeRefreshLayout");
    emptyStateItemViewContainer = root.findViewWithTag("emptyStateItemViewContainer");
    footerContainer = root.findViewWithTag("footerContainer");
    toolbarInclude = new ToolbarIncludeViews(root.findViewWithTag("toolbarInclude_include"));
  }

  @NonNull
  public static FragmentListSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentListSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    RecyclerView recyclerViewView = new RecyclerView(context);
    recyclerViewView.setTag("recyclerView");
    root.addView(recyclerViewView);
    // The order of addView calls sets the vertical order: list first, then swipe layout, empty
    // container, footer, and the nested layout last.
    SwipeRefreshLayout swipeRefreshLayoutView = new SwipeRefreshLayout(context);
    swipeRefreshLayoutView.setTag("swipeRefreshLayout");
    root.addView(swipeRefreshLayoutView);
    FrameLayout emptyStateItemViewContainerView = new FrameLayout(context);
    emptyStateItemViewContainerView.setTag("emptyStateItemViewContainer");
    root.addView(emptyStateItemViewContainerView);
    LinearLayout footerContainerView = new LinearLayout(context);
    footerContainerView.setTag("footerContainer");
    root.addView(footerContainerView);
    LinearLayout toolbarIncludeView = new LinearLayout(context);
    toolbarIncludeView.setOrientation(LinearLayout.VERTICAL);
    toolbarIncludeView.setTag("toolbarInclude_include");
    root.addView(toolbarIncludeView);
    View toolbarInclude_retryButton = new View(context);
    toolbarInclude_retryButton.setTag("retryButton");
    toolbarIncludeView.addView(toolbarInclude_retryButton);
    // With attachToParent false or no parent, the tree stays detached and the caller must add
    // getRoot to a container.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentListSegmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getFilter() {
    return filter;
  }

  public void setFilter(@Nullable Object filter) {
    this.filter = filter;
  }

  @Nullable
  public Object getStateData() {
    return stateData;
  }

  public void setStateData(@Nullable Object stateData) {
    this.stateData = stateData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is handled; false for every call.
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
   * Views of the included toolbarInclude layout.
   */
  public static final class ToolbarIncludeViews {
    @NonNull public final View root;
    @NonNull public final View retryButton;

    ToolbarIncludeViews(@NonNull View root) {
      this.root = root;
      // Found from the nested layout's root, so the retry view must stay inside
      // toolbarInclude_include to be found.
      retryButton = root.findViewWithTag("retryButton");
    }
  }
}
