/*
 * Declares the view fields and the bindable theme LiveData of a detail layout with a title, a
 * subtitle, a body area and three nested bindings. A concrete subclass supplies setLiveData and
 * the binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class DetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ConstraintLayout bodyLayout;
  /**
   * Nested bindings for included layouts, each owning its own views and rebind cycle.
   */
  public final CounterButtonBinding headerBinding;
  public final CounterButtonBinding footerBinding;
  public final ToolbarBinding5 statusBinding;
  /**
   * Read by getLiveData. Only subclass setters write it, so it stays null until setLiveData runs.
   */
  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
        ConstraintLayout bodyLayout, CounterButtonBinding headerBinding,
        CounterButtonBinding footerBinding, ToolbarBinding5 statusBinding) {
    // _localFieldCount sets how many observable slots the base class keeps for this binding's
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.bodyLayout = bodyLayout;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.statusBinding = statusBinding;
  }

  public abstract void setLiveData(LiveData<ThemeColors> LiveData);

    public LiveData<ThemeColors> getLiveData() {
        return mLiveData;
    }
}
