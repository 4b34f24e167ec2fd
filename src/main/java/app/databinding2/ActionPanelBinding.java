/*
 * Describes a panel layout's bound views and the state it renders. The views are a button, content
 * and footer layouts, a title, a frame and a nested toolbar binding. The state is theme colours
 * plus enabled, selected and expanded flags. A concrete subclass passes the views in through the
 * constructor and implements the setters, which write the protected @Bindable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class ActionPanelBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final android.widget.FrameLayout frame;
    @Bindable
    protected LiveData<ThemeColors> liveData;
    @Bindable
    protected boolean buttonEnabled;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean expanded;
    public final ThemedToolbarBinding3 innerBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footer;

    /**
     * The _localFieldCount value is handed straight to ViewDataBinding, which sizes its
     * observed-field slots from it.
     */
    protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , ConstraintLayout contentLayout
            , com.zennetec.sdk.mam.ui.views.TextView titleView
            , android.widget.FrameLayout frame
            , ThemedToolbarBinding3 innerBinding
            , androidx.constraintlayout.widget.ConstraintLayout footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.frame = frame;
        this.innerBinding = innerBinding;
        this.footer = footer;
    }

    /**
     * Implementations store the theme LiveData in the liveData field; null is accepted.
     */
    public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

    public abstract void setButtonEnabled(boolean buttonEnabled);

    public abstract void setSelected(boolean selected);
}
