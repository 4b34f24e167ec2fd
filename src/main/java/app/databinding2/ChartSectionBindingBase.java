/*
 * Abstract data-binding holder for a card section that holds a pie chart, a legend container,
 * title and subtitle text views and an item list, all handed in once by a subclass constructor. It
 * also carries two bindable variables, a ThemeColors value and a dimmed flag. Subclasses must
 * implement both setters, while the getters here return the stored fields unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ChartSectionBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Only subclass code can assign this protected field, since this class never writes it;
   * getViewModel returns whatever was last stored.
   */
  @Bindable
  protected app.state.ThemeColors mViewModel;

  @Bindable
  protected Boolean mDimmed;

  protected ChartSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, PieChart chart, MaterialCardView cardView, LinearLayout legendContainer,
      TextView titleView, TextView subtitleView, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.chart = chart;
    this.cardView = cardView;
    this.legendContainer = legendContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.itemList = itemList;
  }

  public abstract void setViewModel(app.state.ThemeColors viewModel);

  public abstract void setDimmed(Boolean dimmed);

    public app.state.ThemeColors getViewModel() {
        return mViewModel;
    }

    public Boolean getDimmed() {
        return mDimmed;
    }
}
