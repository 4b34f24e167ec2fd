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
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;

/**
 * Binding of the Switch layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class SwitchBinding extends ViewDataBinding {

  @Nullable private ThemeColors themeColors;
  @Nullable private LiveData<Boolean> enabledLive;

  public SwitchBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new SwitchBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable ThemeColors themeColors) {
    this.themeColors = themeColors;
  }

  @Nullable
  public LiveData<Boolean> getEnabledLive() {
    return enabledLive;
  }

  public void setEnabledLive(@Nullable LiveData<Boolean> enabledLive) {
    this.enabledLive = enabledLive;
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
