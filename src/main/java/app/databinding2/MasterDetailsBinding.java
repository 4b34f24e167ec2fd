/*
 * Declares the view references and bindable variables of a swipeable list row for a concrete
 * binding to fill in. The subclass passes each view once through the constructor, in parameter
 * order, and the fields keep them. The row's position, SGVItem, theme colors and divider flag are
 * set through the abstract setters, which this class leaves to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.state.ThemeColors;
import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

/**
 * Base binding of the master-details list row (component_master_details): a swipe layout with the
 * item's SGV content, its offline marker and the leading and trailing swipe actions.
 */
public abstract class MasterDetailsBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout contentContainer;
  @NonNull public final CornerOfflineCloudView offlineCloudView;
  @NonNull public final View indicatorView;
  @NonNull public final View placeholderView;
  @NonNull public final View swipeDivider;
  @NonNull public final FrameLayout masterDetailsTemplateFrameLayout;
  @NonNull public final LinearLayout leadingActions;
  @NonNull public final FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout;
  @NonNull public final LinearLayout trailingActions;
  @NonNull public final TextView statusText;
  @NonNull public final LinearLayout restrictedAccessControlView;
  @NonNull public final FrameLayout sgvContainer;
  @NonNull public final SwipeLayout swipeLayout;
  @NonNull public final View bottomDivider;
  /**
   * Three labels per side, held as their own fields beside the leadingActions and trailingActions
   * layouts.
   */
  @NonNull public final TextView tvFirstLeadingAction;
  @NonNull public final TextView tvFirstTrailingAction;
  @NonNull public final TextView tvSecondLeadingAction;
  @NonNull public final TextView tvSecondTrailingAction;
  @NonNull public final TextView tvThirdLeadingAction;
  @NonNull public final TextView tvThirdTrailingAction;

  /**
   * All four variables are boxed types, so each can hold null, which a plain unboxing would turn
   * into a NullPointerException.
   */
  @Bindable protected Integer mPosition;
  @Bindable protected SGVItem mSgvItem;
  @Bindable protected ThemeColors mThemeColors;
  @Bindable protected Boolean mShowItemDivider;

  /**
   * Twenty view parameters with repeated types (seven TextView, four plain View, three
   * LinearLayout, three FrameLayout) mean a swapped pair still compiles, so the subclass's order
   * must match this list exactly. localFieldCount goes to ViewDataBinding to size its
   * observed-field table.
   */
  protected MasterDetailsBinding(Object component, View root, int localFieldCount,
      ConstraintLayout contentContainer, CornerOfflineCloudView offlineCloudView, View indicatorView,
      View placeholderView, View swipeDivider, FrameLayout masterDetailsTemplateFrameLayout,
      LinearLayout leadingActions, FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout,
      LinearLayout trailingActions, TextView statusText, LinearLayout restrictedAccessControlView,
      FrameLayout sgvContainer, SwipeLayout swipeLayout, View bottomDivider,
      TextView tvFirstLeadingAction, TextView tvFirstTrailingAction, TextView tvSecondLeadingAction,
      TextView tvSecondTrailingAction, TextView tvThirdLeadingAction, TextView tvThirdTrailingAction) {
    super(component, root, localFieldCount);
    this.contentContainer = contentContainer;
    this.offlineCloudView = offlineCloudView;
    this.indicatorView = indicatorView;
    this.placeholderView = placeholderView;
    this.swipeDivider = swipeDivider;
    this.masterDetailsTemplateFrameLayout = masterDetailsTemplateFrameLayout;
    this.leadingActions = leadingActions;
    this.masterDetailsTemplateTrailingButtonsFrameLayout = masterDetailsTemplateTrailingButtonsFrameLayout;
    this.trailingActions = trailingActions;
    this.statusText = statusText;
    this.restrictedAccessControlView = restrictedAccessControlView;
    this.sgvContainer = sgvContainer;
    this.swipeLayout = swipeLayout;
    this.bottomDivider = bottomDivider;
    this.tvFirstLeadingAction = tvFirstLeadingAction;
    this.tvFirstTrailingAction = tvFirstTrailingAction;
    this.tvSecondLeadingAction = tvSecondLeadingAction;
    this.tvSecondTrailingAction = tvSecondTrailingAction;
    this.tvThirdLeadingAction = tvThirdLeadingAction;
    this.tvThirdTrailingAction = tvThirdTrailingAction;
  }

  /**
   * The four setters are abstract so callers can set a row's values through this type without
   * knowing the concrete binding.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setSgvItem(@Nullable SGVItem sgvItem);

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  /**
   * Null is accepted here; how a null flag affects the bottom divider is up to the subclass.
   */
  public abstract void setShowItemDivider(@Nullable Boolean showItemDivider);
}
