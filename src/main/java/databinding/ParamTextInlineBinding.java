/*
 * Creates four views in a vertical LinearLayout, each tagged with its field's name, and hands the
 * root to a constructor that finds them again with findViewWithTag. The view tagged as the
 * container is an empty sibling of the edit text and the two texts, not their parent, so it holds
 * none of them. The binding holds no variables: setVariable accepts no id and executeBindings
 * writes nothing, so the screen sets text and listeners on the public fields itself.
 */
package databinding;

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

/**
 * Binding of the ParamTextInline layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class ParamTextInlineBinding extends ViewDataBinding {

  @NonNull public final View paramTextInlineContainer;
  @NonNull public final EditText valueEditText;
  @NonNull public final TextView placeholderTextView;
  @NonNull public final TextView helperTextView;

  /**
   * findViewWithTag searches the root and its descendants and returns null when no view carries
   * the tag, so a root from another source must include every tag used here.
   */
  public ParamTextInlineBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    paramTextInlineContainer = root.findViewWithTag("paramTextInlineContainer");
    valueEditText = root.findViewWithTag("valueEditText");
    placeholderTextView = root.findViewWithTag("placeholderTextView");
    helperTextView = root.findViewWithTag("helperTextView");
  }

  @NonNull
  public static ParamTextInlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static ParamTextInlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    View paramTextInlineContainerView = new View(context);
    paramTextInlineContainerView.setTag("paramTextInlineContainer");
    root.addView(paramTextInlineContainerView);
    EditText valueEditTextView = new EditText(context);
    valueEditTextView.setTag("valueEditText");
    root.addView(valueEditTextView);
    TextView placeholderTextViewView = new TextView(context);
    placeholderTextViewView.setTag("placeholderTextView");
    root.addView(placeholderTextViewView);
    TextView helperTextViewView = new TextView(context);
    helperTextViewView.setTag("helperTextView");
    root.addView(helperTextViewView);
    // The parent is used only for attaching, so a detached root gets no layout params from it
    // until the caller adds it.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ParamTextInlineBinding(DataBindingUtil.getDefaultComponent(), root);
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
