package app.databinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding2.ChoiceItemBinding;

/**
 * Binding of the LanguageLayout layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class LanguageLayoutBinding extends ViewDataBinding {

  public final ChoiceItemBinding currentLanguage;
  public LanguageLayoutBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // An included binding is the one attached to that view when its layout was inflated.
    currentLanguage = DataBindingUtil.getBinding(root.findViewWithTag("currentLanguage"));
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    FrameLayout currentLanguageView = new FrameLayout(context);
    currentLanguageView.setTag("currentLanguage");
    root.addView(currentLanguageView);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new LanguageLayoutBinding(DataBindingUtil.getDefaultComponent(), root);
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
