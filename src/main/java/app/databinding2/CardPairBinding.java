/*
 * Holds references to a LinearLayout container and two CardView children, left and right. It
 * declares no bindable variables, so it only gives typed access to the views a subclass
 * constructor supplies.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardPairBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView cardLeft;
    @NonNull
    public final androidx.cardview.widget.CardView cardRight;

    protected CardPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.cardview.widget.CardView cardLeft
        , androidx.cardview.widget.CardView cardRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
    }
}
