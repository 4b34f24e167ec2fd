package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

/**
 * Base for a titled recycler list layout with an included empty view binding.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    // views
    public final TextView titleView;
    public final RecyclerView itemList;
    public final ThemedToolbarBinding emptyView;
    // view models
    @Bindable
    protected LiveData<ThemeColors> state;

    /**
     * Subclasses set the observed theme colors here and trigger a rebind.
     */
    public abstract void setState(LiveData<ThemeColors> state);

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , RecyclerView itemList
        , ThemedToolbarBinding emptyView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.itemList = itemList;
        this.emptyView = emptyView;
    }

}
