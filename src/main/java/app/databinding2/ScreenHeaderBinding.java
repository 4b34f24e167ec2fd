/*
 * Abstract data-binding base for a screen header that holds one title view and two bindable
 * variables: a HeaderAutoCompleteItem model and a LiveData of ThemeColors. The static inflate
 * methods inflate the screen_header layout through ViewDataBinding.inflateInternal and cast the
 * result, so that layout must compile to a ScreenHeaderBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.R2;
import app.search.HeaderAutoCompleteItem;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ScreenHeaderBinding extends ViewDataBinding {

    @SuppressWarnings("deprecation")
    public static ScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses whatever default DataBindingComponent DataBindingUtil currently holds, which is
        // null unless one has been set.
        return inflateWithComponent(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // If the layout produced a binding of another type, this cast would throw a
        // ClassCastException.
        return (ScreenHeaderBinding) ViewDataBinding.inflateInternal(inflater, R2.ResourceIds2.screen_header,
                parent, attachToParent, component);
    }

    public final TextView title;

    @Bindable
    protected HeaderAutoCompleteItem model;

    /**
     * Holds the LiveData itself, not its current value, and getColors returns that same holder.
     */
    @Bindable
    protected LiveData<ThemeColors> colors;

    protected ScreenHeaderBinding(Object component, View root, int localFieldCount,
                                  TextView title) {
        super(component, root, localFieldCount);
        this.title = title;
    }

    public abstract void setModel(HeaderAutoCompleteItem item);

    public abstract void setColors(LiveData<ThemeColors> colors);

    @Nullable
    public HeaderAutoCompleteItem getModel() {
        return model;
    }

    @Nullable
    public LiveData<ThemeColors> getColors() {
        return colors;
    }
}
