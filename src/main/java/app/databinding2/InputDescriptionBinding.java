/*
 * Declares the views and inflation entry points for the item_input_description layout. The views
 * are a row view, a title text view, an action icon and a drop icon, plus a bindable ThemeColors
 * LiveData. A concrete subclass implements setItem. The shorter inflate overload passes the
 * default binding component to the longer one, which inflates the layout through inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class InputDescriptionBinding extends ViewDataBinding {

    public final ImageView actionIcon;
    public final ImageView dropIcon;
    @Bindable
    protected LiveData<ThemeColors> item;
    public final View itemView;
    public final TextView titleView;

    protected InputDescriptionBinding(final Object bindingComponent, final View root, final int index,
                                      final View itemView, final ImageView dropIcon, final ImageView actionIcon, final TextView titleView) {
        super(bindingComponent, root, index);
        this.itemView = itemView;
        this.dropIcon = dropIcon;
        this.actionIcon = actionIcon;
        this.titleView = titleView;
    }

    public static InputDescriptionBinding inflate(final LayoutInflater layoutInflater,
                                                  final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputDescriptionBinding inflate(final LayoutInflater layoutInflater,
                                                  final ViewGroup viewGroup, final boolean b,
                                                  final Object o) {
        // The boolean is the inflater's attach-to-parent flag. The cast holds because
        // inflateInternal returns the binding created for this layout id.
        return (InputDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.item_input_description, viewGroup, b, o);
    }

    public abstract void setItem(final LiveData<ThemeColors> p0);
}
