/*
 * Creates a vertical LinearLayout with a single TextView tagged "label" and binds it, with the
 * constructor finding the label again by that tag. The inflate overloads build the tree and attach
 * it only when asked and given a parent. statusData is held in a plain field that the screen reads
 * and writes through its accessors. All data-binding hooks are no-ops, so nothing is bound or
 * refreshed automatically.
 */
package app.databinding;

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

/**
 * Binding of the DrareVelItem layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class DrareVelItemBinding extends ViewDataBinding {

  /**
   * Resolved by the tag "label" that inflate sets; the two strings must stay equal or this field
   * is null.
   */
  @NonNull public final TextView label;

  @Nullable private Object statusData;

  public DrareVelItemBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    label = root.findViewWithTag("label");
  }

  @NonNull
  public static DrareVelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same tree as the three-argument form, left unattached because there is no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static DrareVelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView labelView = new TextView(context);
    labelView.setTag("label");
    root.addView(labelView);
    // The root is added to the parent only when attachToParent is true and parent is non-null.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new DrareVelItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getStatusData() {
    return statusData;
  }

  public void setStatusData(@Nullable Object statusData) {
    this.statusData = statusData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, so statusData is reachable only through setStatusData and getStatusData.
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
