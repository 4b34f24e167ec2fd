package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for the toolbar included by the mentions and post screens: the toolbar, its title
 * and the post button, with the theme LiveData and the post button's visible flag as variables.
 */
public abstract class ToolbarPostBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final TextView titleView;

    public final View closeButton;

    @Bindable
    protected LiveData<ThemeColors> dataLiveData;

    @Bindable
    protected boolean visibleFlag;

    protected ToolbarPostBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, TextView titleView, View closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.closeButton = closeButton;
    }

    public abstract void setDataLiveData(LiveData<ThemeColors> dataLiveData);

    public abstract void setVisibleFlag(boolean visibleFlag);
}
