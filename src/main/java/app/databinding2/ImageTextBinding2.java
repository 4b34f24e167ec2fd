/*
 * Abstract holder for an image view, a constraint-layout container and a title text view, each set
 * once by the constructor; it has no bindable variables.
 */
package app.databinding2;

import android.view.View;

abstract public class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView imageView;
    /**
     * A separate field from the constructor's rootView argument, which goes only to the base
     * class.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    protected ImageTextBinding2(Object bindingComponent, View rootView, int localFieldCount
            , android.widget.ImageView imageView
            , androidx.constraintlayout.widget.ConstraintLayout root
            , com.zennetec.sdk.mam.ui.views.TextView titleView
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.imageView = imageView;
        this.root = root;
        this.titleView = titleView;
    }

}
