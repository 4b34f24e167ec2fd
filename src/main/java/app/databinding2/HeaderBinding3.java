/*
 * Abstract binding base that holds four views of a header layout: a container, a divider, an icon
 * and a title. It declares no bound variables, and a subclass passes in views it has already
 * located in the inflated layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding3 extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    protected HeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
        , android.widget.ImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView title
    ) {
        // The views are stored after the base class has recorded the root and the local field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
    }

}
