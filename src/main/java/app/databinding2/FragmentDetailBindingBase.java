/*
 * Holds the detail screen's view references and two LiveData variables for a concrete binding to
 * fill in. The subclass constructor passes every view once, in the fixed parameter order, and the
 * fields keep them for the binding's lifetime. The model and liveFlag values are set only through
 * the abstract setters. The included toolbar is held as its own nested binding rather than as a
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for the detail screen; the views are passed in the order FragmentDetailBinding
 * casts them.
 */
public abstract class FragmentDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView bodyView;
  @NonNull
  public final TextView footerView;
  @NonNull
  public final View headerLayout;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final ConstraintLayout labelView;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView captionView;
  @NonNull
  public final TextView detailView;
  @NonNull
  public final SwitchCompat toggleSwitch;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final View backgroundView;
  @NonNull
  public final View overlayView;
  /**
   * A nested binding for the included toolbar; its own views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final ThemedToolbarBinding3 toolbarBinding;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final SwitchCompat secondaryToggle;
  @NonNull
  public final TextView extraText;

  /**
   * Protected so the concrete binding's setter and bind step can read and write it directly.
   */
  @Bindable
  protected LiveData<ThemeColors> model;

  @Bindable
  protected LiveData<Boolean> liveFlag;

  /**
   * Many parameters share a type (ten TextView, three plain View, two ConstraintLayout, two
   * SwitchCompat), so the compiler cannot catch two views passed in swapped positions, and the
   * caller's order must match this list exactly. _localFieldCount is handed to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected FragmentDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LinearLayout container, TextView titleView, TextView subtitleView,
      TextView bodyView, TextView footerView, View headerLayout, TextView labelText,
      ConstraintLayout labelView, ConstraintLayout contentLayout, NestedScrollView scrollView,
      TextView captionView, TextView detailView, SwitchCompat toggleSwitch, TextView footerText,
      View backgroundView, View overlayView, ThemedToolbarBinding3 toolbarBinding,
      TextView actionText, SwitchCompat secondaryToggle, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.labelView = labelView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.captionView = captionView;
    this.detailView = detailView;
    this.toggleSwitch = toggleSwitch;
    this.footerText = footerText;
    this.backgroundView = backgroundView;
    this.overlayView = overlayView;
    this.toolbarBinding = toolbarBinding;
    this.actionText = actionText;
    this.secondaryToggle = secondaryToggle;
    this.extraText = extraText;
  }

  /**
   * Abstract so each concrete binding decides how a new model reaches the views; null is accepted.
   */
  public abstract void setModel(@Nullable LiveData<ThemeColors> model);

  public abstract void setLiveFlag(@Nullable LiveData<Boolean> liveFlag);
}
