/*
 * Builds a single header row in code: a vertical LinearLayout holding a primary and a secondary
 * TextView, each tagged with its field name and found again by tag in the constructor. The row's
 * padding and minimum height are scaled by display density when it is inflated. The viewState
 * variable is only stored, and all binding hooks do nothing.
 */
package databinding;

import android.content.Context;
import android.view.Gravity;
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
 * Binding of the HeaderItem layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class HeaderItemBinding extends ViewDataBinding {

  @NonNull public final TextView primaryText;
  @NonNull public final TextView secondaryText;

  @Nullable private Object viewState;

  public HeaderItemBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    primaryText = root.findViewWithTag("primaryText");
    secondaryText = root.findViewWithTag("secondaryText");
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // A row as wide as its list and a finger's height, its texts in the middle.
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    root.setGravity(Gravity.CENTER_VERTICAL);
    // Sizes are dp scaled to pixels and truncated by the cast: at density 2.0 the padding is 32 px
    // and the minimum height is 112 px; at 1.5 they are 24 px and 84 px.
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    root.setMinimumHeight((int) (56 * context.getResources().getDisplayMetrics().density));
    // The padding is horizontal only; the vertical space comes from the minimum height and the
    // centring gravity.
    root.setPadding(padding, 0, padding, 0);
    // The primary text is added first, so it sits above the secondary text.
    TextView primaryTextView = new TextView(context);
    primaryTextView.setTag("primaryText");
    root.addView(primaryTextView);
    TextView secondaryTextView = new TextView(context);
    secondaryTextView.setTag("secondaryText");
    root.addView(secondaryTextView);
    // Attached only when a parent is given and attaching is asked for; otherwise the caller adds
    // the root.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new HeaderItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getViewState() {
    return viewState;
  }

  public void setViewState(@Nullable Object viewState) {
    this.viewState = viewState;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The view state goes in through setViewState; no variable is taken by id.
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
