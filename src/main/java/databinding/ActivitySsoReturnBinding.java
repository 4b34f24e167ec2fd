/*
 * Builds an empty vertical LinearLayout in code and wraps it in a binding with no view fields, so
 * the layout shows nothing by itself. The themeColors variable is only stored, and every binding
 * hook does nothing, so setting it changes no view.
 */
package databinding;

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
 * Binding of the ActivitySsoReturn layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class ActivitySsoReturnBinding extends ViewDataBinding {

  @Nullable private Object themeColors;

  public ActivitySsoReturnBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
  }

  @NonNull
  public static ActivitySsoReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static ActivitySsoReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // The root is attached only when a parent is given and attaching is asked for; otherwise the
    // caller must add the binding's root itself.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ActivitySsoReturnBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable Object themeColors) {
    this.themeColors = themeColors;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the data binding runtime that no variable is accepted by id, so
    // callers go through setThemeColors instead.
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
