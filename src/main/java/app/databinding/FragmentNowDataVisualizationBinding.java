/*
 * Builds in code a vertical LinearLayout with the data-visualization screen's tagged views, plus
 * three nested vertical containers for the included list, button and toolbar layouts, and wraps it
 * in a binding. The constructor finds each top-level view by tag from the root and hands each
 * include container to a small holder class that looks up that include's own children by tag.
 * Because each holder searches only its own container, a tag such as "title" used in two includes
 * resolves to the right view. viewState and stateData are plain fields, and the data-binding
 * overrides do no work, so setting them changes no view.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import androidx.compose.ui.platform.ComposeView;
import app.state.ThemeColors;
import com.google.android.material.chip.ChipGroup;
import com.zennetec.nowviews.ProgressView;

/**
 * Binding of the FragmentNowDataVisualization layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentNowDataVisualizationBinding extends ViewDataBinding {

  /**
   * Every view field is found by tag in the constructor, and inflate gives each view its matching
   * tag; changing a tag in one place only leaves the field null.
   */
  @NonNull public final View divider;
  @NonNull public final CustomSwipeToRefresh refreshLayout;
  @NonNull public final View chartTools;
  @NonNull public final View errorContainer;
  @NonNull public final ProgressView progressCircular;
  @NonNull public final TextView errorTextView;
  /**
   * Holders for the include containers; their children are reached as listInclude.title,
   * buttonInclude.emptyState and so on, not as fields of this class.
   */
  @NonNull public final ListIncludeViews listInclude;
  @NonNull public final ButtonIncludeViews buttonInclude;
  @NonNull public final ToolbarIncludeViews toolbarInclude;

  @Nullable private Object viewState;
  /**
   * Only stored: no lifecycle owner or observer is attached here, so updates of this LiveData
   * reach no view unless the screen observes it itself.
   */
  @Nullable private LiveData<ThemeColors> stateData;

  public FragmentNowDataVisualizationBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    divider = root.findViewWithTag("divider");
    refreshLayout = root.findViewWithTag("refreshLayout");
    chartTools = root.findViewWithTag("chartTools");
    errorContainer = root.findViewWithTag("errorContainer");
    progressCircular = root.findViewWithTag("progressCircular");
    errorTextView = root.findViewWithTag("errorTextView");
    // Each include container is found by its "_include" tag and passed to its holder, which does
    // the inner lookups relative to that container.
    listInclude = new ListIncludeViews(root.findViewWithTag("listInclude_include"));
    buttonInclude = new ButtonIncludeViews(root.findViewWithTag("buttonInclude_include"));
    toolbarInclude = new ToolbarIncludeViews(root.findViewWithTag("toolbarInclude_include"));
  }

  @NonNull
  public static FragmentNowDataVisualizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the same tree without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentNowDataVisualizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    View dividerView = new View(context);
    dividerView.setTag("divider");
    root.addView(dividerView);
    // Built with a null attribute set, so the refresh layout starts with only the defaults its
    // constructors apply.
    CustomSwipeToRefresh refreshLayoutView = new CustomSwipeToRefresh(context, null);
    refreshLayoutView.setTag("refreshLayout");
    root.addView(refreshLayoutView);
    View chartToolsView = new View(context);
    chartToolsView.setTag("chartTools");
    root.addView(chartToolsView);
    View errorContainerView = new View(context);
    errorContainerView.setTag("errorContainer");
    root.addView(errorContainerView);
    ProgressView progressCircularView = new ProgressView(context);
    progressCircularView.setTag("progressCircular");
    root.addView(progressCircularView);
    TextView errorTextViewView = new TextView(context);
    errorTextViewView.setTag("errorTextView");
    root.addView(errorTextViewView);
    // Each include container is added to root and then filled; the addView order also sets the
    // top-to-bottom order inside the vertical layouts.
    LinearLayout listIncludeView = new LinearLayout(context);
    listIncludeView.setOrientation(LinearLayout.VERTICAL);
    listIncludeView.setTag("listInclude_include");
    root.addView(listIncludeView);
    TextView listInclude_title = new TextView(context);
    // Same "title" tag as the buttonInclude title; the two do not clash because each holder looks
    // only under its own container.
    listInclude_title.setTag("title");
    listIncludeView.addView(listInclude_title);
    Toolbar listInclude_toolbar = new Toolbar(context);
    listInclude_toolbar.setTag("toolbar");
    listIncludeView.addView(listInclude_toolbar);
    LinearLayout buttonIncludeView = new LinearLayout(context);
    buttonIncludeView.setOrientation(LinearLayout.VERTICAL);
    buttonIncludeView.setTag("buttonInclude_include");
    root.addView(buttonIncludeView);
    RecyclerView buttonInclude_chartValuesRecyclerView = new RecyclerView(context);
    buttonInclude_chartValuesRecyclerView.setTag("chartValuesRecyclerView");
    buttonIncludeView.addView(buttonInclude_chartValuesRecyclerView);
    TextView buttonInclude_description = new TextView(context);
    buttonInclude_description.setTag("description");
    buttonIncludeView.addView(buttonInclude_description);
    ComposeView buttonInclude_emptyState = new ComposeView(context);
    buttonInclude_emptyState.setTag("emptyState");
    buttonIncludeView.addView(buttonInclude_emptyState);
    View buttonInclude_headerLayout = new View(context);
    buttonInclude_headerLayout.setTag("headerLayout");
    buttonIncludeView.addView(buttonInclude_headerLayout);
    TextView buttonInclude_title = new TextView(context);
    buttonInclude_title.setTag("title");
    buttonIncludeView.addView(buttonInclude_title);
    LinearLayout toolbarIncludeView = new LinearLayout(context);
    toolbarIncludeView.setOrientation(LinearLayout.VERTICAL);
    toolbarIncludeView.setTag("toolbarInclude_include");
    root.addView(toolbarIncludeView);
    ChipGroup toolbarInclude_filtersChipGroup = new ChipGroup(context);
    toolbarInclude_filtersChipGroup.setTag("filtersChipGroup");
    toolbarIncludeView.addView(toolbarInclude_filtersChipGroup);
    HorizontalScrollView toolbarInclude_filtersScrollview = new HorizontalScrollView(context);
    toolbarInclude_filtersScrollview.setTag("filtersScrollview");
    toolbarIncludeView.addView(toolbarInclude_filtersScrollview);
    // Attaching needs both attachToParent and a non-null parent; otherwise the caller must add the
    // root.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentNowDataVisualizationBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getViewState() {
    return viewState;
  }

  public void setViewState(@Nullable Object viewState) {
    this.viewState = viewState;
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
    // Returns false for every id, so viewState and stateData can only be set through their
    // setters.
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
    // No pending work is ever reported, since executeBindings below binds nothing.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /**
   * Views of the included listInclude layout.
   */
  public static final class ListIncludeViews {
    @NonNull public final View root;
    @NonNull public final TextView title;
    @NonNull public final Toolbar toolbar;

    /**
     * Package-private, so only this binding builds the holder; title and toolbar are searched
     * beneath the given container only.
     */
    ListIncludeViews(@NonNull View root) {
      this.root = root;
      title = root.findViewWithTag("title");
      toolbar = root.findViewWithTag("toolbar");
    }
  }

  /**
   * Views of the included buttonInclude layout.
   */
  public static final class ButtonIncludeViews {
    @NonNull public final View root;
    @NonNull public final RecyclerView chartValuesRecyclerView;
    @NonNull public final TextView description;
    @NonNull public final ComposeView emptyState;
    @NonNull public final View headerLayout;
    @NonNull public final TextView title;

    /**
     * Looks up the five button-include views under their container; its "title" is distinct from
     * the list include's title.
     */
    ButtonIncludeViews(@NonNull View root) {
      this.root = root;
      chartValuesRecyclerView = root.findViewWithTag("chartValuesRecyclerView");
      description = root.findViewWithTag("description");
      emptyState = root.findViewWithTag("emptyState");
      headerLayout = root.findViewWithTag("headerLayout");
      title = root.findViewWithTag("title");
    }
  }

  /**
   * Views of the included toolbarInclude layout.
   */
  public static final class ToolbarIncludeViews {
    @NonNull public final View root;
    @NonNull public final ChipGroup filtersChipGroup;
    @NonNull public final HorizontalScrollView filtersScrollview;

    /**
     * Finds the filter chip group and its horizontal scroll view under the toolbar include
     * container.
     */
    ToolbarIncludeViews(@NonNull View root) {
      this.root = root;
      filtersChipGroup = root.findViewWithTag("filtersChipGroup");
      filtersScrollview = root.findViewWithTag("filtersScrollview");
    }
  }
}
