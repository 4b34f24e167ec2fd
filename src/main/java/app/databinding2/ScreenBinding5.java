/*
 * Abstract base for a themed layout binding. It holds final references to its text views, divider,
 * icon and container, filled once through the constructor, plus a bindable theme LiveData whose
 * setter a subclass must supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ScreenBinding5 extends ViewDataBinding {

    public final TextView actionText;
    public final LinearLayout container;
    public final View divider;
    public final com.zennetec.sdk.mam.ui.views.TextView footerText;
    public final ImageView icon;
    @Bindable
    protected LiveData<ThemeColors> stateData;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;


    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * will use.
     */
    protected ScreenBinding5(Object _bindingComponent, View _root, int _localFieldCount
            , com.zennetec.sdk.mam.ui.views.TextView titleText
            , View divider
            , com.zennetec.sdk.mam.ui.views.TextView subtitleText
            , LinearLayout container
            , ImageView icon
            , com.zennetec.sdk.mam.ui.views.TextView actionText
            , com.zennetec.sdk.mam.ui.views.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.container = container;
        this.icon = icon;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    public abstract void setStateData(@Nullable LiveData<ThemeColors> StateData);

}
