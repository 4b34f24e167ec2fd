/*
 * Builds the notification settings screen's view tree in code, a title, a container frame, a
 * recycler list and an included toolbar block, and binds each member by its tag. The toolbar block
 * is wrapped in a holder that searches only its own subtree. The one variable, a theme colours
 * LiveData, is only stored and read back: nothing observes it, and the overrides report no
 * variables and no pending work.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.state.ThemeColors;

/**
 * Binding of the FragmentSettingsNotifications layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentSettingsNotificationsBinding extends ViewDataBinding {

  @NonNull public final TextView titleView;
  @NonNull public final FrameLayout container;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ToolbarItemViews toolbarItem;

  @Nullable private LiveData<ThemeColors> metrics;

  public FragmentSettingsNotificationsBinding(@Nullable Object component, @NonNull View root) {
    // Zero observable slots, so the metrics LiveData is never watched.
    super(component, root, 0);
    titleView = root.findViewWithTag("titleView");
    container = root.findViewWithTag("container");
    recyclerView = root.findViewWithTag("recyclerView");
    // The toolbar holder searches only inside the block tagged toolbarItem_include.
    toolbarItem = new ToolbarItemViews(root.findViewWithTag("toolbarItem_include"));
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView titleViewView = new TextView(context);
    titleViewView.setTag("titleView");
    root.addView(titleViewView);
    FrameLayout containerView = new FrameLayout(context);
    containerView.setTag("container");
    root.addView(containerView);
    RecyclerView recyclerViewView = new RecyclerView(context);
    recyclerViewView.setTag("recyclerView");
    // A layout manager is set when the list is built, so it can measure and lay out items as soon
    // as an adapter is given; a RecyclerView without one lays out nothing.
    recyclerViewView.setLayoutManager(new LinearLayoutManager(context));
    root.addView(recyclerViewView);
    LinearLayout toolbarItemView = new LinearLayout(context);
    toolbarItemView.setOrientation(LinearLayout.VERTICAL);
    toolbarItemView.setTag("toolbarItem_include");
    root.addView(toolbarItemView);
    Toolbar toolbarItem_toolbar = new Toolbar(context);
    toolbarItem_toolbar.setTag("toolbar");
    toolbarItemView.addView(toolbarItem_toolbar);
    TextView toolbarItem_toolbarTitle = new TextView(context);
    toolbarItem_toolbarTitle.setTag("toolbarTitle");
    toolbarItemView.addView(toolbarItem_toolbarTitle);
    // The tree is attached only when asked and a parent exists; the binding is built on the
    // created root either way.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentSettingsNotificationsBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getMetrics() {
    return metrics;
  }

  public void setMetrics(@Nullable LiveData<ThemeColors> metrics) {
    // Stored only; no rebind is requested, so replacing this LiveData changes no view here.
    this.metrics = metrics;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id returns false, so the metrics can only be set through setMetrics.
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
    // Always false: nothing is ever pending.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /**
   * Views of the included toolbarItem layout.
   */
  public static final class ToolbarItemViews {
    @NonNull public final View root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView toolbarTitle;

    ToolbarItemViews(@NonNull View root) {
      // root is the toolbar block itself; the toolbar and its title text are found below it by
      // tag.
      this.root = root;
      toolbar = root.findViewWithTag("toolbar");
      toolbarTitle = root.findViewWithTag("toolbarTitle");
    }
  }
}
