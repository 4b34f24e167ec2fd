/*
 * Binds the language preferences screen to a view tree by looking up each view through its string
 * tag, including the views of a nested toolbar block. The static inflate builds a matching tree in
 * code, and a root from any source works as long as it carries the same tags and view types. The
 * theme colors holder is stored and returned as is. Every binding override is inert, so setting it
 * neither schedules nor runs a rebind.
 */
package app.databinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zennetec.nowviews.ThemedToolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;

/**
 * Binding of the FragmentLanguagePreferences layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentLanguagePreferencesBinding extends ViewDataBinding {

  @NonNull public final View language;
  @NonNull public final View instanceLanguage;
  @NonNull public final TextView languageValue;
  @NonNull public final TextView instanceLanguageValue;
  @NonNull public final TextView changeLabel;
  @NonNull public final IncludedToolbarViews includedToolbar;

  @Nullable private LiveData<ThemeColors> themeColors;

  public FragmentLanguagePreferencesBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // The lookup is generic, so the result is cast to each field's type on assignment. A tagged
    // view of the wrong type throws ClassCastException here, and a missing tag leaves the field
    // null.
    language = root.findViewWithTag("language");
    instanceLanguage = root.findViewWithTag("instanceLanguage");
    languageValue = root.findViewWithTag("languageValue");
    instanceLanguageValue = root.findViewWithTag("instanceLanguageValue");
    changeLabel = root.findViewWithTag("changeLabel");
    // The nested holder searches only within the include root, so its "titleView" and "toolbar"
    // tags cannot match views elsewhere in the screen. If that root is missing, the holder's
    // constructor gets null and throws a NullPointerException on its first lookup.
    includedToolbar = new IncludedToolbarViews(root.findViewWithTag("includedToolbar_include"));
  }

  @NonNull
  public static FragmentLanguagePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentLanguagePreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    // Children are added in a vertical column in the order below; the lookups depend only on tags,
    // not on this order.
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    View languageView = new View(context);
    languageView.setTag("language");
    root.addView(languageView);
    View instanceLanguageView = new View(context);
    instanceLanguageView.setTag("instanceLanguage");
    root.addView(instanceLanguageView);
    TextView languageValueView = new TextView(context);
    languageValueView.setTag("languageValue");
    root.addView(languageValueView);
    TextView instanceLanguageValueView = new TextView(context);
    instanceLanguageValueView.setTag("instanceLanguageValue");
    root.addView(instanceLanguageValueView);
    TextView changeLabelView = new TextView(context);
    changeLabelView.setTag("changeLabel");
    root.addView(changeLabelView);
    LinearLayout includedToolbarView = new LinearLayout(context);
    includedToolbarView.setOrientation(LinearLayout.VERTICAL);
    includedToolbarView.setTag("includedToolbar_include");
    root.addView(includedToolbarView);
    TextView includedToolbar_titleView = new TextView(context);
    includedToolbar_titleView.setTag("titleView");
    includedToolbarView.addView(includedToolbar_titleView);
    // Built with a null attribute set, so it takes no XML attributes.
    ThemedToolbar includedToolbar_toolbar = new ThemedToolbar(context, null);
    includedToolbar_toolbar.setTag("toolbar");
    includedToolbarView.addView(includedToolbar_toolbar);
    // With the one-argument inflate, parent is null and the tree is returned detached. When
    // attached, the parent supplies default layout parameters because none are set here.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentLanguagePreferencesBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    this.themeColors = themeColors;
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
   * Views of the included includedToolbar layout.
   */
  public static final class IncludedToolbarViews {
    @NonNull public final View root;
    @NonNull public final TextView titleView;
    @NonNull public final ThemedToolbar toolbar;

    /**
     * Package-private, so only this binding creates the holder from its include root.
     */
    IncludedToolbarViews(@NonNull View root) {
      this.root = root;
      titleView = root.findViewWithTag("titleView");
      toolbar = root.findViewWithTag("toolbar");
    }
  }
}
