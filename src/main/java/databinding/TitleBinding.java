package databinding;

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
 * Binding of the Title layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class TitleBinding extends ViewDataBinding {

  @NonNull public final TextView titleView;
  @NonNull public final TextView subtitleView;

  @Nullable private Object headerModel;
  @Nullable private Object state;

  public TitleBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    titleView = root.findViewWithTag("titleView");
    subtitleView = root.findViewWithTag("subtitleView");
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView titleViewView = new TextView(context);
    titleViewView.setTag("titleView");
    root.addView(titleViewView);
    TextView subtitleViewView = new TextView(context);
    subtitleViewView.setTag("subtitleView");
    root.addView(subtitleViewView);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new TitleBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getHeaderModel() {
    return headerModel;
  }

  public void setHeaderModel(@Nullable Object headerModel) {
    this.headerModel = headerModel;
  }

  @Nullable
  public Object getState() {
    return state;
  }

  public void setState(@Nullable Object state) {
    this.state = state;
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
