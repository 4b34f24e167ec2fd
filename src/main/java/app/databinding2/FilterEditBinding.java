/*
 * Declares the views and bindable fields of a text-filter edit layout. The setters are left to a
 * concrete subclass, which holds mFilter, mQuery and mThemeState. The three getters return those
 * fields unchanged, and each field starts out null.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;

import app.state.ThemeColors;

public abstract class FilterEditBinding extends ViewDataBinding {

    /**
     * Public view references, handed in once by the subclass constructor and never reassigned.
     */
    public final ConstraintLayout container;
    public final com.zennetec.sdk.mam.ui.views.EditText input;
    public final ConstraintLayout header;
    public final android.view.View divider;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @Bindable
    protected TextFilter mFilter;
    @Bindable
    protected String mQuery;
    /**
     * Unlike other bindings, the style is a plain value and not LiveData, so later changes to it
     * are only seen after setThemeState is called again.
     */
    @Bindable
    protected ThemeColors mThemeState;

    /**
     * Only stores the five views it is given. The local field count goes to ViewDataBinding, which
     * sizes its observer slots from it.
     */
    protected FilterEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout header,
                                android.view.View divider,
                                com.zennetec.sdk.mam.ui.views.TextView titleView,
                                com.zennetec.sdk.mam.ui.views.EditText input,
                                ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.divider = divider;
        this.titleView = titleView;
        this.input = input;
        this.container = container;
    }

    public abstract void setFilter(@Nullable TextFilter filter);


    public abstract void setQuery(@Nullable String query);




    public abstract void setThemeState(@Nullable ThemeColors themeState);

    @Nullable
    public TextFilter getFilter() {
        return mFilter;
    }

    @Nullable
    public String getQuery() {
        return mQuery;
    }

    @Nullable
    public ThemeColors getThemeState() {
        return mThemeState;
    }
}
