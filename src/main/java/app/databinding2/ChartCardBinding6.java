/*
 * Abstract base for a chart card binding that holds six views as final fields and declares setters
 * for a loading flag and a ThemeColors value, which a subclass implements. The static inflate
 * methods build the binding from the chart_card layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.state.ThemeColors;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ChartCardBinding6 extends ViewDataBinding {

  @NonNull public final MaterialCardView card;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView footer;

  @NonNull public final LineChart chart;

  @NonNull public final RecyclerView list;

  @NonNull public final TextView titleView;

  /**
   * A boxed Boolean, so it can be null, unlike a primitive flag.
   */
  @Bindable protected Boolean loading;

  @Bindable protected ThemeColors ticket;

  /**
   * The parameter order differs from the field order, so a subclass must pass its views in this
   * parameter order.
   */
  protected ChartCardBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView list, LineChart chart, MaterialCardView card,
      LinearLayout container, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.list = list;
    this.chart = chart;
    this.card = card;
    this.container = container;
    this.footer = footer;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setTicket(@Nullable ThemeColors ticket);

  @NonNull
  public static ChartCardBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent currently set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartCardBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates chart_card and returns its binding typed as this class, so the
    // binding registered for that layout must extend ChartCardBinding6.
    return ViewDataBinding.<ChartCardBinding6>inflateInternal(inflater, LayoutIds.chart_card, root, attachToRoot, component);
  }
}
