/*
 * Abstract binding for a single-label layout driven by three bindable values: theme colors, a
 * parameter action and a LiveData loading flag. Subclasses implement all three setters, and only
 * the action has a getter here, which returns the stored field as it is.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction;

import app.state.ThemeColors;

public abstract class ParameterActionBinding extends ViewDataBinding {


    @Bindable
    protected ThemeColors mItem;

    @Bindable
    protected ParameterAction mAction;

    @Bindable
    protected LiveData<Boolean> mLoading;


    public final TextView label;

    protected ParameterActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setLoading(@Nullable LiveData<Boolean> Loading);

    public ParameterAction getAction() {
        return mAction;
    }

    public abstract void setAction(@Nullable ParameterAction Action);

    public abstract void setItem(@Nullable ThemeColors Item);
}
