package app.databinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.state.ThemeColors;
import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

/**
 * Binding of the MasterDetails layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class MasterDetailsBinding extends ViewDataBinding {

  @NonNull public final SwipeLayout swipeLayout;
  @NonNull public final FrameLayout contentContainer;
  @NonNull public final View placeholderView;
  @NonNull public final TextView tvFirstLeadingAction;
  @NonNull public final TextView tvFirstTrailingAction;
  @NonNull public final TextView tvSecondLeadingAction;
  @NonNull public final TextView tvSecondTrailingAction;
  @NonNull public final TextView tvThirdLeadingAction;
  @NonNull public final TextView tvThirdTrailingAction;
  @NonNull public final FrameLayout masterDetailsTemplateFrameLayout;
  @NonNull public final FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout;
  @NonNull public final View restrictedAccessControlView;
  @NonNull public final FrameLayout sgvContainer;

  @Nullable private Integer position;
  @Nullable private SGVItem sgvItem;
  @Nullable private ThemeColors themeColors;
  @Nullable private Boolean showItemDivider;

  public MasterDetailsBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    swipeLayout = root.findViewWithTag("swipeLayout");
    contentContainer = root.findViewWithTag("contentContainer");
    placeholderView = root.findViewWithTag("placeholderView");
    tvFirstLeadingAction = root.findViewWithTag("tvFirstLeadingAction");
    tvFirstTrailingAction = root.findViewWithTag("tvFirstTrailingAction");
    tvSecondLeadingAction = root.findViewWithTag("tvSecondLeadingAction");
    tvSecondTrailingAction = root.findViewWithTag("tvSecondTrailingAction");
    tvThirdLeadingAction = root.findViewWithTag("tvThirdLeadingAction");
    tvThirdTrailingAction = root.findViewWithTag("tvThirdTrailingAction");
    masterDetailsTemplateFrameLayout = root.findViewWithTag("masterDetailsTemplateFrameLayout");
    masterDetailsTemplateTrailingButtonsFrameLayout = root.findViewWithTag("masterDetailsTemplateTrailingButtonsFrameLayout");
    restrictedAccessControlView = root.findViewWithTag("restrictedAccessControlView");
    sgvContainer = root.findViewWithTag("sgvContainer");
  }

  @NonNull
  public static MasterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static MasterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    SwipeLayout swipeLayoutView = new SwipeLayout(context);
    swipeLayoutView.setTag("swipeLayout");
    root.addView(swipeLayoutView);
    FrameLayout contentContainerView = new FrameLayout(context);
    contentContainerView.setTag("contentContainer");
    root.addView(contentContainerView);
    View placeholderViewView = new View(context);
    placeholderViewView.setTag("placeholderView");
    root.addView(placeholderViewView);
    TextView tvFirstLeadingActionView = new TextView(context);
    tvFirstLeadingActionView.setTag("tvFirstLeadingAction");
    root.addView(tvFirstLeadingActionView);
    TextView tvFirstTrailingActionView = new TextView(context);
    tvFirstTrailingActionView.setTag("tvFirstTrailingAction");
    root.addView(tvFirstTrailingActionView);
    TextView tvSecondLeadingActionView = new TextView(context);
    tvSecondLeadingActionView.setTag("tvSecondLeadingAction");
    root.addView(tvSecondLeadingActionView);
    TextView tvSecondTrailingActionView = new TextView(context);
    tvSecondTrailingActionView.setTag("tvSecondTrailingAction");
    root.addView(tvSecondTrailingActionView);
    TextView tvThirdLeadingActionView = new TextView(context);
    tvThirdLeadingActionView.setTag("tvThirdLeadingAction");
    root.addView(tvThirdLeadingActionView);
    TextView tvThirdTrailingActionView = new TextView(context);
    tvThirdTrailingActionView.setTag("tvThirdTrailingAction");
    root.addView(tvThirdTrailingActionView);
    FrameLayout masterDetailsTemplateFrameLayoutView = new FrameLayout(context);
    masterDetailsTemplateFrameLayoutView.setTag("masterDetailsTemplateFrameLayout");
    root.addView(masterDetailsTemplateFrameLayoutView);
    FrameLayout masterDetailsTemplateTrailingButtonsFrameLayoutView = new FrameLayout(context);
    masterDetailsTemplateTrailingButtonsFrameLayoutView.setTag("masterDetailsTemplateTrailingButtonsFrameLayout");
    root.addView(masterDetailsTemplateTrailingButtonsFrameLayoutView);
    View restrictedAccessControlViewView = new View(context);
    restrictedAccessControlViewView.setTag("restrictedAccessControlView");
    root.addView(restrictedAccessControlViewView);
    FrameLayout sgvContainerView = new FrameLayout(context);
    sgvContainerView.setTag("sgvContainer");
    root.addView(sgvContainerView);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new MasterDetailsBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public void setPosition(@Nullable Integer position) {
    this.position = position;
  }

  @Nullable
  public SGVItem getSgvItem() {
    return sgvItem;
  }

  public void setSgvItem(@Nullable SGVItem sgvItem) {
    this.sgvItem = sgvItem;
  }

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable ThemeColors themeColors) {
    this.themeColors = themeColors;
  }

  @Nullable
  public Boolean getShowItemDivider() {
    return showItemDivider;
  }

  public void setShowItemDivider(@Nullable Boolean showItemDivider) {
    this.showItemDivider = showItemDivider;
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
