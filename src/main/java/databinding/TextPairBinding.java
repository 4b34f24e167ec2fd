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
 * Binding of the TextPair layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class TextPairBinding extends ViewDataBinding {

  @NonNull public final TextView firstTextView;

  @Nullable private String label;
  @Nullable private String secondText;
  @Nullable private Object firstText;
  @Nullable private Object statusLiveData;

  public TextPairBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    firstTextView = root.findViewWithTag("firstTextView");
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView firstTextViewView = new TextView(context);
    firstTextViewView.setTag("firstTextView");
    root.addView(firstTextViewView);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new TextPairBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  public void setLabel(@Nullable String label) {
    this.label = label;
  }

  @Nullable
  public String getSecondText() {
    return secondText;
  }

  public void setSecondText(@Nullable String secondText) {
    this.secondText = secondText;
  }

  @Nullable
  public Object getFirstText() {
    return firstText;
  }

  public void setFirstText(@Nullable Object firstText) {
    this.firstText = firstText;
  }

  @Nullable
  public Object getStatusLiveData() {
    return statusLiveData;
  }

  public void setStatusLiveData(@Nullable Object statusLiveData) {
    this.statusLiveData = statusLiveData;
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
