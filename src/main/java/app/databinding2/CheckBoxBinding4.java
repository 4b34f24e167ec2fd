/*
 * Declares the abstract base for a checkbox row layout. It holds the checkbox, the label, the
 * ConstraintLayout and LinearLayout containers and a FrameLayout as final fields, plus one
 * @Bindable ThemeColors. setItem is left to a subclass, and getItem only reads the field back.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Base for a checkbox row; the subclass binds an ThemeColors onto these views.
 */
public abstract class CheckBoxBinding4 extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final FrameLayout frame;
    // variables
    @Bindable
    protected ThemeColors mItem;

    /**
     * The views come in already resolved from the inflated layout and are kept for the binding's
     * lifetime.
     */
    protected CheckBoxBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox
        , ConstraintLayout root
        , TextView label
        , LinearLayout layout
        , FrameLayout frame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.root = root;
        this.label = label;
        this.layout = layout;
        this.frame = frame;
    }
        public abstract void setItem(@Nullable ThemeColors item);

    /**
     * Returns null until something assigns mItem; this class never writes it.
     */
    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
