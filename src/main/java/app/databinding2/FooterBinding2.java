/*
 * Declares the toolbar binding's view references and its bindable title, and leaves setTitle to
 * the concrete subclass, which decides how the title reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the map screen's toolbar: an icon in a clickable row and a title variable.
 */
public abstract class FooterBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected String title;

    /**
     * The icon comes before the row layout in the parameters, so a subclass must pass them in this
     * order.
     */
    protected FooterBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public abstract void setTitle(@Nullable String title);
}
