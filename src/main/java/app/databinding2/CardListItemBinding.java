/*
 * Base data-binding class for a card list item that keeps final references to the card's icon,
 * text and container views, and stores theme colours and an expanded flag as @Bindable fields. The
 * static inflate methods build an instance from the card_list_item layout. The binding that
 * inflation returns is a concrete subclass, which implements the two abstract setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.R;
import app.state.ThemeColors;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class CardListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TextView timeView;
    @Bindable
    protected ThemeColors viewModel;
    @Bindable
    protected Boolean expanded;

    /**
     * Nine views are assigned in parameter order; six of them share the TextView type, so a
     * swapped argument in a subclass call would still compile.
     */
    protected CardListItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconView, LinearLayout container, TextView titleView, TextView subtitleView,
            TextView captionView, MaterialCardView cardView, TextView footerView,
            TextView badgeView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.cardView = cardView;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.timeView = timeView;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot has the usual
     * LayoutInflater meaning, adding the new view to root when true.
     */
    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.card_list_item and returns its binding through a
        // generic return type, so the result must be a binding for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_item, root, attachToRoot, component);
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setViewModel(@Nullable ThemeColors viewModel);

    /**
     * The getters return the last value a subclass setter stored, or null before the first set.
     */
    @Nullable
    public ThemeColors getViewModel() {
        return viewModel;
    }

    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }
}
