/*
 * Abstract data-binding base for a swipeable list row that stores seven view references found in
 * the layout and one bindable LiveData of ThemeColors. The constructor only assigns the views
 * after the superclass setup. setColors is left to subclasses, and no getter for the colors field
 * is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwipeListItemBinding extends ViewDataBinding {

    public final View divider;

    public final RecyclerView recyclerView;

    public final SwipeLayout swipeLayout;

    public final FrameLayout container;

    public final TextView title;

    public final View separator;

    public final AppCompatImageView icon;

    /**
     * Holds the LiveData itself, so readers get the holder rather than a snapshot of the colors.
     */
    @Bindable
    protected LiveData<ThemeColors> colors;

    protected SwipeListItemBinding(Object component, View root, int localFieldCount,
            View divider,
            RecyclerView recyclerView,
            SwipeLayout swipeLayout,
            FrameLayout container,
            TextView title,
            View separator,
            AppCompatImageView icon) {
        super(component, root, localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.container = container;
        this.title = title;
        this.separator = separator;
        this.icon = icon;
    }

    public abstract void setColors(LiveData<ThemeColors> colors);
}
