/*
 * Builds the settings screen as one vertical LinearLayout: an included input view with a toolbar
 * and title, then tappable rows for the temporary banner and the theme, a Compose host, and seven
 * more rows with a caption each. Rows come from row(), which appends to the root as it creates
 * them, so the order of the calls is the screen's order from top to bottom. Each caption comes
 * from label() with a string resource, and the constructor then finds every tagged view again.
 * Item, loading and view model are stored for the screen and read back unchanged.
 */
package databinding;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;
import com.zennetec.mobilesky.R;

/**
 * Binding of the SettingsPreferences layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class SettingsPreferencesBinding extends ViewDataBinding {

  /**
   * The banner row: its first child is the tagged caption badgeSubtext, its second the empty
   * trailingSubtext.
   */
  @NonNull public final View navigationMenuConstraintLayoutTemporaryBanner;
  @NonNull public final TextView badgeSubtext;
  @NonNull public final TextView trailingSubtext;
  /**
   * Sits under the theme row's untagged caption and starts with no text.
   */
  @NonNull public final TextView labelSecondary;
  @NonNull public final ComposeView composeHost;
  @NonNull public final View themeContainer;
  @NonNull public final View notificationsContainer;
  @NonNull public final View headerLayout;
  @NonNull public final View swipeFromEdgeContainer;
  @NonNull public final View analyticsContainer;
  @NonNull public final View officeMapPreferencesContainer;
  @NonNull public final View firstDayOfWeekContainer;
  @NonNull public final View securityContainer;
  /**
   * Views of the included input view, looked up only beneath its own root.
   */
  @NonNull public final InputViewViews inputView;

  @Nullable private LiveData<ThemeColors> item;
  @Nullable private LiveData<Boolean> loading;
  @Nullable private Object viewModel;

  /**
   * Every row and the Compose host must be present under root with these tags; a missing one
   * leaves its field null, and a missing include root makes InputViewViews fail on its first
   * lookup.
   */
  public SettingsPreferencesBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    navigationMenuConstraintLayoutTemporaryBanner = root.findViewWithTag("navigationMenuConstraintLayoutTemporaryBanner");
    badgeSubtext = root.findViewWithTag("badgeSubtext");
    trailingSubtext = root.findViewWithTag("trailingSubtext");
    labelSecondary = root.findViewWithTag("labelSecondary");
    composeHost = root.findViewWithTag("composeHost");
    themeContainer = root.findViewWithTag("themeContainer");
    notificationsContainer = root.findViewWithTag("notificationsContainer");
    headerLayout = root.findViewWithTag("headerLayout");
    swipeFromEdgeContainer = root.findViewWithTag("swipeFromEdgeContainer");
    analyticsContainer = root.findViewWithTag("analyticsContainer");
    officeMapPreferencesContainer = root.findViewWithTag("officeMapPreferencesContainer");
    firstDayOfWeekContainer = root.findViewWithTag("firstDayOfWeekContainer");
    securityContainer = root.findViewWithTag("securityContainer");
    inputView = new InputViewViews(root.findViewWithTag("inputView_include"));
  }

  @NonNull
  public static SettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static SettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // The input view comes first in the root, so it is at the top of the screen; its own
    // orientation is set before its children go in, giving them full width.
    LinearLayout inputViewView = new LinearLayout(context);
    inputViewView.setOrientation(LinearLayout.VERTICAL);
    inputViewView.setTag("inputView_include");
    root.addView(inputViewView);
    Toolbar inputView_toolbar = new Toolbar(context);
    inputView_toolbar.setTag("toolbar");
    inputViewView.addView(inputView_toolbar);
    TextView inputView_title = new TextView(context);
    inputView_title.setTag("title");
    inputViewView.addView(inputView_title);
    LinearLayout navigationMenuConstraintLayoutTemporaryBannerView = row(context, "navigationMenuConstraintLayoutTemporaryBanner", root);
    // The banner's caption is the one label that carries a tag, since the screen reaches it as
    // badgeSubtext.
    TextView badgeSubtextView = label(context, R.string.temporaryBannerSettingsTitle);
    badgeSubtextView.setTag("badgeSubtext");
    navigationMenuConstraintLayoutTemporaryBannerView.addView(badgeSubtextView);
    TextView trailingSubtextView = new TextView(context);
    trailingSubtextView.setTag("trailingSubtext");
    navigationMenuConstraintLayoutTemporaryBannerView.addView(trailingSubtextView);
    LinearLayout themeContainerView = row(context, "themeContainer", root);
    themeContainerView.addView(label(context, R.string.themeSettingsTitle));
    TextView labelSecondaryView = new TextView(context);
    labelSecondaryView.setTag("labelSecondary");
    themeContainerView.addView(labelSecondaryView);
    // The Compose host goes straight into the root between the theme row and the notifications
    // row, without the padding or minimum height that row() applies.
    ComposeView composeHostView = new ComposeView(context);
    composeHostView.setTag("composeHost");
    root.addView(composeHostView);
    // These rows' captions carry no tag, so they are reachable only through the row field's
    // children.
    row(context, "notificationsContainer", root).addView(label(context, R.string.notificationprefsscreenmaintitle_val));
    row(context, "headerLayout", root).addView(label(context, R.string.settings_language));
    row(context, "swipeFromEdgeContainer", root).addView(label(context, R.string.swipeFromEdgeTitle));
    row(context, "analyticsContainer", root).addView(label(context, R.string.settings_analytics));
    row(context, "officeMapPreferencesContainer", root).addView(label(context, R.string.general_maps));
    row(context, "firstDayOfWeekContainer", root).addView(label(context, R.string.settings_first_day_of_week));
    row(context, "securityContainer", root).addView(label(context, R.string.settings_security));
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new SettingsPreferencesBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  /** A row a user taps: its label (and any value under it) with room to touch, added to the root. */
  private static LinearLayout row(Context context, String tag, LinearLayout root) {
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.VERTICAL);
    row.setTag(tag);
    row.setGravity(Gravity.CENTER_VERTICAL);
    // Padding and minimum height are 16dp and 56dp scaled by density, cut to whole pixels by the
    // int cast: at density 1.33125, 21.3 becomes 21 and 74.55 becomes 74.
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    row.setMinimumHeight((int) (56 * context.getResources().getDisplayMetrics().density));
    row.setPadding(padding, 0, padding, 0);
    // The row is added to the root before the caller fills it, so a row is placed where row() was
    // called, whatever is added to it later.
    root.addView(row);
    return row;
  }

  /**
   * Text size is in sp, so the caption scales with the user's font size setting as well as
   * density.
   */
  private static TextView label(Context context, int text) {
    TextView label = new TextView(context);
    label.setText(text);
    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    return label;
  }

  @Nullable
  public LiveData<ThemeColors> getItem() {
    return item;
  }

  public void setItem(@Nullable LiveData<ThemeColors> item) {
    this.item = item;
  }

  @Nullable
  public LiveData<Boolean> getLoading() {
    return loading;
  }

  public void setLoading(@Nullable LiveData<Boolean> loading) {
    this.loading = loading;
  }

  @Nullable
  public Object getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Returns false for every id; item, loading and view model are set only through the typed
   * setters.
   */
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
   * Views of the included inputView layout.
   */
  public static final class InputViewViews {
    @NonNull public final View root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView title;

    /**
     * Package-private, so code outside this package cannot build it; root must be the include
     * view, not the screen root.
     */
    InputViewViews(@NonNull View root) {
      this.root = root;
      toolbar = root.findViewWithTag("toolbar");
      title = root.findViewWithTag("title");
    }
  }
}
