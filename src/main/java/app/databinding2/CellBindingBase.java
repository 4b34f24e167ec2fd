/*
 * Declares the attachment cell's views, a container, a progress header, the attachment
 * RecyclerView, a spacer and a title, and one bindable ThemeColors variable. A concrete binding
 * finds the views and passes them to the constructor, which stores them in final fields. setTheme
 * is abstract so that binding decides what storing the theme triggers, while getTheme reads back
 * the field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Views of the attachment cell: a title, the attachment list, a progress header and the
 * container shown when the list is not nested. The theme is its one variable.
 */
public abstract class CellBindingBase extends ViewDataBinding {
    /**
     * All five views are required non-null and are fixed once the constructor has run.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressView header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleView;

    /**
     * Filled only by the concrete setTheme; null until that is called.
     */
    @Bindable
    protected ThemeColors theme;

    /**
     * Views are passed in the order container, header, recycler view, spacer, title, matching the
     * fields.
     */
    protected CellBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout container, ProgressView header, RecyclerView recyclerView, Space spacer,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.header = header;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.titleView = titleView;
    }

    /**
     * Abstract so each concrete binding decides whether a new theme triggers a rebind.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return theme;
    }
}
