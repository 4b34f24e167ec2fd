/*
 * Declares the seven text views of a latest-score layout and two bindable inputs, a
 * LatestScoreModel and a ThemeColors object. Subclasses implement the setters that apply them, and
 * the getters return the values last stored.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

import app.state.ThemeColors;

public abstract class LatestScoreBinding extends ViewDataBinding {
    public final TextView labelView;
    public final TextView valueView;
    public final TextView unitView;
    public final TextView trendView;
    public final TextView minView;
    public final TextView maxView;
    public final TextView footerView;
    @Bindable
    protected LatestScoreModel mScore;
    @Bindable
    protected ThemeColors mThemeState;

    /**
     * The order of the text views in this parameter list is the order a subclass must use when it
     * passes the views it has located.
     */
    protected LatestScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView, TextView valueView, TextView unitView, TextView trendView, TextView minView, TextView maxView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.trendView = trendView;
        this.minView = minView;
        this.maxView = maxView;
        this.footerView = footerView;
    }

    public abstract void setScore(LatestScoreModel Score);

    public abstract void setThemeState(ThemeColors ThemeState);

    /**
     * Returns null until a subclass stores a score.
     */
    public LatestScoreModel getScore() {
        return mScore;
    }

    public ThemeColors getThemeState() {
        return mThemeState;
    }
}
