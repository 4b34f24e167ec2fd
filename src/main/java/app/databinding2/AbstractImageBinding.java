/*
 * Abstract data-binding holder for a layout with an image view, a constraint container and a
 * label. It keeps the three views passed in by a subclass constructor, plus a bindable LiveData of
 * ThemeColors that only subclasses assign through setStatus.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Base binding for an image with a label in a container; subclasses implement setStatus and apply
 * the ThemeColors.
 */
public abstract class AbstractImageBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setStatus stores a value; getStatus returns it unchanged.
     */
    @Bindable
    protected LiveData<ThemeColors> status;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final TextView labelView;

    protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imageView, ConstraintLayout container, TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.labelView = labelView;
    }

    public abstract void setStatus(LiveData<ThemeColors> status);

    public LiveData<ThemeColors> getStatus() {
        return status;
    }
}
