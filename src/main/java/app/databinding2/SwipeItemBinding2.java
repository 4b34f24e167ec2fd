/*
 * Abstract binding for a swipeable row: a SwipeLayout with front and back layouts, a row with
 * title and subtitle, a divider and a nested IconRowBinding2 for the action icons. It adds two
 * bindable inputs, a selected Boolean and a LiveData of ThemeColors, whose setters subclasses
 * implement. The constructor passes the component, root and field count to ViewDataBinding and
 * stores every reference.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwipeItemBinding2 extends ViewDataBinding {

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean selected;
    /**
     * The theme comes as LiveData, so its value can change after it is set.
     */
    @Bindable
    protected LiveData<ThemeColors> themeColorsLive;
    /**
     * A binding object rather than a view; the action views are reached through its own fields.
     */
    public final IconRowBinding2 actions;
    public final ConstraintLayout frontLayout;
    public final View divider;
    public final SwipeLayout swipeLayout;
    public final FrameLayout backFrame;
    public final ConstraintLayout rowLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    protected SwipeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                IconRowBinding2 actions, ConstraintLayout frontLayout, View divider, SwipeLayout swipeLayout,
                                FrameLayout backFrame, ConstraintLayout rowLayout, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.frontLayout = frontLayout;
        this.divider = divider;
        this.swipeLayout = swipeLayout;
        this.backFrame = backFrame;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setThemeColorsLive(LiveData<ThemeColors> themeColorsLive);

}
