/*
 * Holds references to a banner screen's views, handed in once through the constructor by a
 * concrete subclass. Also holds three bindable variables whose setters each subclass must
 * implement to start its own rebinding. The theme colors and the loading flag arrive as LiveData,
 * so their values can change after they are set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.evrotix.EvroTixViewModel2;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class BannerBinding extends ViewDataBinding  {

    /** The toolbar's container; named apart from getRoot(), which the screen's code reads as the binding's root. */
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final LinearLayout footer;
    /**
     * Declared nullable, so callers check it before they reach into the nested layout's views.
     */
    @Nullable
    public final ToolbarBinding11 actionsBinding;

    @Bindable
    protected LiveData<ThemeColors> status;
    @Bindable
    protected LiveData<Boolean> loading;
    @Bindable
    protected EvroTixViewModel2 messageModel;

    protected BannerBinding(Object _bindingComponent, View view, int localFieldCount
            , ConstraintLayout toolbarContainer
            , SwitchCompat toggle
            , BannerMessageView banner
            , TextView titleText
            , TextView messageText
            , View divider
            , LinearLayout actionsContainer
            , LinearLayout footer
            , ToolbarBinding11 actionsBinding
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, view, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.toggle = toggle;
        this.banner = banner;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
        this.actionsContainer = actionsContainer;
        this.footer = footer;
        this.actionsBinding = actionsBinding;
    }

    public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    /**
     * Each setter is implemented by the subclass, which stores the value and marks its own dirty
     * bit.
     */
    public abstract void setMessageModel(@Nullable EvroTixViewModel2 messageModel);
}
