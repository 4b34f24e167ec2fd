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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding2.DocumentHeaderBinding;
import app.state.ThemeColors;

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
    root.addView(subtitleViewView);
    RecyclerView rvAgendaView = new RecyclerView(context);
    rvAgendaView.setTag("rvAgenda");
    root.addView(rvAgendaView);
    FrameLayout bodyContainerView = new FrameLayout(context);
    bodyContainerView.setTag("bodyContainer");
    root.addView(bodyContainerView);
    FrameLayout contentLayoutView = new FrameLayout(context);
    contentLayoutView.setTag("contentLayout");
    root.addView(contentLayoutView);
    View overlayView = new View(context);
    overlayView.setTag("overlay");
    root.addView(overlayView);
    ComposeView composeOverlayView = new ComposeView(context);
    composeOverlayView.setTag("composeOverlay");
    root.addView(composeOverlayView);
    ComposeView composeViewView = new ComposeView(context);
    composeViewView.setTag("composeView");
    root.addView(composeViewView);
    ComposeView composeFooterView = new ComposeView(context);
    composeFooterView.setTag("composeFooter");
    root.addView(composeFooterView);
    com.google.android.material.floatingactionbutton.FloatingActionButton fabQuickActionsView = new com.google.android.material.floatingactionbutton.FloatingActionButton(context);
    fabQuickActionsView.setTag("fabQuickActions");
    root.addView(fabQuickActionsView);
    ProgressBar progressBarView = new ProgressBar(context);
    progressBarView.setTag("progressBar");
    root.addView(progressBarView);
    FrameLayout stickyDateTitleView = new FrameLayout(context);
    stickyDateTitleView.setTag("stickyDateTitle");
    root.addView(stickyDateTitleView);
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
