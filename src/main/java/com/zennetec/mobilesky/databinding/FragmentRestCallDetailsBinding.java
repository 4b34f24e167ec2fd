/*
 * Builds the REST call details screen's view tree in code and binds each member by the tag it was
 * given. The tree is a vertical stack of the request and response frames, the right pane, the
 * submit button, the progress bar, the divider and three included blocks. Each included block is
 * wrapped in a small holder that searches only its own subtree. The ten variables are stored by
 * their setters and read back by their getters. Nothing here observes them or redraws from them,
 * since setVariable refuses every id and executeBindings is empty.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;

/**
 * Binding of the FragmentRestCallDetails layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentRestCallDetailsBinding extends ViewDataBinding {

  @NonNull public final FrameLayout frameRequest;
  @NonNull public final FrameLayout frameResponse;
  @NonNull public final FrameLayout frameResponseV1;
  @NonNull public final LinearLayout rightPane;
  @NonNull public final Button submitButton;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final View dividerBottom;
  @NonNull public final ToolbarContentViews toolbarContent;
  @NonNull public final ActionAreaViews actionArea;
  @NonNull public final StatusCodeContentViews statusCodeContent;

  @Nullable private LiveData<ThemeColors> themeColors;
  @Nullable private LiveData<Boolean> isDark;
  @Nullable private String statusText;
  @Nullable private String errorText;
  @Nullable private String time;
  @Nullable private String url;
  @Nullable private String headers;
  @Nullable private String method;
  @Nullable private String code;
  @Nullable private String header;

  public FragmentRestCallDetailsBinding(@Nullable Object component, @NonNull View root) {
    // Zero observable slots: the two LiveData variables are stored but never registered.
    super(component, root, 0);
    frameRequest = root.findViewWithTag("frameRequest");
    frameResponse = root.findViewWithTag("frameResponse");
    frameResponseV1 = root.findViewWithTag("frameResponseV1");
    rightPane = root.findViewWithTag("rightPane");
    submitButton = root.findViewWithTag("submitButton");
    progressBar = root.findViewWithTag("progressBar");
    dividerBottom = root.findViewWithTag("dividerBottom");
    // Each include holder searches from its own block's root, which matters because the action
    // area and the status code block both hold a view tagged "textView".
    toolbarContent = new ToolbarContentViews(root.findViewWithTag("toolbarContent_include"));
    actionArea = new ActionAreaViews(root.findViewWithTag("actionArea_include"));
    // A search for "textView" from the screen's root would return the action area's view, because
    // that block is added first; searched from its own root, the status code block gets its own
    // view.
    statusCodeContent = new StatusCodeContentViews(root.findViewWithTag("statusCodeContent_include"));
  }

  @NonNull
  public static FragmentRestCallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree is built and bound but attached nowhere; the caller adds the
    // binding's root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentRestCallDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // Each view is created, tagged with the name its field is searched by, and added in turn; the
    // order of adding is the order in which findViewWithTag meets them.
    FrameLayout frameRequestView = new FrameLayout(context);
    frameRequestView.setTag("frameRequest");
    // The request and response frames open their bodies when tapped: each is a row of its own.
    int row = Math.round(48 * context.getResources().getDisplayMetrics().density);
    frameRequestView.setMinimumHeight(row);
    root.addView(frameRequestView);
    FrameLayout frameResponseView = new FrameLayout(context);
    frameResponseView.setTag("frameResponse");
    // Only the request and response frames get this minimum; the V1 frame keeps the height of its
    // content.
    frameResponseView.setMinimumHeight(row);
    root.addView(frameResponseView);
    FrameLayout frameResponseV1View = new FrameLayout(context);
    frameResponseV1View.setTag("frameResponseV1");
    root.addView(frameResponseV1View);
    LinearLayout rightPaneView = new LinearLayout(context);
    rightPaneView.setTag("rightPane");
    root.addView(rightPaneView);
    Button submitButtonView = new Button(context);
    submitButtonView.setTag("submitButton");
    root.addView(submitButtonView);
    ProgressBar progressBarView = new ProgressBar(context);
    progressBarView.setTag("progressBar");
    root.addView(progressBarView);
    View dividerBottomView = new View(context);
    dividerBottomView.setTag("dividerBottom");
    root.addView(dividerBottomView);
    LinearLayout toolbarContentView = new LinearLayout(context);
    toolbarContentView.setOrientation(LinearLayout.VERTICAL);
    toolbarContentView.setTag("toolbarContent_include");
    root.addView(toolbarContentView);
    // Inside the toolbar block the toolbar comes first, then the title, each tagged for
    // ToolbarContentViews.
    Toolbar toolbarContent_toolbar = new Toolbar(context);
    toolbarContent_toolbar.setTag("toolbar");
    toolbarContentView.addView(toolbarContent_toolbar);
    TextView toolbarContent_title = new TextView(context);
    toolbarContent_title.setTag("title");
    toolbarContentView.addView(toolbarContent_title);
    LinearLayout actionAreaView = new LinearLayout(context);
    actionAreaView.setOrientation(LinearLayout.VERTICAL);
    actionAreaView.setTag("actionArea_include");
    root.addView(actionAreaView);
    TextView actionArea_textView = new TextView(context);
    actionArea_textView.setTag("textView");
    actionAreaView.addView(actionArea_textView);
    LinearLayout statusCodeContentView = new LinearLayout(context);
    statusCodeContentView.setOrientation(LinearLayout.VERTICAL);
    statusCodeContentView.setTag("statusCodeContent_include");
    root.addView(statusCodeContentView);
    TextView statusCodeContent_textView = new TextView(context);
    statusCodeContent_textView.setTag("textView");
    statusCodeContentView.addView(statusCodeContent_textView);
    // The binding is built on the created root either way; when attached, that root is the
    // parent's newest child.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentRestCallDetailsBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    // Stored only: no rebind is requested and no observer is added, so later values of this
    // LiveData reach no view through this binding.
    this.themeColors = themeColors;
  }

  @Nullable
  public LiveData<Boolean> getIsDark() {
    return isDark;
  }

  public void setIsDark(@Nullable LiveData<Boolean> isDark) {
    this.isDark = isDark;
  }

  @Nullable
  public String getStatusText() {
    return statusText;
  }

  public void setStatusText(@Nullable String statusText) {
    this.statusText = statusText;
  }

  @Nullable
  public String getErrorText() {
    return errorText;
  }

  public void setErrorText(@Nullable String errorText) {
    this.errorText = errorText;
  }

  @Nullable
  public String getTime() {
    return time;
  }

  public void setTime(@Nullable String time) {
    this.time = time;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  public void setUrl(@Nullable String url) {
    this.url = url;
  }

  @Nullable
  public String getHeaders() {
    return headers;
  }

  public void setHeaders(@Nullable String headers) {
    this.headers = headers;
  }

  @Nullable
  public String getMethod() {
    return method;
  }

  public void setMethod(@Nullable String method) {
    this.method = method;
  }

  @Nullable
  public String getCode() {
    return code;
  }

  public void setCode(@Nullable String code) {
    this.code = code;
  }

  @Nullable
  public String getHeader() {
    return header;
  }

  public void setHeader(@Nullable String header) {
    this.header = header;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused and returns false; the typed setters are the only way in.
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
    // Always false, as there is never pending work.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /**
   * Views of the included toolbarContent layout.
   */
  public static final class ToolbarContentViews {
    @NonNull public final View root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView title;

    ToolbarContentViews(@NonNull View root) {
      // The block's root is kept alongside its children, and the lookups below search only beneath
      // it.
      this.root = root;
      toolbar = root.findViewWithTag("toolbar");
      title = root.findViewWithTag("title");
    }
  }

  /**
   * Views of the included actionArea layout.
   */
  public static final class ActionAreaViews {
    @NonNull public final View root;
    @NonNull public final TextView textView;

    ActionAreaViews(@NonNull View root) {
      this.root = root;
      textView = root.findViewWithTag("textView");
    }
  }

  /**
   * Views of the included statusCodeContent layout.
   */
  public static final class StatusCodeContentViews {
    @NonNull public final View root;
    @NonNull public final TextView textView;

    StatusCodeContentViews(@NonNull View root) {
      this.root = root;
      // Finds the status block's own text view, not the action area's view with the same tag.
      textView = root.findViewWithTag("textView");
    }
  }
}
