/*
 * Declares the abstract binding base for an item layout. It holds five view references that a
 * subclass constructor passes in, plus a bindable theme-colour value that subclasses apply through
 * setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final CornerOfflineCloudView cloudView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ThemeColors mItem;

    /**
     * The view references are assigned once here and never change; the local field count goes
     * straight to ViewDataBinding.
     */
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CornerOfflineCloudView cloudView
        , FrameLayout contentFrame
        , ConstraintLayout contentLayout
        , TextView titleView
        , LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudView = cloudView;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
    }
    /**
     * Each subclass defines how a new, possibly null, theme value is applied.
     */
    public abstract void setItem(@Nullable ThemeColors Item);
}
