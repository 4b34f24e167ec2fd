/*
 * Holds the views of the chart card layout: a bar chart, a card, a container, two text views and a
 * list, plus two bindable inputs, an expanded flag and a ThemeColors view state. Callers get an
 * instance through inflate rather than the constructor, and a subclass turns the inputs into view
 * updates.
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

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class ChartCardBinding3 extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView list;

  /**
   * Boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected ThemeColors mViewState;

  /**
   * The view arguments come already found in the inflated tree and are stored once;
   * _localFieldCount is passed straight to the base class.
   */
  protected ChartCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, MaterialCardView card, LinearLayout container, TextView titleText,
      TextView subtitleText, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.card = card;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.list = list;
  }

  @NonNull
  public static ChartCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any adapters registered through
    // DataBindingUtil.setDefaultComponent take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.chartCard and returns its binding; with attachToRoot
    // false the parent only supplies layout parameters.
    return ViewDataBinding.<ChartCardBinding3>inflateInternal(inflater, LayoutIds.chartCard, root, attachToRoot, component);
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setViewState(@Nullable ThemeColors viewState);
}
