/*
 * Binds the map settings screen's views, including a nested toolbar block, by looking each one up
 * by string tag. The static inflate builds a matching vertical tree in code and passes it to the
 * constructor: the toolbar first, then the cache size text, two labeled switches, the clear-cache
 * text and a helper text. Both LiveData holders are only stored and returned. The binding
 * overrides do nothing, so setting them changes no view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;

/**
 * Binding of the MapsSettings layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class MapsSettingsBinding extends ViewDataBinding {

  @NonNull public final TextView cacheSizeText;
  @NonNull public final SwitchCompat mapPatternsSwitch;
  @NonNull public final SwitchCompat zoomSwitch;
  @NonNull public final TextView clearCacheTextView;
  @NonNull public final TextView helperTextView;
  @NonNull public final ToolbarLayoutViews toolbarLayout;

  @Nullable private LiveData<ThemeColors> themeColors;
  /**
   * Like themeColors, this holder is read back through its getter; no view in this binding reads
   * it.
   */
  @Nullable private LiveData<Boolean> isDark;

  public MapsSettingsBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    cacheSizeText = root.findViewWithTag("cacheSizeText");
    mapPatternsSwitch = root.findViewWithTag("mapPatternsSwitch");
    zoomSwitch = root.findViewWithTag("zoomSwitch");
    clearCacheTextView = root.findViewWithTag("clearCacheTextView");
    helperTextView = root.findViewWithTag("helperTextView");
    // The toolbar holder looks up its views under the include root only. A root without
    // "toolbarLayout_include" passes null in, and the holder's first lookup throws
    // NullPointerException.
    toolbarLayout = new ToolbarLayoutViews(root.findViewWithTag("toolbarLayout_include"));
  }

  @NonNull
  public static MapsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static MapsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // The include root is added before the other views, so it sits at the top of the vertical
    // column.
    LinearLayout toolbarLayoutView = new LinearLayout(context);
    toolbarLayoutView.setOrientation(LinearLayout.VERTICAL);
    toolbarLayoutView.setTag("toolbarLayout_include");
    root.addView(toolbarLayoutView);
    Toolbar toolbarLayout_toolbar = new Toolbar(context);
    toolbarLayout_toolbar.setTag("toolbar");
    toolbarLayoutView.addView(toolbarLayout_toolbar);
    TextView toolbarLayout_toolbarTitle = new TextView(context);
    toolbarLayout_toolbarTitle.setTag("toolbarTitle");
    // The title is a child of the Toolbar, not of the include root; the holder still finds it
    // because the tag search descends through every level.
    toolbarLayout_toolbar.addView(toolbarLayout_toolbarTitle);
    TextView cacheSizeTextView = new TextView(context);
    cacheSizeTextView.setTag("cacheSizeText");
    root.addView(cacheSizeTextView);
    SwitchCompat mapPatternsSwitchView = new SwitchCompat(context);
    mapPatternsSwitchView.setTag("mapPatternsSwitch");
    // The switch and clear-cache labels are set from string resources here. A tree built elsewhere
    // must set its own labels, since the binding never writes them.
    mapPatternsSwitchView.setText(com.zennetec.mobilesky.R.string.sn_indoor_map_map_patterns_toggle_label);
    root.addView(mapPatternsSwitchView);
    SwitchCompat zoomSwitchView = new SwitchCompat(context);
    zoomSwitchView.setTag("zoomSwitch");
    zoomSwitchView.setText(com.zennetec.mobilesky.R.string.maps_settings_zoom_buttons);
    root.addView(zoomSwitchView);
    TextView clearCacheTextViewView = new TextView(context);
    clearCacheTextViewView.setTag("clearCacheTextView");
    clearCacheTextViewView.setText(com.zennetec.mobilesky.R.string.msky_clear_cache);
    root.addView(clearCacheTextViewView);
    TextView helperTextViewView = new TextView(context);
    helperTextViewView.setTag("helperTextView");
    root.addView(helperTextViewView);
    // A parent given with attachToParent false is neither attached to nor used for layout
    // parameters.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new MapsSettingsBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    this.themeColors = themeColors;
  }

  @Nullable
  public LiveData<Boolean> getIsDark() {
    return isDark;
  }

  public void setIsDark(@Nullable LiveData<Boolean> isDark) {
    this.isDark = isDark;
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

  /**
   * Always false, since no variable change marks anything dirty.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /**
   * Views of the included toolbarLayout layout.
   */
  public static final class ToolbarLayoutViews {
    @NonNull public final View root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView toolbarTitle;

    /**
     * Unlike the outer fields, both lookups start at the include root, so equal tags elsewhere in
     * the screen don't clash.
     */
    ToolbarLayoutViews(@NonNull View root) {
      this.root = root;
      toolbar = root.findViewWithTag("toolbar");
      toolbarTitle = root.findViewWithTag("toolbarTitle");
    }
  }
}
