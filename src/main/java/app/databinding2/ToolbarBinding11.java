/*
 * Abstract binding base for a themed toolbar layout. It holds the toolbar, its ConstraintLayout
 * container and the title view that a subclass passes in, plus a bindable theme LiveData that
 * subclasses store and apply in setData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ToolbarBinding11 extends ViewDataBinding {


    public final ConstraintLayout container;
    public final ThemedToolbar toolbar;
    public final TextView title;
    @Bindable
    protected LiveData<ThemeColors> data;

    /**
     * The parameters run toolbar, container, title, which differs from the field declaration
     * order, so subclasses must pass their views in this parameter order.
     */
    protected ToolbarBinding11(Object _bindingComponent, View _root, int _localFieldCount, ThemedToolbar toolbar, ConstraintLayout container, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.title = title;
    }


    public abstract void setData(@Nullable LiveData<ThemeColors> data);


}
