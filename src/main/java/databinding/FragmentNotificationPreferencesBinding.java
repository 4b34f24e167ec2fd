/*
 * Builds its tree in code: a RecyclerView, a plain View tagged progressBar, a TextView for
 * messages and a nested vertical LinearLayout that stands for an included toolbar layout, holding
 * a title TextView and a Toolbar. The constructor finds the top-level views by tag and hands the
 * nested layout to ToolbarViews, which finds its own two views inside it. The stateData variable
 * is only stored, and all binding hooks do nothing.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.state.ThemeColors;

/**
 * Binding of the FragmentNotificationPreferences layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentNotificationPreferencesBinding extends ViewDataBinding {

  @NonNull public final RecyclerView listView;
  @NonNull public final View progressBar;
  @NonNull public final TextView messageView;
  @NonNull public final ToolbarViews toolbar;

  @Nullable private LiveData<ThemeColors> stateData;

  public FragmentNotificationPreferencesBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    listView = root.findViewWithTag("listView");
    progressBar = root.findViewWithTag("progressBar");
    messageView = root.findViewWithTag("messageView");
    // The lookup of the toolbar's views starts from the tagged nested layout, so its inner tags
    // need to be unique only inside that layout.
    toolbar = new ToolbarViews(root.findViewWithTag("toolbar_include"));
  }

  @NonNull
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // The RecyclerView has no layout manager or adapter yet; the screen must set both before it
    // shows any items.
    RecyclerView listViewView = new RecyclerView(context);
    listViewView.setTag("listView");
    root.addView(listViewView);
    View progressBarView = new View(context);
    progressBarView.setTag("progressBar");
    root.addView(progressBarView);
    TextView messageViewView = new TextView(context);
    messageViewView.setTag("messageView");
    root.addView(messageViewView);
    LinearLayout toolbarView = new LinearLayout(context);
    toolbarView.setOrientation(LinearLayout.VERTICAL);
    toolbarView.setTag("toolbar_include");
    root.addView(toolbarView);
    // The tags title and toolbar must match what ToolbarViews looks up, and this order puts the
    // title above the Toolbar.
    TextView toolbar_title = new TextView(context);
    toolbar_title.setTag("title");
    toolbarView.addView(toolbar_title);
    Toolbar toolbar_toolbar = new Toolbar(context);
    toolbar_toolbar.setTag("toolbar");
    toolbarView.addView(toolbar_toolbar);
    // Attached only when a parent is given and attaching is asked for; otherwise the caller adds
    // the root.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentNotificationPreferencesBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getStateData() {
    return stateData;
  }

  public void setStateData(@Nullable LiveData<ThemeColors> stateData) {
    this.stateData = stateData;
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

  /**
   * Views of the included toolbar layout.
   */
  public static final class ToolbarViews {
    @NonNull public final View root;
    @NonNull public final TextView title;
    @NonNull public final Toolbar toolbar;

    /**
     * Package-private, so only code in this package builds it; the root passed in must carry the
     * title and toolbar tags.
     */
    ToolbarViews(@NonNull View root) {
      this.root = root;
      title = root.findViewWithTag("title");
      toolbar = root.findViewWithTag("toolbar");
    }
  }
}
