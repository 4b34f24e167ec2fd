/*
 * Abstract binding for the card layout that keeps the card view, its content layout, a divider
 * view and left and right frames. It also holds a bindable LiveData of ThemeColors that subclasses
 * store through setStatus. Instances come from the inflate methods, which create whatever binding
 * the data-binding component maps to Layouts.card and cast it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import resources.Layouts;
import app.state.ThemeColors;

public abstract class CardBinding extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> status;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          CardView cardView, ConstraintLayout contentLayout, View dividerView,
                          FrameLayout leftFrame, FrameLayout rightFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    public abstract void setStatus(LiveData<ThemeColors> status);

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so both overloads inflate the same
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root,
        // otherwise root only supplies layout parameters.
        return (CardBinding) ViewDataBinding.inflateInternal(inflater, Layouts.card, root, attachToRoot, component);
    }

    public LiveData<ThemeColors> getStatus() {
        return status;
    }
}
