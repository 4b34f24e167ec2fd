/*
 * Declares the four views of a detail row plus two bindable variables, a FloorSwitcherItem and
 * ThemeColors, whose setters a subclass implements. There are no inflate helpers or getters, so
 * the values are reachable only through the protected fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.custommap.FloorSwitcherItem;
import app.state.ThemeColors;

/**
 * Detail row binding for a FloorSwitcherItem, styled by an ThemeColors.
 */
public abstract class DetailItemBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    @Bindable
    protected FloorSwitcherItem mDetail;
    @Bindable
    protected ThemeColors mItem;

    /**
     * Assigns the views by position, so icon, divider, container and title must arrive in that
     * order.
     */
    protected DetailItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.zennetec.sdk.mam.ui.views.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.container = container;
        this.title = title;
    }

    public abstract void setDetail(@Nullable FloorSwitcherItem Detail);

    public abstract void setItem(@Nullable ThemeColors Item);
}
