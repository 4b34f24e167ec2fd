/*
 * Declares the abstract base for a title row. It holds the container, divider and title view as
 * final fields, plus one @Bindable ThemeColors mItem, and its only abstract member is setStyle.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

/**
 * Base holder for a title row; the subclass fills the bound ThemeColors.
 */
public abstract class TitleBinding8 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    // variables
    @Bindable
    protected ThemeColors mItem;

    /**
     * Views come resolved from the inflated layout, and _localFieldCount goes to ViewDataBinding
     * to size its observer slots.
     */
    protected TitleBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , View divider
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
    }

    /**
     * Takes a ThemeColors; this class never assigns mItem itself.
     */
    public abstract void setStyle(@androidx.annotation.Nullable ThemeColors style);
}
