/*
 * Holds the views of a layout made of a frame container, a content layout and four cards. It
 * declares no bindable variables or setters, so it only gives typed, final access to views that a
 * subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FourCardBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final CardView cardFour;


    /**
     * The four cards are stored in the order given, and nothing here checks them for null.
     */
    protected FourCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout container, LinearLayout contentLayout, CardView cardOne, CardView cardTwo, CardView cardThree, CardView cardFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
    }

}
