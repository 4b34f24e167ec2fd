/*
 * Creates the environment editing layout in code: an EditText followed by a TextView inside a
 * vertical LinearLayout. The root is handed to the constructor, which recovers both views by their
 * tag strings. The themeColors and model values are only stored and returned. Nothing here
 * observes the LiveData or writes either value into the views, so the owner applies them itself.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;

/**
 * Binding of the BaseEnvironment layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class BaseEnvironmentBinding extends ViewDataBinding {

  /**
   * Filled by tag lookup in the constructor. The strings must match those set in inflate, or the
   * field ends up null.
   */
  @NonNull public final EditText editEnvironment;
  @NonNull public final TextView authorityText;

  @Nullable private LiveData<ThemeColors> themeColors;
  @Nullable private Object model;

  /**
   * Works with any root that contains views tagged editEnvironment and authorityText, not only the
   * one built by inflate.
   */
  public BaseEnvironmentBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    editEnvironment = root.findViewWithTag("editEnvironment");
    authorityText = root.findViewWithTag("authorityText");
  }

  @NonNull
  public static BaseEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static BaseEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    EditText editEnvironmentView = new EditText(context);
    editEnvironmentView.setTag("editEnvironment");
    root.addView(editEnvironmentView);
    TextView authorityTextView = new TextView(context);
    authorityTextView.setTag("authorityText");
    root.addView(authorityTextView);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The same LinearLayout is bound whether or not it was attached, so getRoot returns it, never
    // the parent.
    return new BaseEnvironmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    this.themeColors = themeColors;
  }

  @Nullable
  public Object getModel() {
    return model;
  }

  public void setModel(@Nullable Object model) {
    this.model = model;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are handled, so generic variable setting is always refused.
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
