/*
 * Abstract base for a field-change row binding. It holds the root layout and two text views for
 * the new and old value, plus two bindable inputs: the change model and a LiveData of theme
 * colors. A subclass sets these through the two abstract setters and applies them to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;
import app.state.ThemeColors;

public abstract class FieldChangeBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView newValue;
    @NonNull
    public final TextView oldValue;
    @NonNull
    public final LinearLayout root;
    @Bindable
    protected FieldChangesActivityModel.FieldChange mFieldChange;
    @Bindable
    protected LiveData<ThemeColors> mLiveState;

    protected FieldChangeBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, TextView newValue,
                                  TextView oldValue) {
        // The local field count goes to the parent, which sizes its observer slots for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    public abstract void setFieldChange(@Nullable FieldChangesActivityModel.FieldChange fieldChange);


    public abstract void setLiveState(@Nullable LiveData<ThemeColors> liveState);
}
