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

import app.res.ResourceIds2;

/**
 * Abstract binding for the card layout. A generated subclass supplies the setViewModel behaviour.
 */
public abstract class CardLayoutBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final FrameLayout startFrame;

    public final FrameLayout endFrame;

    @Bindable
    protected LiveData<app.state.ThemeColors> mViewModel;

    protected CardLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ConstraintLayout contentLayout, FrameLayout startFrame,
        FrameLayout endFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public abstract void setViewModel(LiveData<app.state.ThemeColors> ViewModel);

    /**
     * Inflates with the app's default binding component.
     */
    public static CardLayoutBinding2 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Returns null-free only if the layout resource is a data-binding layout. Inflation itself
        // is delegated to ViewDataBinding.
        return ViewDataBinding.<CardLayoutBinding2>inflateInternal(inflater, ResourceIds2.card_layout, root, attachToRoot, component);
    }

    public LiveData<app.state.ThemeColors> getViewModel() {
        return mViewModel;
    }
}
