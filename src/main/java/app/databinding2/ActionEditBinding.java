/*
 * Base binding for a layout with a container, an action edit field and a title view. It holds
 * those view references for subclasses and declares setEditModel for them to implement against the
 * TextParamConfig model.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.utils.ActionEditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.docviewer.TextParamDialog;

public abstract class ActionEditBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ActionEditText editText;
    public final TextView titleView;
    /**
     * This is the bindable model field that setEditModel is declared to feed.
     */
    @Bindable
    protected TextParamDialog.TextParamConfig editModel;

    protected ActionEditBinding(Object objDataBindingComponent, View root, int fieldCount, LinearLayout container, ActionEditText editText, TextView titleView) {
        super(objDataBindingComponent, root, fieldCount);
        this.container = container;
        this.editText = editText;
        this.titleView = titleView;
    }

    public abstract void setEditModel(@Nullable TextParamDialog.TextParamConfig textParamConfig);
}
