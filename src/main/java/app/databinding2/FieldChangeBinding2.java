/*
 * Binds a field change and a LiveData theme to a row of two text views. The change's title becomes
 * the text of newValue, while the theme sets oldValue's text and link colors and gives newValue
 * the accent color. The inputs use separate dirty bits, 2 for the change and 1 for the theme, with
 * 4 set by invalidateAll, so executeBindings refreshes only the part whose input changed. Theme
 * updates also arrive through the LiveData registered in setItem and routed by onFieldChange,
 * while a new change only arrives through setChange or setVariable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

import app.state.ThemeColors;

/**
 * Binding implementation for a single field change row.
 */
public class FieldChangeBinding2 extends FieldChangeBinding {
    // region Variables
    // views
    @Nullable
    private final static ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private final static SparseIntArray viewIdMap = null;
    
    // data
    private long dirtyFlags = -1;
    // endregion

    public FieldChangeBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // Three tagged views fill a 3-slot array, and none are located by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdMap));
    }

    private FieldChangeBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The two text views are handed to the superclass from slots 2 and 1, in that order.
        super(component, root, 1
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.newValue.setTag(null);
        this.oldValue.setTag(null);
        setRootTag(root);

        // WARNING: Calling virtual method 'invalidateAll' within the constructor may lead to crash
        invalidateAll();
    }

    @Override
    public void setChange(@Nullable FieldChangesActivityModel.FieldChange change) {
        // The change object is not observed, so edits made inside the same FieldChange only appear
        // after setChange is called again.
        this.mChange = change;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so bits set by a concurrent setter
            // carry into the next pass.
            this.dirtyFlags = 0;
        }

        FieldChangesActivityModel.FieldChange change = this.mChange;
        LiveData<ThemeColors> item = this.mItem;

        int valueTextColor = 0, valueAccentColor = 0, valueLinkColor = 0;
        String newValueTo$change_title = null;

        // Mask 6 covers the change bit (2) and invalidateAll (4). For example, after setChange
        // alone the flags are 2: 2 & 6 = 2 refreshes the title, while 2 & 5 = 0 leaves the colors
        // untouched. A null change yields a null title.
        if ((dirtyFlags & 6) != 0) {
            // read change != null
            final boolean notNull = change != null;
            if (notNull) {
                // read change.title
                newValueTo$change_title = change.getTitle();
            }
        }

        // Mask 5 covers the theme bit (1) and invalidateAll (4). A null item or null value leaves
        // all three colors at 0, which is fully transparent.
        if ((dirtyFlags & 5) != 0) {
            // read item != null
            final boolean notNull = item != null;
            // read item.value
            final ThemeColors value = notNull ? item.getValue() : null;
            // read item.value != null
            final boolean valueNotNull = value != null;
            if (valueNotNull) {
                // read item.value.textColor
                valueTextColor = value.getTextColor();
            }
            if (valueNotNull) {
                // read item.value.accentColor
                valueAccentColor = value.getAccentColor();
            }
            if (valueNotNull) {
                // read item.value.linkColor
                valueLinkColor = value.getLinkColor();
            }
        }

        // --- Target views with ALL variables modified
        // --- This will be the lower frequency changed ---
        if ((dirtyFlags & 5) != 0) {
            this.oldValue.setTextColor(valueTextColor);
            this.oldValue.setLinkTextColor(valueLinkColor);
            this.newValue.setTextColor(valueAccentColor);
        }

        // --- Target views with SOME variables modified
        if ((dirtyFlags & 6) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same title does not reset the view.
            TextViewBindingAdapter.setText(this.newValue, newValueTo$change_title);
        }
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        // Field 0 is the only observed field; setting a different LiveData, or null, replaces the
        // earlier registration.
        updateLiveDataRegistration(0, item);

        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The value 4 on its own satisfies both masks (4 & 5 and 4 & 6), so the next pass
            // rebinds both the title and the colors.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int sdkInt) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((LiveData<ThemeColors>) obj, sdkInt);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, the id LiveData updates use, marks the theme bit; the change bit is set
     * only by setChange.
     */
    private boolean onThemeChanged(LiveData<ThemeColors> value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 111 and 177 route to the two setters. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (111 == variableId) {
            setChange((FieldChangesActivityModel.FieldChange) variable);
        } else if (177 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
