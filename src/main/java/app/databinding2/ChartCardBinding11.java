/*
 * Abstract binding for a card layout that holds a title, a subtitle, a list and a line chart,
 * keeping public final references to the six views a subclass passes in. The checked flag and the
 * ThemeColors state are bindable fields that only subclasses write, through setChecked and
 * setState.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ChartCardBinding11 extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final RecyclerView itemList;
    public final LineChart chart;
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    @Bindable
    protected Boolean checked;
    @Bindable
    protected ThemeColors state;


    /**
     * The views are stored exactly as given, with no null checks; _localFieldCount tells
     * ViewDataBinding how many observed fields the subclass will use.
     */
    protected ChartCardBinding11(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout rootLayout, TextView titleView, RecyclerView itemList, LineChart chart, MaterialCardView cardView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.itemList = itemList;
        this.chart = chart;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
    }


    public abstract void setChecked(Boolean checked);


    public abstract void setState(ThemeColors itemState);
}
