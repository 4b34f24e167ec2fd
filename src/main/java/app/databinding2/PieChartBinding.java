/*
 * Abstract binding base for a pie chart layout with a centered text container and three text
 * views. It also holds one bindable theme LiveData, which a subclass sets and getDataLiveData
 * reads back.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.PieChart;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class PieChartBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout centerTextContainer;

    @Bindable
    protected LiveData<ThemeColors> mDataLiveData;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView totalCountTv;

    @NonNull
    public final TextView totalLabelTv;

    @NonNull
    public final TextView labelC;

    public abstract void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData);

    /**
     * Parameters map by position: labelA fills totalCountTv and labelB fills totalLabelTv, so
     * callers must keep that order.
     */
    protected PieChartBinding(@NonNull Object dataBindingComponent, @NonNull View root,
                              int localFieldCount, @NonNull LinearLayout container, @NonNull PieChart chart,
                              @NonNull TextView labelA, @NonNull TextView labelB, @NonNull TextView labelC) {
        super(dataBindingComponent, root, localFieldCount);
        this.centerTextContainer = container;
        this.pieChart = chart;
        this.totalCountTv = labelA;
        this.totalLabelTv = labelB;
        this.labelC = labelC;
    }

    @Nullable
    public LiveData<ThemeColors> getDataLiveData() {
        return mDataLiveData;
    }
}
