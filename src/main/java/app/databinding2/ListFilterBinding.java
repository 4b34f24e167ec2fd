/*
 * Declares a list-filter row made of a root layout, a divider, an icon and two text views, bound
 * to a ListFilter and a ThemeColors object. Subclasses implement the setters that apply them, and
 * the getters return the values last stored.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;

import app.state.ThemeColors;

public abstract class ListFilterBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected ListFilter mFilter;
    @Bindable
    protected ThemeColors mThemeState;

    /**
     * The divider is typed as a plain View, so any view type from the layout fits that slot.
     */
    protected ListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View divider, AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFilter(ListFilter Filter);

    public abstract void setThemeState(ThemeColors ThemeState);

    /**
     * Returns null until a subclass stores a filter.
     */
    public ListFilter getFilter() {
        return mFilter;
    }

    public ThemeColors getThemeState() {
        return mThemeState;
    }
}
