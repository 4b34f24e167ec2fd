/*
 * Abstract binding for a row with a leading icon area, a trailing area and title and subtitle
 * texts. It holds a checked flag and a LiveData of ThemeColors, and subclasses supply both
 * setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import app.state.ThemeColors;

public abstract class IconRowBinding2 extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout leadingLayout;
    public final IconView iconView;
    public final LinearLayout trailingLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected Boolean checked;
    /**
     * Holds the LiveData itself rather than its current value; observing it and applying its value
     * are left to the subclass.
     */
    @Bindable
    protected LiveData<ThemeColors> liveState;


    protected IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout rootLayout, LinearLayout leadingLayout, IconView iconView, LinearLayout trailingLayout, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leadingLayout = leadingLayout;
        this.iconView = iconView;
        this.trailingLayout = trailingLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    public abstract void setChecked(Boolean checked);


    public abstract void setLiveState(LiveData<ThemeColors> liveData);
}
