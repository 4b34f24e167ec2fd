/*
 * Abstract binding for a parameter input row with a title, a description view, a subtitle and an
 * icon. It holds a required flag, an Input model and a ThemeColors state, which subclasses set
 * through three abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.state.ThemeColors;

public abstract class ParameterInputBinding14 extends ViewDataBinding {
    public final TextView titleView;
    public final ParameterInputDescriptionView descriptionView;
    public final TextView subtitleView;
    public final ImageView iconView;
    @Bindable
    protected Boolean required;
    @Bindable
    protected Input input;
    @Bindable
    protected ThemeColors state;


    /**
     * The four views are stored as given; the bindable fields stay null until a subclass setter
     * runs.
     */
    protected ParameterInputBinding14(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView titleView, ParameterInputDescriptionView descriptionView, TextView subtitleView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }


    public abstract void setInput(Input input);


    public abstract void setRequired(Boolean required);


    public abstract void setState(ThemeColors itemState);
}
