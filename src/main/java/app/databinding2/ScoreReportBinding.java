/*
 * Abstract binding for the score_report layout: it exposes three text views plus a bindable
 * ScoreReportModel and ThemeColors. Setters are left to subclasses and getters return the stored
 * fields. The two static inflate methods build the binding through inflateInternal with
 * R.layout.score_report and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.R;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel;

public abstract class ScoreReportBinding extends ViewDataBinding {

    @Bindable
    protected ScoreReportModel scoreReport;
    @Bindable
    protected ThemeColors themeColors;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView detailView;

    protected ScoreReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView valueView, TextView labelView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = valueView;
        this.labelView = labelView;
        this.detailView = detailView;
    }

    public abstract void setScoreReport(ScoreReportModel scoreReport);

    public abstract void setThemeColors(ThemeColors themeColors);

    public static ScoreReportBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScoreReportBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding; the cast holds only if the layout's binding
        // is a subclass of this type, and otherwise throws ClassCastException.
        return (ScoreReportBinding)inflateInternal(inflater, R.layout.score_report, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the stored model, null until a subclass setter has assigned one.
     */
    public ScoreReportModel getScoreReport() {
        return scoreReport;
    }

    public ThemeColors getThemeColors() {
        return themeColors;
    }
}
