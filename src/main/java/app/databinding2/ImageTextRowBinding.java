/*
 * Keeps the row's views as public final fields and its theme colours in one @Bindable field that
 * getViewModel reads back. Only the colours are bindable; this class applies nothing to the views
 * itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Row binding with icon, title, subtitle and arrow; the subclass applies the ThemeColors supplied by
 * setViewModel.
 */
public abstract class ImageTextRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView arrowView;
    @Bindable
    protected ThemeColors viewModel;

    /**
     * The views are assigned in parameter order; titleView and subtitleView share a type, and so
     * do iconView and arrowView, so swapped arguments in a subclass call would still compile.
     */
    protected ImageTextRowBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconView, TextView titleView, LinearLayout container, TextView subtitleView,
            ImageView arrowView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.arrowView = arrowView;
    }

    public abstract void setViewModel(@Nullable ThemeColors viewModel);

    /**
     * Returns the colours last stored by the subclass setter, or null before any set.
     */
    @Nullable
    public ThemeColors getViewModel() {
        return viewModel;
    }
}
