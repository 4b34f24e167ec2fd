/*
 * Declares the binding contract for a chart screen: public final references to the chart, card,
 * title, subtitle and list views, which a subclass passes in through the constructor. It also
 * declares two bindable inputs, a ThemeColors value and an enabled flag. Subclasses implement the
 * abstract setters, and the getters return whatever those setters stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class ChartFragmentBinding extends ViewDataBinding {

  @NonNull
  public final com.github.mikephil.charting.charts.BarChart chart;

  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Null until a subclass's setViewModel stores a value. getViewModel returns it unchanged.
   */
  @Bindable
  protected ThemeColors mViewModel;

  /**
   * A boxed Boolean, so "not set" (null) stays distinct from false.
   */
  @Bindable
  protected Boolean mEnabled;

  protected ChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart chart,
      com.google.android.material.card.MaterialCardView card,
      com.zennetec.sdk.mam.ui.views.TextView title,
      com.zennetec.sdk.mam.ui.views.TextView subtitle,
      androidx.recyclerview.widget.RecyclerView list) {
    // _localFieldCount tells the base class how many observed slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
    this.list = list;
  }

  public abstract void setViewModel(@Nullable ThemeColors viewModel);

  public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public ThemeColors getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }
}
