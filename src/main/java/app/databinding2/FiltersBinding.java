/*
 * Abstract data-binding base for a filters header that holds the five views found in the layout
 * and three bindable variables: a header string, a FiltersModel and ThemeColors. Subclasses
 * implement the three setters. The getters only return the protected fields, so each one reads
 * null until something assigns it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

public abstract class FiltersBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @Bindable
    protected String headerText;

    @Bindable
    protected FiltersModel filters;

    @Bindable
    protected ThemeColors colors;

    protected FiltersBinding(Object component, View root, int localFieldCount,
            ConstraintLayout root_,
            View divider,
            AppCompatImageView icon,
            TextView title,
            TextView subtitle) {
        super(component, root, localFieldCount);
        // The public root field receives the separate root_ argument, not the View that was passed
        // to the superclass constructor.
        this.root = root_;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setHeaderText(@Nullable String headerText);
    public abstract void setFilters(@Nullable FiltersModel filters);
    public abstract void setColors(@Nullable ThemeColors colors);

    @Nullable
    public String getHeaderText() {
        return headerText;
    }

    @Nullable
    public FiltersModel getFilters() {
        return filters;
    }

    @Nullable
    public ThemeColors getColors() {
        return colors;
    }
}
