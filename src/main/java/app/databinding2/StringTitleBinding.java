/*
 * Declares a title row made of a text view, an icon and a container layout, with a bindable String
 * title applied by a subclass through setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class StringTitleBinding extends ViewDataBinding {
    public final TextView titleView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final LinearLayout container;
    @Bindable
    protected String mTitle;

    /**
     * The parameter order is titleView, container, iconView, which differs from the field order.
     * Subclasses must pass the views in this order.
     */
    protected StringTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout container, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.container = container;

    }

    public abstract void setTitle(String Title);

}
