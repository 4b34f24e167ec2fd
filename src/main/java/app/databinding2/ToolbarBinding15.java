/*
 * Base binding for a layout that holds one ThemedToolbar, exposed as a final field. Subclasses set
 * its bindable theme LiveData through setTitleData.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;

public abstract class ToolbarBinding15 extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> titleData;
    public final ThemedToolbar toolbar;

    protected ToolbarBinding15(final Object _bindingComponent, View _root, int _localFieldCount,
        ThemedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setTitleData(LiveData<ThemeColors> titleData);

}
