/*
 * Declares the binding for a modal parameter layout: each view, and the binding of each included
 * layout, is a public final field that the constructor fills once from arguments a subclass has
 * already resolved. Three protected @Bindable variables hold a LiveData flag, a LiveData of theme
 * colors and an offline view model. Callers hand these over through the abstract setters, and the
 * subclass binds them to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.OfflineViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Concrete subclasses supply the three setters; the view fields are fixed at construction and
 * never reassigned.
 */
public abstract class ParameterModalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchCompat allowToggle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout selectionLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Fields typed as a binding rather than a view hold the bindings of included layouts, and their
   * views are reached through those bindings.
   */
  @NonNull
  public final LoadingIndicatorBinding primaryButton;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final LoadingIndicatorBinding cancelButton;

  @NonNull
  public final LoadingIndicatorBinding confirmButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwitchCompat showAllSwitch;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout listRow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LoadingIndicatorBinding resetButton;

  @NonNull
  public final LoadingIndicatorBinding applyButton;

  @NonNull
  public final LoadingIndicatorBinding clearButton;

  @NonNull
  public final LoadingIndicatorBinding saveButton;

  @NonNull
  public final ThemedToolbarBinding3 listViewModel;

  /**
   * These variables are protected so a subclass setter can store them; the two LiveData ones carry
   * values that change over time, while the view model is a plain reference.
   */
  @Bindable
  protected LiveData<Boolean> mIsEnabled;

  @Bindable
  protected LiveData<ThemeColors> mInputParameter;

  @Bindable
  protected OfflineViewModel mOfflineState;

  /**
   * Takes every view and included binding already resolved by the subclass, in exactly this
   * parameter order, so a layout change that adds or moves a view must change this signature and
   * every call to it.
   */
  protected ParameterModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, SwitchCompat allowToggle, TextView titleText,
      TextView subtitleText, TextView descriptionText, LinearLayout buttonRow,
      ConstraintLayout selectionLayout, LinearLayout headerLayout, TextView hintText,
      LoadingIndicatorBinding primaryButton, ConstraintLayout dataLayout, SwitchCompat enableSwitch,
      TextView emptyText, LinearLayout infoRow, LoadingIndicatorBinding cancelButton,
      LoadingIndicatorBinding confirmButton, TextView errorText, TextView countText,
      TextView statusText, SwitchCompat showAllSwitch, TextView labelText, TextView valueText,
      LinearLayout listRow, LinearLayout actionRow, ConstraintLayout summaryLayout,
      TextView summaryText, ConstraintLayout innerLayout, ImageView iconView, TextView footerText,
      TextView helperText, ProgressBar progressBar, ScrollView scrollView,
      LoadingIndicatorBinding resetButton, LoadingIndicatorBinding applyButton,
      LoadingIndicatorBinding clearButton, LoadingIndicatorBinding saveButton,
      ThemedToolbarBinding3 listViewModel) {
    // The root view and local field count go to ViewDataBinding, which uses the count to size its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.allowToggle = allowToggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.buttonRow = buttonRow;
    this.selectionLayout = selectionLayout;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.primaryButton = primaryButton;
    this.dataLayout = dataLayout;
    this.enableSwitch = enableSwitch;
    this.emptyText = emptyText;
    this.infoRow = infoRow;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.countText = countText;
    this.statusText = statusText;
    this.showAllSwitch = showAllSwitch;
    this.labelText = labelText;
    this.valueText = valueText;
    this.listRow = listRow;
    this.actionRow = actionRow;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.innerLayout = innerLayout;
    this.iconView = iconView;
    this.footerText = footerText;
    this.helperText = helperText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.listViewModel = listViewModel;
  }

  /**
   * Each setter accepts null, and what a null does to the views is left to the subclass.
   */
  public abstract void setIsEnabled(@Nullable LiveData<Boolean> isEnabled);

  public abstract void setInputParameter(@Nullable LiveData<ThemeColors> inputParameter);

  public abstract void setOfflineState(@Nullable OfflineViewModel offlineState);
}
