/*
 * Declares typed references to the views of the reservation card layout, two bindable LiveData
 * variables, and the inflate entry points. inflate hands LayoutIds.reservation_card to
 * ViewDataBinding.inflateInternal, which builds the hierarchy and returns the binding instance
 * registered for that layout. The two setters are abstract, so that instance decides how the
 * LiveData values reach the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ReservationCardBinding extends ViewDataBinding {
    /**
     * No getter is declared here for either variable; subclasses read the protected fields.
     */
    @Bindable
    protected LiveData<ThemeColors> mReservation;
    @Bindable
    protected LiveData<Boolean> mScanning;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final NowImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order, so callers must pass the views by position as
     * listed here, not in the order the fields are declared.
     */
    protected ReservationCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, @NonNull final ConstraintLayout rootLayout, @NonNull final NowImageView imageView, @NonNull final TextView titleText, @NonNull final CardView cardView, @NonNull final AppCompatImageView iconView, @NonNull final LinearLayout contentLayout, @NonNull final AppCompatImageView closeIcon, @NonNull final CardView cardContainer, @NonNull final TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.cardContainer = cardContainer;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has installed one.
     */
    public static ReservationCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component; a null root with attachToRoot false returns the card hierarchy
     * detached.
     */
    @Deprecated
    public static ReservationCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return inflateInternal(inflater, LayoutIds.reservation_card, root, attachToRoot, component);
    }

    public abstract void setReservation(@Nullable LiveData<ThemeColors> reservation);

    public abstract void setScanning(@Nullable LiveData<Boolean> scanning);
}
