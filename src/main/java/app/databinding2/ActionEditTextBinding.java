/*
 * Binds a theme LiveData and a query string onto a labelled text input inside a ConstraintLayout.
 * Setters and LiveData change callbacks each set a bit in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then reapplies only the view properties
 * whose bits are set. Bit 0x1 tracks the theme data, 0x2 the query, and 0x8 is the full-refresh
 * bit set by invalidateAll, which every mask in executeBindings includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.mobilesky.ui.utils.ActionEditText;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ActionEditTextBinding extends EnvironmentEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites this with 0x8 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1;

    public ActionEditTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Resolves the layout into a three-slot array: slot 0 is cast to the root
        // ConstraintLayout, slots 1 and 2 to the TextView and ActionEditText. No id lookups or
        // included layouts are used, since both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            3,
            includedLayouts,
            viewsWithIds));
    }

    private ActionEditTextBinding(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root,
                                  @NonNull final Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the theme LiveData that
        // setData registers.
        super(bindingComponent,
            root,
            1,
            (ActionEditText) bindings[2],
            (TextView) bindings[1]);
        // Initialize.
        this.input.setTag(null);
        // Mapping is finished, so the tags on the input, root and label are cleared; setRootTag
        // then marks the root view as belonging to this binding.
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass through the 0x8 bit.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the LiveData in local field 0 changes. A fieldId of 0
     * means the whole value changed: it marks the theme bit 0x1 and reports the change as handled,
     * while any other id is ignored.
     */
    private boolean onChangeData(@Nullable final LiveData<ThemeColors> data,
                                 final int fieldId) {
        boolean ret;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                ret = true;
                break;
            default:
                ret = false;
        }
        return ret;
    }

    /**
     * Runs on a rebind request: reads the current field values once, derives colors only when a
     * theme bit is dirty, and writes to views only for the groups that changed.
     */
    @Override
    protected void executeBindings() {
        // Temp variables.
        int tempTheme0FieldTintColor = 0;
        int tempTheme0FieldTextColor = 0;
        String tempString0 = null;
        ThemeColors tempTheme0 = null;
        final LiveData<ThemeColors> tempStateData0;
        final long dirtyFlagsTemp;
        // Setup.
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter racing with this pass sets
            // its bits for the next pass instead of losing them.
            dirtyFlagsTemp = dirtyFlags;
            dirtyFlags = 0;
        }
        // Get data from state.
        tempStateData0 = data;
        tempString0 = query;
        // Transform data to temp variables.
        if ((dirtyFlagsTemp & 9) != 0) {
            if (tempStateData0 != null) {
                tempTheme0 = tempStateData0.getValue();
            }
            if (tempTheme0 != null) {
                tempTheme0FieldTintColor = tempTheme0.getFieldTintColor();
                tempTheme0FieldTextColor = tempTheme0.getFieldTextColor();
            }
        }
        // Bind temp variables.
        if ((dirtyFlagsTemp & 9) != 0) {
            // Background tint lists need API 21; on older builds only the text colors and the
            // cursor theme are applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.input.setBackgroundTintList(Converters.convertColorToColorStateList(tempTheme0FieldTintColor));
            }
            this.input.setTextColor(tempTheme0FieldTextColor);
            ViewUtils.applyCursorTheme(this.input, tempTheme0);
            this.label.setTextColor(tempTheme0FieldTextColor);
        }
        // Mask 0xa is 0x2|0x8, so it matches a query change or a full refresh; a null query is
        // passed to setText unchanged.
        if ((dirtyFlagsTemp & 0xa) != 0) {
            TextViewBindingAdapter.setText(this.input, tempString0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, that is between a setter call and the next
        // executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them: 0x8 alone makes both masks in
            // executeBindings match.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setQuery(@Nullable String query) {
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        // Notifies observers of variable id 33, the same id that setVariable routes to setQuery.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable final LiveData<ThemeColors> data) {
        // Registers the LiveData in local field 0 before storing it, so later changes reach
        // onChangeData through onFieldChange; passing null drops the previous registration for
        // that slot.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Stores the model only: no dirty bit, notification or rebind follows, and executeBindings
     * never reads model.
     */
    public void setEnvironment(@Nullable EnvironmentModel environment) {
        this.model = environment;
    }

    /**
     * Only local field 0, the theme LiveData, is observed; every other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter; an id this layout does not declare returns
     * false and leaves every variable unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        } else if (33 == variableId) {
            setQuery((String) variable);
        } else if (43 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
