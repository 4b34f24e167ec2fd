/*
 * Declares the abstract binding for the layout LayoutIds.chartCard. It holds typed references to a
 * BarChart, a plain View and a MaterialCardView, plus two bindable variables: a LiveData of
 * ThemeColors and a BaseChartViewModel. A concrete subclass turns those variables into view
 * updates. Inflation goes through ViewDataBinding.inflateInternal, so callers receive that
 * subclass instance cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import app.state.ThemeColors;
import app.res.LayoutIds;
import app.visualization.BaseChartViewModel;

public abstract class LocationFragmentBinding extends ViewDataBinding {

    public final BarChart barChart;
    public final View restoreZoomButton;
    public final MaterialCardView restoreZoomButtonLayout;

    @Bindable
    protected LiveData<ThemeColors> status;

    @Bindable
    protected BaseChartViewModel viewModel;

    protected LocationFragmentBinding(Object component, View view, int
        fieldId, BarChart chart, View separator, MaterialCardView card) {
        super(component, view, fieldId);
        this.barChart = chart;
        this.restoreZoomButton = separator;
        this.restoreZoomButtonLayout = card;
    }

    /**
     * Uses the default component from DataBindingUtil, so any DataBindingComponent set through
     * setDefaultComponent reaches the binding adapters for this layout.
     */
    public static LocationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
    {
        return (LocationFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chartCard, parent, attachToParent, component);
    }
}
