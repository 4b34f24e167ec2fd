/*
 * Abstract holder for a layout with a divider view and an icon view, both fixed at construction as
 * final public fields; it declares no bindable variables.
 */
package app.databinding2;

import android.view.View;

public abstract class IconBinding extends androidx.databinding.ViewDataBinding {

    public final View divider;
    public final com.zennetec.sdk.ui.views.IconView iconView;

    protected IconBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View divider
            , com.zennetec.sdk.ui.views.IconView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.iconView = iconView;
    }

}
