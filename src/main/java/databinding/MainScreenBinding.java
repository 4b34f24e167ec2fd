package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding2.DocumentHeaderBinding;
import app.state.ThemeColors;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2DrawerLayoutBehavior;

/**
 * Binding of the MainScreen layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class MainScreenBinding extends ViewDataBinding {

  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView titleView;
  @NonNull public final TextView subtitleView;
  @NonNull public final RecyclerView rvAgenda;
  @NonNull public final FrameLayout bodyContainer;
  @NonNull public final FrameLayout contentLayout;
  @NonNull public final View overlay;
  @NonNull public final ComposeView composeOverlay;
  @NonNull public final ComposeView composeView;
  @NonNull public final ComposeView composeFooter;
  @NonNull public final com.google.android.material.floatingactionbutton.FloatingActionButton fabQuickActions;
  @NonNull public final ProgressBar progressBar;
  public final DocumentHeaderBinding stickyDateTitle;

  @Nullable private Object viewModel;
  @Nullable private Object themeColors;

  public MainScreenBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    toolbar = root.findViewWithTag("toolbar");
    titleView = root.findViewWithTag("titleView");
    subtitleView = root.findViewWithTag("subtitleView");
    rvAgenda = root.findViewWithTag("rvAgenda");
    bodyContainer = root.findViewWithTag("bodyContainer");
    contentLayout = root.findViewWithTag("contentLayout");
    overlay = root.findViewWithTag("overlay");
    composeOverlay = root.findViewWithTag("composeOverlay");
    composeView = root.findViewWithTag("composeView");
    composeFooter = root.findViewWithTag("composeFooter");
    fabQuickActions = root.findViewWithTag("fabQuickActions");
    progressBar = root.findViewWithTag("progressBar");
    // An included binding is the one attached to that view when its layout was inflated.
    stickyDateTitle = DataBindingUtil.getBinding(root.findViewWithTag("stickyDateTitle"));
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    Toolbar toolbarView = new Toolbar(context);
    toolbarView.setTag("toolbar");
    root.addView(toolbarView);
    TextView titleViewView = new TextView(context);
    titleViewView.setTag("titleView");
    root.addView(titleViewView);
    TextView subtitleViewView = new TextView(context);
    subtitleViewView.setTag("subtitleView");
    // Shown (and touched to clear the filters) once the screen has a subtitle (Calendar2TemplateFragment.setSubtitle).
    subtitleViewView.setVisibility(View.INVISIBLE);
    root.addView(subtitleViewView);
    ComposeView composeFooterView = new ComposeView(context);
    composeFooterView.setTag("composeFooter");
    root.addView(composeFooterView);
    // The agenda is a drawer under the date picker: its container sticks to the picker's bottom and
    // is dragged by the calendar's drawer behaviour, which needs a CoordinatorLayout parent.
    CoordinatorLayout bodyCoordinator = new CoordinatorLayout(context);
    root.addView(bodyCoordinator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    ComposeView composeViewView = new ComposeView(context);
    composeViewView.setTag("composeView");
    bodyCoordinator.addView(composeViewView, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    FrameLayout bodyContainerView = new FrameLayout(context);
    bodyContainerView.setTag("bodyContainer");
    CoordinatorLayout.LayoutParams bodyParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    bodyParams.setBehavior(new Calendar2DrawerLayoutBehavior<FrameLayout>(context, null));
    bodyCoordinator.addView(bodyContainerView, bodyParams);
    // The overlay (its outline rounds the agenda's bottom corners) lies behind the agenda, so it covers none of its cards.
    View overlayView = new View(context);
    overlayView.setTag("overlay");
    bodyContainerView.addView(overlayView);
    RecyclerView rvAgendaView = new RecyclerView(context);
    rvAgendaView.setTag("rvAgenda");
    // The agenda and its sticky date title lie under the pull bar (PullBarComponent, 28dp), so it covers neither.
    FrameLayout.LayoutParams belowBar = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    belowBar.topMargin = Math.round(28 * context.getResources().getDisplayMetrics().density);
    bodyContainerView.addView(rvAgendaView, belowBar);
    View stickyDateTitleView = DataBindingUtil.inflate(inflater, R.layout.row_calendar_date_title, bodyContainerView, false).getRoot();
    stickyDateTitleView.setTag("stickyDateTitle");
    ((FrameLayout.LayoutParams) stickyDateTitleView.getLayoutParams()).topMargin = belowBar.topMargin;
    bodyContainerView.addView(stickyDateTitleView);
    ComposeView composeOverlayView = new ComposeView(context);
    composeOverlayView.setTag("composeOverlay");
    // The pull bar at the agenda's top: as tall as its bar, as the bar's composable fills the height it is given and
    // would take every touch meant for the agenda's cards.
    bodyContainerView.addView(composeOverlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    FrameLayout contentLayoutView = new FrameLayout(context);
    contentLayoutView.setTag("contentLayout");
    root.addView(contentLayoutView);
    com.google.android.material.floatingactionbutton.FloatingActionButton fabQuickActionsView = new com.google.android.material.floatingactionbutton.FloatingActionButton(context);
    fabQuickActionsView.setTag("fabQuickActions");
    root.addView(fabQuickActionsView);
    ProgressBar progressBarView = new ProgressBar(context);
    progressBarView.setTag("progressBar");
    root.addView(progressBarView);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new MainScreenBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.viewModel = viewModel;
  }

  @Nullable
  public Object getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable Object themeColors) {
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
}
