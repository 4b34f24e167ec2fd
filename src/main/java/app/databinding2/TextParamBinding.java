/*
 * Builds and binds a small view tree in code instead of inflating a layout: a vertical
 * LinearLayout holding one EditText, which the constructor finds again by its tag. The binding
 * observes nothing and declares no bindable variables, so every data binding hook returns at once.
 */
package app.databinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the TextParam layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class TextParamBinding extends ViewDataBinding {

  @NonNull public final EditText editText;

  @Nullable private Object config;

  public TextParamBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // Looks the view up by the string tag set in inflate, so a root built elsewhere without that
    // tag yields null.
    editText = root.findViewWithTag("editText");
  }

  @NonNull
  public static TextParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static TextParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    EditText editTextView = new EditText(context);
    editTextView.setTag("editText");
    root.addView(editTextView);
    // Attaches only when asked and a parent exists. The parent is otherwise unused, so no layout
    // params come from it.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new TextParamBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getConfig() {
    return config;
  }

  public void setConfig(@Nullable Object config) {
    this.config = config;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so no variable can be set through the generic data binding path.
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
