/*
 * Holds the views of a titled list layout (root, divider, RecyclerView and title) plus a bindable
 * ThemeColors item for subclasses to apply. The class only keeps the references the constructor
 * receives.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding for a titled list with a divider; item is the bindable ThemeColors for
 * subclasses.
 */
public abstract class DetailListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected ThemeColors item;
    /**
     * View arguments are stored in the order a subclass passes them; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , View divider
            , RecyclerView listView
            , TextView titleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.listView = listView;
        this.titleText = titleText;
    }
}
