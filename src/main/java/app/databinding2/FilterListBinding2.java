/*
 * Abstract binding base for a filter list layout. It holds a header, a label, a RecyclerView, a
 * container, a mode switcher and a nested DetailListBinding, all passed in by a subclass
 * constructor, plus a bindable theme LiveData. Subclasses store that LiveData and apply its colors
 * in their own setData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterModeSwitcher;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class FilterListBinding2 extends ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> data;


    public final View header;
    public final TextView label;
    public final RecyclerView list;
    public final ConstraintLayout container;
    /**
     * This is an included layout's own binding object rather than a view, so the views inside it
     * are reached through that binding.
     */
    public final DetailListBinding statusView;
    public final FilterModeSwitcher modeSwitcher;

    protected FilterListBinding2(Object _bindingComponent, View _root, int _localFieldCount, View header, DetailListBinding statusView, ConstraintLayout container, FilterModeSwitcher modeSwitcher, TextView label, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.statusView = statusView;
        this.container = container;
        this.modeSwitcher = modeSwitcher;
        this.label = label;
        this.list = list;
    }


    public abstract void setData(@Nullable LiveData<ThemeColors> data);


}
