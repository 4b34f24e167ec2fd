/*
 * Base binding of a score header. The constructor stores nine views as final fields, and the class
 * holds one bindable LiveData of ThemeColors for the generated subclass. That subclass implements
 * setState, which is the only way this code provides to fill state.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Base binding for the score header (header_layout_pa_score): the summary row with its texts and
 * the theme LiveData that colours them.
 */
public abstract class PaScoreHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ConstraintLayout summary;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView footerLabel;
    @Bindable
    protected LiveData<ThemeColors> state;

    /**
     * Eight of the view parameters are TextView, so their position in the subclass call is the
     * only thing that keeps each text bound to the right field.
     */
    protected PaScoreHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleLabel
            , TextView primaryText
            , TextView scoreText
            , ConstraintLayout summary
            , TextView secondaryText
            , TextView tertiaryText
            , TextView detailText
            , TextView footerText
            , TextView footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleLabel = titleLabel;
        this.primaryText = primaryText;
        this.scoreText = scoreText;
        this.summary = summary;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
    }

    /**
     * A null LiveData is accepted by the signature; what then happens to the views depends on the
     * implementation.
     */
    public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
