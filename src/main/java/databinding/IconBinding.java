/*
 * Builds a vertical LinearLayout holding a TextView tagged "label" over an ImageView tagged
 * "icon", then wraps that root in a binding whose constructor finds both views again by those
 * tags. The tag strings in inflate and in the constructor must stay identical, or the matching
 * field ends up null. The live item is only stored and returned; nothing in this binding observes
 * it or writes it into the views.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;

/**
 * Binding of the Icon layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class IconBinding extends ViewDataBinding {

  @NonNull public final TextView label;
  @NonNull public final ImageView icon;

  @Nullable private LiveData<ThemeColors> liveItem;

  /**
   * Also usable with a root built elsewhere, as long as it holds a view tagged with each name; the
   * 0 passed up means the binding tracks no observable fields.
   */
  public IconBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    label = root.findViewWithTag("label");
    icon = root.findViewWithTag("icon");
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    // Orientation is set before any child is added, so each child gets the vertical default of
    // full width and wrapped height.
    root.setOrientation(LinearLayout.VERTICAL);
    TextView labelView = new TextView(context);
    labelView.setTag("label");
    root.addView(labelView);
    ImageView iconView = new ImageView(context);
    iconView.setTag("icon");
    root.addView(iconView);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new IconBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getLiveItem() {
    return liveItem;
  }

  public void setLiveItem(@Nullable LiveData<ThemeColors> liveItem) {
    this.liveItem = liveItem;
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
