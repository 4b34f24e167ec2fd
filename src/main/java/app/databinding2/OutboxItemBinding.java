/*
 * Keeps an OutboxItem and a LiveData source of theme colours as bindable fields and exposes the
 * layout's parts as final fields. A subclass implements both setters and the binding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.offline.OutboxItem;

import app.state.ThemeColors;

public abstract class OutboxItemBinding extends ViewDataBinding {

  @Bindable
  protected OutboxItem mOutboxItem;


  /**
   * primaryAction and secondaryAction are child CounterButtonBinding objects for included layouts
   * rather than views. The other six arguments are plain views, stored under matching names.
   */
  protected OutboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CounterButtonBinding primaryAction, LinearLayout statusContainer,
      ConstraintLayout card, TextView titleText, TextView subtitleText,
      CounterButtonBinding secondaryAction, AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryAction = primaryAction;
    this.statusContainer = statusContainer;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryAction = secondaryAction;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setOutboxItem(OutboxItem outboxItem);

  @Bindable
  protected LiveData<ThemeColors> mViewModelSource;


  /**
   * The parameter is the LiveData source, not a resolved ThemeColors.
   */
  public abstract void setViewModel(LiveData<ThemeColors> ViewModelSource);

  public final CounterButtonBinding primaryAction;
  public final LinearLayout statusContainer;
  public final ConstraintLayout card;
  public final TextView titleText;
  public final TextView subtitleText;
  public final CounterButtonBinding secondaryAction;
  public final AppCompatImageView icon;
  public final TextView label;
}
