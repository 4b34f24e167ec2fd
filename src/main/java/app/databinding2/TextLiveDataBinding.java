/*
 * Base binding for a layout with a title text view and an included themed toolbar binding. It
 * declares setPageModel, which takes a LiveData of ThemeColors, for subclasses to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class TextLiveDataBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ThemedToolbarBinding3 toolbar;
    @Bindable
    protected LiveData<ThemeColors> pageModel;

    protected TextLiveDataBinding(Object objDataBindingComponent, View root, int fieldCount, TextView titleView, ThemedToolbarBinding3 toolbar) {
        super(objDataBindingComponent, root, fieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setPageModel(@Nullable LiveData<ThemeColors> liveData);
}
