/*
 * Declares the shape of the detail panel binding: five views exposed as final fields and three
 * bindable variables, with abstract setters and plain getters. The variables are a suggestion
 * item, a LiveData of theme colours and a highlight flag. Static helpers inflate the detail_panel
 * layout into this type. How the variables reach the views is left to the subclass that implements
 * the setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import res.LayoutIds;
import app.search.TermSuggestionItem;
import app.state.ThemeColors;

public abstract class DetailPanelBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView chevronView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected TermSuggestionItem viewState;
    /**
     * Stores the LiveData holder rather than a value, and getItemLiveData returns that holder.
     */
    @Bindable
    protected LiveData<ThemeColors> itemLiveData;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean highlighted;

    /**
     * Subclasses must pass the views in this order, which differs from the order in which the
     * fields are declared.
     */
    protected DetailPanelBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, TextView titleView, AppCompatImageView iconView, View divider, AppCompatImageView chevronView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.iconView = iconView;
        this.divider = divider;
        this.chevronView = chevronView;
    }

    /**
     * @param item the item to set to its variable
     */
    public abstract void setViewState(@Nullable TermSuggestionItem item);

    /**
     * @param highlighted the highlighted to set to its variable
     */
    public abstract void setHighlighted(@Nullable Boolean highlighted);

    /**
     * @param liveData the liveData to set to its variable
     */
    public abstract void setItemLiveData(@Nullable LiveData<ThemeColors> liveData);

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with whatever default component DataBindingUtil holds, which may be null.
        return DetailPanelBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the layout inflates to a DetailPanelBinding; otherwise a
        // ClassCastException is thrown.
        return (DetailPanelBinding)inflateInternal(inflater, LayoutIds.detail_panel, root, attachToRoot, component);
    }

    @Nullable
    public TermSuggestionItem getViewState() {
        return viewState;
    }

    @Nullable
    public LiveData<ThemeColors> getItemLiveData() {
        return itemLiveData;
    }

    @Nullable
    public Boolean getHighlighted() {
        return highlighted;
    }
}
