/*
 * Abstract base for an action item binding. It holds the container and label views passed in by a
 * subclass constructor, plus two bindable variables, a button model and theme colors, whose
 * setters each subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

public abstract class InputActionBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView labelView;
    @Bindable
    protected ActionButtonModel model;
    @Bindable
    protected ThemeColors state;

    protected InputActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout Container
            , TextView LabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = Container;
        this.labelView = LabelView;
    }

    public abstract void setState(ThemeColors colors);

    public abstract void setModel(ActionButtonModel model);

    /**
     * Returns the colors last stored by a subclass setter, or null if none has been stored.
     */
    public ThemeColors getState() {
        return state;
    }
}
