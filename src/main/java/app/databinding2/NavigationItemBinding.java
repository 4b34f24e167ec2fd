/*
 * Abstract holder for a navigation entry's icon, title, card and linear-layout container, plus a
 * bindable navigation model that concrete subclasses assign through setNavigationModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class NavigationItemBinding extends androidx.databinding.ViewDataBinding {

    public final com.zennetec.sdk.ui.views.IconView iconView;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.LinearLayout container;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.AlpNavigationModel navigationModel;

    protected NavigationItemBinding(Object bindingComponent, View root, int localFieldCount
            , com.zennetec.sdk.ui.views.IconView iconView
            , com.zennetec.sdk.mam.ui.views.TextView titleView
            , androidx.cardview.widget.CardView cardView
            , android.widget.LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.container = container;
    }

    public abstract void setNavigationModel(com.zennetec.sdk.rest.models.clp.AlpNavigationModel NavigationModel);

}
