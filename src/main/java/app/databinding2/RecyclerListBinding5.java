/*
 * Abstract data binding for a list screen. The constructor stores a title TextView, a RecyclerView
 * and a nested ThemedToolbarBinding3. The subclass implements setState to take a ThemeColors
 * LiveData into mState.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Abstract binding of a titled list with an included toolbar; the subclass binds the theme
 * colours onto the views.
 */
public abstract class RecyclerListBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Despite its name, this field holds a whole child binding, so its views are reached through
     * it and not directly.
     */
    @NonNull
    public final ThemedToolbarBinding3 emptyView;
    @Bindable
    protected LiveData<ThemeColors> mState;

    protected RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, RecyclerView recyclerView, ThemedToolbarBinding3 emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
