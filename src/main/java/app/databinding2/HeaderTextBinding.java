/*
 * Exposes an overlay View and two text views of a header layout, plus a bindable LiveData of theme
 * colors that concrete subclasses receive through setScreenState.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class HeaderTextBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected LiveData<ThemeColors> state;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected HeaderTextBinding(Object bindingComponent, View root, int bindingId
            , View overlayView
            , TextView titleView
            , TextView subtitleView
    ) {
        // The int is passed straight to ViewDataBinding, which uses it as the number of observed
        // local fields.
        super(bindingComponent, root, bindingId);
        this.overlayView = overlayView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setScreenState(@Nullable LiveData<ThemeColors> State);
}
