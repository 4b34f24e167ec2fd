/*
 * Holds the views of an action row and the ThemeColors variable that colours them. A concrete
 * subclass supplies setItem and the binding logic. This class only keeps the view references
 * handed to its constructor and exposes the stored value through getItem.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

/**
 * Action row binding with an image, title, subtitle, divider and a LinearLayout of actions, styled
 * by an ThemeColors.
 */
public abstract class ActionItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView image;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    @NonNull
    public final android.widget.LinearLayout actions;

    @Bindable
    protected ThemeColors mItem;

    /**
     * Takes the views the subclass has already located and stores them in the public final fields.
     * The first three arguments pass unchanged to ViewDataBinding.
     */
    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.zennetec.sdk.ui.views.NowImageView image
        , android.view.View divider
        , com.zennetec.sdk.mam.ui.views.TextView title
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
        , android.widget.LinearLayout actions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
    }

    public abstract void setItem(@Nullable ThemeColors Item);

    /**
     * Returns mItem as it stands, which is null until something assigns it.
     */
    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
