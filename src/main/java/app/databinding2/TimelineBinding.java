/*
 * Declares the view references and five bindable inputs of a timeline layout: an item count,
 * selected and highlighted indexes, a metrics formatter model and a theme-color LiveData. A
 * concrete subclass implements the setters and decides how those values reach the indicator, list
 * and timeline views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.di.factories3.TransactionMetricsFormatter;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.TimelineView;

public abstract class TimelineBinding extends ViewDataBinding {
  public final View indicatorView;

  public final LinearLayout containerLayout;

  public final RecyclerView listView;

  public final TimelineView timelineView;

  /**
   * The int inputs start at 0 and the object inputs at null until their setters run.
   */
  @Bindable
  protected int itemCount;

  @Bindable
  protected int selectedIndex;

  @Bindable
  protected int highlightIndex;

  @Bindable
  protected TransactionMetricsFormatter model;

  @Bindable
  protected LiveData<ThemeColors> headerData;

  protected TimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicatorView, LinearLayout containerLayout, RecyclerView listView,
      TimelineView timelineView) {
    // The views are stored exactly as passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.containerLayout = containerLayout;
    this.listView = listView;
    this.timelineView = timelineView;
  }

  public abstract void setItemCount(int itemCount);

  public abstract void setSelectedIndex(int selectedIndex);

  public abstract void setHighlightIndex(int highlightIndex);

  public abstract void setModel(TransactionMetricsFormatter model);

  public abstract void setHeaderData(LiveData<ThemeColors> headerData);
}
