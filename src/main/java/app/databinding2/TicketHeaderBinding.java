/*
 * Abstract binding for a header that shows three strings and takes a ThemeColors LiveData. A
 * subclass implements the four setters, and the static inflate methods build the binding from the
 * ticket_header layout. It exposes no view fields, so callers reach its views only through
 * getRoot().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.LayoutIds;
import app.state.ThemeColors;

public abstract class TicketHeaderBinding extends ViewDataBinding {

  @Bindable protected String mFirstText;

  @Bindable protected String mSecondText;

  @Bindable protected String mThirdText;

  @Bindable protected LiveData<ThemeColors> mTicket;

  /**
   * Only the observer slot count is passed, since this binding holds no view arguments.
   */
  protected TicketHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);

  public abstract void setThirdText(@Nullable String thirdText);

  public abstract void setTicket(@Nullable LiveData<ThemeColors> ticket);

  @NonNull
  public static TicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent currently set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding registered for ticket_header must extend TicketHeaderBinding, since
    // inflateInternal returns it typed as this class.
    return ViewDataBinding.<TicketHeaderBinding>inflateInternal(inflater, LayoutIds.ticket_header, root, attachToRoot, component);
  }
}
