/*
 * Holds the eight views of a score card and two bindable variables, ThemeColors and a
 * LatestScoreModel. Their setters and the binding logic live in a subclass, and the getters only
 * return the stored fields. No inflate helpers are declared here, so instances come from a
 * concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

/**
 * Score card binding: eight views bound from an ThemeColors and a LatestScoreModel.
 */
public abstract class ScoreCardBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView value;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView unit;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView trend;
    /**
     * The only view that is not a TextView. The other seven are TextViews, so their constructor
     * order is the only thing telling them apart.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView footer;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView detail;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView note;

    @Bindable
    protected ThemeColors mItem;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel mScore;

    /**
     * Arguments map to fields by position, in the order label, value, unit, trend, card, footer,
     * detail, note.
     */
    protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView label
        , com.zennetec.sdk.mam.ui.views.TextView value
        , com.zennetec.sdk.mam.ui.views.TextView unit
        , com.zennetec.sdk.mam.ui.views.TextView trend
        , com.google.android.material.card.MaterialCardView card
        , com.zennetec.sdk.mam.ui.views.TextView footer
        , com.zennetec.sdk.mam.ui.views.TextView detail
        , com.zennetec.sdk.mam.ui.views.TextView note
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.trend = trend;
        this.card = card;
        this.footer = footer;
        this.detail = detail;
        this.note = note;
    }

    public abstract void setItem(@Nullable ThemeColors Item);

    public abstract void setScore(@Nullable com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel Score);

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }

    /**
     * Returns null until a score has been stored in mScore.
     */
    @Nullable
    public com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel getScore() {
        return mScore;
    }
}
