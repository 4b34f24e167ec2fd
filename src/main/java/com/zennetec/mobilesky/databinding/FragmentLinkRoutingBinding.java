/*
 * Builds the link routing screen's view tree in code: a vertical root holding one nested layout
 * tagged actionIcon_include, which in turn holds a tagged Toolbar. The constructor wraps that
 * nested layout in ActionIconViews, which finds the toolbar inside it. The toolbarModel and state
 * values are stored and returned but never applied to any view, so the screen configures the
 * toolbar itself.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the FragmentLinkRouting layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentLinkRoutingBinding extends ViewDataBinding {

  /**
   * The only view the binding exposes; the toolbar is reached as actionIcon.toolbar.
   */
  @NonNull public final ActionIconViews actionIcon;

  /**
   * Plain holders: setToolbarModel and setState only overwrite the field, with no view update and
   * no null check.
   */
  @Nullable private Object toolbarModel;
  @Nullable private Object state;

  public FragmentLinkRoutingBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    actionIcon = new ActionIconViews(root.findViewWithTag("actionIcon_include"));
  }

  @NonNull
  public static FragmentLinkRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentLinkRoutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    LinearLayout actionIconView = new LinearLayout(context);
    actionIconView.setOrientation(LinearLayout.VERTICAL);
    actionIconView.setTag("actionIcon_include");
    root.addView(actionIconView);
    // Its tag must stay toolbar, the string ActionIconViews searches for within the nested layout.
    Toolbar actionIcon_toolbar = new Toolbar(context);
    actionIcon_toolbar.setTag("toolbar");
    actionIconView.addView(actionIcon_toolbar);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentLinkRoutingBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getToolbarModel() {
    return toolbarModel;
  }

  public void setToolbarModel(@Nullable Object toolbarModel) {
    this.toolbarModel = toolbarModel;
  }

  @Nullable
  public Object getState() {
    return state;
  }

  public void setState(@Nullable Object state) {
    this.state = state;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id; use the typed setters.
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
   * Views of the included actionIcon layout.
   */
  public static final class ActionIconViews {
    @NonNull public final View root;
    @NonNull public final Toolbar toolbar;

    ActionIconViews(@NonNull View root) {
      this.root = root;
      // The search starts at the nested layout's root, so a view tagged toolbar elsewhere in the
      // screen would not be picked.
      toolbar = root.findViewWithTag("toolbar");
    }
  }
}
