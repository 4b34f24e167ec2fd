/*
 * Abstract binding for a card holding a pie chart, a legend container, a RecyclerView list and
 * several labels, with an expanded flag and theme colors as @Bindable state. The constructor only
 * stores the ten view references. The static inflate methods build an instance from the pie chart
 * card layout. The three-argument form supplies the default binding component and delegates to the
 * four-argument form, which calls ViewDataBinding.inflateInternal.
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

import app.state.ThemeColors;
import app.res.R2;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class PieChartCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final TextView labelView;

  /**
   * Boxed Boolean, so null is distinct from false and the setter accepts null.
   */
  @Bindable
  protected Boolean expandedFlag;

  @Bindable
  protected ThemeColors reportItem;

  protected PieChartCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, PieChart pieChart, MaterialCardView cardView,
      LinearLayout legendContainer, TextView titleView, TextView subtitleView,
      RecyclerView listView, TextView totalView, TextView percentView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pieChart = pieChart;
    this.cardView = cardView;
    this.legendContainer = legendContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.listView = listView;
    this.totalView = totalView;
    this.percentView = percentView;
    this.labelView = labelView;
  }

  public abstract void setExpandedFlag(@Nullable Boolean expandedFlag);

  public abstract void setReportItem(@Nullable ThemeColors reportItem);

  @NonNull
  public static PieChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PieChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding registered for that layout, cast to this type.
    return ViewDataBinding.<PieChartCardBinding>inflateInternal(inflater, R2.LayoutIds.pieChartCard, root, attachToRoot, component);
  }
}
