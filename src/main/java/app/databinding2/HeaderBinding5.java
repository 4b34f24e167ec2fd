/*
 * Abstract binding for a layout with a single label; it holds a bindable theme-color object that
 * subclasses receive through setItem and apply to the label.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class HeaderBinding5 extends ViewDataBinding {


    @Bindable
    protected ThemeColors mItem;


    public final TextView label;

    protected HeaderBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setItem(@Nullable ThemeColors Item);

}
