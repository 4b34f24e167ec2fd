/*
 * Declares the data-binding holder for the action panel layout. It keeps final references to the
 * panel's thirteen views and one bindable color model, while a concrete subclass supplies the
 * views and implements setStatusModel. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the action_panel layout id. That call builds the binding
 * registered for the layout and returns it as this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.R2;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ActionPanelBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final LinearLayoutCompat thirdRow;

  @NonNull
  public final LinearLayoutCompat fourthRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /** The placeholder rows shown while an item loads. */
  @NonNull
  public final LinearLayoutCompat shimmerContainer;

  /**
   * Holds the color model for binding expressions. getStatusModel returns it, and it stays null
   * until a subclass assigns it.
   */
  @Bindable
  protected ThemeColors mStatusModel;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * goes to ViewDataBinding as the number of observable slots the binding may watch.
   */
  protected ActionPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      CardView cardContainer, TextView titleText, LinearLayoutCompat firstRow,
      LinearLayoutCompat secondRow, LinearLayoutCompat thirdRow, LinearLayoutCompat fourthRow,
      ConstraintLayout contentLayout, AppCompatImageView leadingIcon,
      AppCompatImageView trailingIcon, LinearLayoutCompat shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.contentLayout = contentLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.shimmerContainer = shimmerContainer;
  }

  @Nullable
  public ThemeColors getStatusModel() {
    return mStatusModel;
  }

  public abstract void setStatusModel(@Nullable ThemeColors statusModel);

  @NonNull
  public static ActionPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so a caller who never set one gets the same
    // result as passing null to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActionPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated panel is not
    // added to it.
    return ViewDataBinding.<ActionPanelBinding2>inflateInternal(inflater, R2.LayoutIds.action_panel, root, attachToRoot, component);
  }
}
