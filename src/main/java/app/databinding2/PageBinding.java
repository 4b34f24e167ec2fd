/*
 * Declares the layout_page binding: a root layout, a title and a subtitle text view, an icon view
 * and a list, with a Page model and a ThemeColors value as bindable state. Both inflate overloads
 * end in inflateInternal with the layout_page resource, and a subclass implements the two setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page;
import com.zennetec.sdk.ui.views.IconView;

public abstract class PageBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final IconView iconView;
    public final RecyclerView listView;
    @Bindable
    protected Page page;
    @Bindable
    protected ThemeColors screenState;

    protected PageBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, IconView iconView, RecyclerView listView) {
        // Stores each view argument unchanged; localFieldCount goes to ViewDataBinding for the
        // subclass's observed fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.listView = listView;
    }

    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return (inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    @Deprecated
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast succeeds only when layout_page is bound to a PageBinding subclass.
        return (PageBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.layout_page, parent, attachToParent, component);
    }

    public abstract void setScreenState(@Nullable ThemeColors screenState);

    public abstract void setPage(@Nullable Page page);

    @Nullable
    public Page getPage() {
        // Returns the stored field directly, which is null until setPage stores a value.
        return page;
    }

    @Nullable
    public ThemeColors getScreenState() {
        return screenState;
    }
}
