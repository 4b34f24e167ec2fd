/*
 * Builds its tree in code: a vertical LinearLayout with a Toolbar, an EditText and three plain
 * Views tagged leftButton, rightButton and menuButton, each tagged with its field name. The
 * constructor looks each view up again by that tag, so the tag strings in both places must match.
 * The state LiveData is only held by its setter and getter. Every binding hook does nothing, so
 * setting it neither observes it nor restyles any view.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;

/**
 * Binding of the FragmentGlobalSearch layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentGlobalSearchBinding extends ViewDataBinding {

  @NonNull public final Toolbar toolbar;
  @NonNull public final EditText search;
  @NonNull public final View leftButton;
  @NonNull public final View rightButton;
  @NonNull public final View menuButton;

  @Nullable private LiveData<ThemeColors> state;

  public FragmentGlobalSearchBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // Each lookup searches the whole tree under root, and a tag with no matching view gives null,
    // so a root built elsewhere must carry all five tags.
    toolbar = root.findViewWithTag("toolbar");
    search = root.findViewWithTag("search");
    leftButton = root.findViewWithTag("leftButton");
    rightButton = root.findViewWithTag("rightButton");
    menuButton = root.findViewWithTag("menuButton");
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    Toolbar toolbarView = new Toolbar(context);
    toolbarView.setTag("toolbar");
    root.addView(toolbarView);
    EditText searchView = new EditText(context);
    searchView.setTag("search");
    root.addView(searchView);
    // The three button views are plain Views with no content of their own until the screen sets
    // them up.
    View leftButtonView = new View(context);
    leftButtonView.setTag("leftButton");
    root.addView(leftButtonView);
    View rightButtonView = new View(context);
    rightButtonView.setTag("rightButton");
    root.addView(rightButtonView);
    View menuButtonView = new View(context);
    menuButtonView.setTag("menuButton");
    root.addView(menuButtonView);
    // Attached only when a parent is given and attachToParent is true; otherwise the caller adds
    // the root.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentGlobalSearchBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getState() {
    return state;
  }

  public void setState(@Nullable LiveData<ThemeColors> state) {
    this.state = state;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is accepted by id; the state goes in through setState.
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
