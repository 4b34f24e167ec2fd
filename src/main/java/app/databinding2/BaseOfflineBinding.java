/*
 * Builds in code a vertical LinearLayout holding a tagged cell view, icon, title, editable value
 * and anchor view, and wraps it in a binding. The constructor finds each of the five views again
 * by the tag that inflate gave it, so inflate and the constructor must use the same strings. The
 * binding declares no variables, and its data-binding overrides report nothing pending and bind
 * nothing, so every view is filled by the code that holds the binding.
 */
package app.databinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the BaseOffline layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class BaseOfflineBinding extends ViewDataBinding {

  /**
   * Each of the five views is resolved by tag in the constructor; findViewWithTag yields null for
   * a missing tag, which would break the non-null annotations.
   */
  @NonNull public final View cellView;
  @NonNull public final ImageView iconView;
  @NonNull public final TextView titleView;
  /**
   * An EditText, so the value can be edited by the user; its text is read and written directly
   * through this field.
   */
  @NonNull public final EditText valueView;
  @NonNull public final View anchorView;

  public BaseOfflineBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    cellView = root.findViewWithTag("cellView");
    iconView = root.findViewWithTag("iconView");
    titleView = root.findViewWithTag("titleView");
    valueView = root.findViewWithTag("valueView");
    anchorView = root.findViewWithTag("anchorView");
  }

  @NonNull
  public static BaseOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static BaseOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Views are created with the inflater's context, and the order of addView below is their
    // top-to-bottom order in the vertical root.
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    View cellViewView = new View(context);
    cellViewView.setTag("cellView");
    root.addView(cellViewView);
    ImageView iconViewView = new ImageView(context);
    iconViewView.setTag("iconView");
    root.addView(iconViewView);
    TextView titleViewView = new TextView(context);
    titleViewView.setTag("titleView");
    root.addView(titleViewView);
    EditText valueViewView = new EditText(context);
    valueViewView.setTag("valueView");
    root.addView(valueViewView);
    View anchorViewView = new View(context);
    anchorViewView.setTag("anchorView");
    root.addView(anchorViewView);
    // The root is attached only when attachToParent is true and a parent is given; otherwise the
    // caller adds it.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new BaseOfflineBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding has no variables, so every id is rejected.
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
    // Always false, since executeBindings is empty and there is never anything to apply.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
