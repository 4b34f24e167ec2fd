/*
 * Abstract binding for an environment row with an icon, a divider and two text views. It holds an
 * EnvironmentModel and a ThemeColors state but declares no setters, so writing those fields is
 * left to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ItemEnvironmentBinding extends ViewDataBinding {
    /**
     * This field is a separate view passed by the subclass and is distinct from the binding's own
     * root given as _root.
     */
    public final View root;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected EnvironmentModel environment;
    @Bindable
    protected ThemeColors state;


    protected ItemEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     View root, ImageView icon, ConstraintLayout container, View divider, TextView titleView, TextView subtitleView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
