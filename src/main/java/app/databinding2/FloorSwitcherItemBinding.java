/*
 * Wraps a one-view layout in a data binding whose only view reference is found by its tag. The
 * static inflate builds that tree in code, a vertical LinearLayout holding one tagged View, and
 * hands it to the constructor, which looks the view up again, so the two must agree on the tag
 * string. The viewModel and itemData holders change only through their setters. The binding
 * overrides all do nothing, so setting these holders never touches a view.
 */
package app.databinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the FloorSwitcherItem layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FloorSwitcherItemBinding extends ViewDataBinding {

  @NonNull public final View container;

  @Nullable private Object viewModel;
  @Nullable private Object itemData;

  public FloorSwitcherItemBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // findViewWithTag searches the root and its descendants depth-first and returns null when no
    // view carries the tag. A root built elsewhere without a "container" child therefore leaves
    // this non-null-marked field null.
    container = root.findViewWithTag("container");
  }

  @NonNull
  public static FloorSwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FloorSwitcherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    View containerView = new View(context);
    containerView.setTag("container");
    root.addView(containerView);
    // A parent given with attachToParent false is ignored, and it is not used for layout
    // parameters either.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FloorSwitcherItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.viewModel = viewModel;
  }

  @Nullable
  public Object getItemData() {
    return itemData;
  }

  public void setItemData(@Nullable Object itemData) {
    this.itemData = itemData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
