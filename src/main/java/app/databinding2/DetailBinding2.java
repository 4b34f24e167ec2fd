/*
 * Abstract base for the detail layout binding. It keeps final references to ten views and two
 * bindable variables: the colours object and the date/time state. Concrete subclasses hand over
 * the view references through the protected constructor and implement the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.picker.DateTimeDialogFragment;
import app.state.ThemeColors;

/**
 * Base binding for the detail layout; subclasses bind the header ThemeColors and the date/time
 * model.
 */
public abstract class DetailBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout actionRow;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final LinearLayout content;
  @NonNull
  public final ConstraintLayout contentContainer;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final LinearLayout overviewDetailRow;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final View topDivider;

  // variables
  @Bindable
  protected ThemeColors header;

  @Bindable
  protected DateTimeDialogFragment.DateTimeState model;

  /**
   * The parameter order differs from the field declaration order. A subclass must pass views in
   * this signature's order, starting with hintText and ending with titleView, or fields receive
   * the wrong views.
   */
  protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, TextView statusText, LinearLayout actionRow,
      View bottomDivider, View topDivider, LinearLayout content,
      ConstraintLayout contentContainer, LinearLayout overviewDetailRow, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.contentContainer = contentContainer;
    this.hintText = hintText;
    this.overviewDetailRow = overviewDetailRow;
    this.statusText = statusText;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topDivider = topDivider;
  }

  public abstract void setHeader(@Nullable ThemeColors header);

  public abstract void setModel(@Nullable DateTimeDialogFragment.DateTimeState model);

}
