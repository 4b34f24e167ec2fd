/*
 * Abstract binding for a sorting row with a label, a value, an icon, a divider and a container,
 * carrying three bindable values: a title string, an item sorting and theme colors. Subclasses
 * implement the setters, and the getters return the protected fields as they currently stand,
 * without copying.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;

import app.state.ThemeColors;

public abstract class SortingBinding extends ViewDataBinding {


    @Bindable
    protected String mTitle;

    @Bindable
    protected ItemSorting mSorting;

    @Bindable
    protected ThemeColors mItem;


    public final ConstraintLayout container;
    public final View divider;
    public final AppCompatImageView icon;
    public final TextView label;
    public final TextView value;

    protected SortingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , View divider
        , AppCompatImageView icon
        , TextView label
        , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSorting(@Nullable ItemSorting Sorting);

    public abstract void setItem(@Nullable ThemeColors Item);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public ItemSorting getSorting() {
        return mSorting;
    }

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
