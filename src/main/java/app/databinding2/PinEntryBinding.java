/*
 * Declares the abstract data-binding holder for a PIN entry screen. Its constructor stores ten
 * view references: back button, title, hint and error texts, logo and icon images, a layout
 * guideline, the root layout, a PIN keyboard view and a PIN display view. Two @Bindable variables,
 * a BasePinViewModel and a LiveData of ThemeColors, live in protected fields. Their setters are
 * abstract, so the concrete subclass decides how setting them marks bindings dirty and updates
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PinEntryBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView hintText;
    /**
     * A ConstraintLayout Guideline only positions other views and shows no content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.mobilesky.ui.pin.view.PinKeyboardView keyboardView;
    @NonNull
    public final com.zennetec.mobilesky.ui.pin.view.PinView pinView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorText;
    @Bindable
    protected com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel mPinFragment;
    /**
     * Being LiveData, it can be observed by the subclass so theme changes reach the views without
     * calling the setter again.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> mStateLiveData;
    /**
     * The ten views arrive in this order and are stored one-to-one into the matching fields.
     */
    protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        , android.widget.ImageView logoImage
        , com.zennetec.sdk.mam.ui.views.TextView hintText
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.mobilesky.ui.pin.view.PinKeyboardView keyboardView
        , com.zennetec.mobilesky.ui.pin.view.PinView pinView
        , com.zennetec.sdk.mam.ui.views.TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.hintText = hintText;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.keyboardView = keyboardView;
        this.pinView = pinView;
        this.errorText = errorText;
    }
    public abstract void setPinFragment(@Nullable com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel PinFragment);
    /**
     * This setter's name differs from the field mStateLiveData; the subclass is what links the
     * two.
     */
    public abstract void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State);
}
