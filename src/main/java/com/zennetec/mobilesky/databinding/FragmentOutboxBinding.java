/*
 * Builds the outbox screen's view tree in code, a vertical list followed by a toolbar block, and
 * then looks up each member by the tag it was given. The two inflate overloads differ only in
 * whether the tree is attached to a parent. The binding watches nothing: setVariable accepts no
 * variable, the setters store without redrawing, and executeBindings has no work.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the FragmentOutbox layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentOutboxBinding extends ViewDataBinding {

  @NonNull public final RecyclerView list;
  @NonNull public final ToolbarViews toolbar;

  @Nullable private Object bannerState;
  @Nullable private Object messages;

  public FragmentOutboxBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    list = root.findViewWithTag("list");
    // The toolbar's views are searched for inside their own block, not from the screen's root.
    toolbar = new ToolbarViews(root.findViewWithTag("toolbar_include"));
  }

  @NonNull
  public static FragmentOutboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentOutboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    // The tags set below must match the ones the constructor and ToolbarViews search for; a view
    // left untagged would leave its field null.
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    RecyclerView listView = new RecyclerView(context);
    listView.setTag("list");
    root.addView(listView);
    LinearLayout toolbarView = new LinearLayout(context);
    toolbarView.setOrientation(LinearLayout.VERTICAL);
    toolbarView.setTag("toolbar_include");
    root.addView(toolbarView);
    Toolbar toolbar_toolbarView = new Toolbar(context);
    toolbar_toolbarView.setTag("toolbarView");
    toolbarView.addView(toolbar_toolbarView);
    TextView toolbar_bannerView = new TextView(context);
    toolbar_bannerView.setTag("bannerView");
    toolbarView.addView(toolbar_bannerView);
    // The binding is built on the created root whether or not it is attached, so it does not
    // depend on the order of the parent's children.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentOutboxBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getBannerState() {
    return bannerState;
  }

  public void setBannerState(@Nullable Object bannerState) {
    this.bannerState = bannerState;
  }

  @Nullable
  public Object getMessages() {
    return messages;
  }

  public void setMessages(@Nullable Object messages) {
    this.messages = messages;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused, so generic callers cannot set the variables; only the typed setters
    // can.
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
    // Always false, so a caller waiting for pending bindings never waits on this one.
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
    @NonNull public final Toolbar toolbarView;
    @NonNull public final TextView bannerView;

    ToolbarViews(@NonNull View root) {
      this.root = root;
      toolbarView = root.findViewWithTag("toolbarView");
      bannerView = root.findViewWithTag("bannerView");
    }
  }
}
