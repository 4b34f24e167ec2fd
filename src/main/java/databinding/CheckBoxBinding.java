/*
 * Builds its view tree in code rather than from XML: a vertical LinearLayout holding a CheckBox, a
 * row, a container and a plain View, each tagged with its field name. The constructor finds those
 * views again by tag, so inflate and the constructor must agree on every tag string. The item
 * variable keeps a ThemeColors value only as a stored field. Every binding hook does nothing, so
 * no view updates when it changes.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.state.ThemeColors;

/**
 * Binding of the CheckBox layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class CheckBoxBinding extends ViewDataBinding {

  @NonNull public final CheckBox parameterMultiSelectReferenceListCheckbox;
  @NonNull public final LinearLayout selectionRow;
  @NonNull public final FrameLayout sgvContainer;
  @NonNull public final View restrictedAccessControlView;

  @Nullable private ThemeColors item;

  public CheckBoxBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // findViewWithTag searches the root and its descendants and returns null when no view has the
    // tag, so a root built any other way needs these same four tags.
    parameterMultiSelectReferenceListCheckbox = root.findViewWithTag("parameterMultiSelectReferenceListCheckbox");
    selectionRow = root.findViewWithTag("selectionRow");
    sgvContainer = root.findViewWithTag("sgvContainer");
    restrictedAccessControlView = root.findViewWithTag("restrictedAccessControlView");
  }

  @NonNull
  public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    CheckBox parameterMultiSelectReferenceListCheckboxView = new CheckBox(context);
    parameterMultiSelectReferenceListCheckboxView.setTag("parameterMultiSelectReferenceListCheckbox");
    root.addView(parameterMultiSelectReferenceListCheckboxView);
    LinearLayout selectionRowView = new LinearLayout(context);
    selectionRowView.setTag("selectionRow");
    root.addView(selectionRowView);
    FrameLayout sgvContainerView = new FrameLayout(context);
    sgvContainerView.setTag("sgvContainer");
    root.addView(sgvContainerView);
    // A bare View with no content of its own; the children are added in this order, so they stack
    // top to bottom as checkbox, row, container, this view.
    View restrictedAccessControlViewView = new View(context);
    restrictedAccessControlViewView.setTag("restrictedAccessControlView");
    root.addView(restrictedAccessControlViewView);
    // Without attachment, the caller must add getRoot() where it belongs.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new CheckBoxBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public ThemeColors getItem() {
    return item;
  }

  public void setItem(@Nullable ThemeColors item) {
    this.item = item;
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
    // Returning false leaves executePendingBindings with nothing to do.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
