/*
 * Colors a row from a LiveData of ThemeColors. The row background takes the row background color,
 * the drop icon and the title share the body text color, and the action icon uses the primary
 * color. setItem or a change in the LiveData's value sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and restyles all four views whenever
 * either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;

public class LinearRowBinding extends InputDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view is found by id, so all five slots of the bindings array come from tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootLayout;
    /**
     * The constructor's call to invalidateAll replaces this with bit 2.
     */
    private long dirtyFlags = -1L;

    public LinearRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private LinearRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's type: slot 4 is passed as a plain View, and slot 0, the root
        // LinearLayout, is kept only in a private field.
        super(bindingComponent, root, 1, (View) bindings[4], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.itemView.setTag(null);
        this.dropIcon.setTag(null);
        this.actionIcon.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the bits under the lock keeps a bit set by a concurrent setItem for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = this.item;
        int valueRowBackgroundColor = 0;
        ThemeColors value = null;
        int valueBodyTextColor = 0;
        int valuePrimaryColor = 0;
        int titleTextColor = 0;

        // A null LiveData or null value leaves all three colors at 0, a fully transparent color
        // int.
        if ((dirtyFlags & 3L) != 0) {
            if (data != null) {
                value = data.getValue();
            }
            if (value != null) {
                valueRowBackgroundColor = value.getRowBackgroundColor();
                valueBodyTextColor = value.getBodyTextColor();
                valuePrimaryColor = value.getPrimaryColor();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // convertColorToDrawable wraps the color in a drawable, so with no theme the
            // background becomes a transparent drawable rather than being removed.
            ViewBindingAdapter.setBackground(this.itemView, Converters.convertColorToDrawable(valueRowBackgroundColor));
            ViewUtils.tintImageView(this.dropIcon, valueBodyTextColor);
            ViewUtils.tintImageView(this.actionIcon, valuePrimaryColor);
            this.titleView.setTextColor(valueBodyTextColor);
        }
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
            // Assigns bit 2, which mask 3 covers, so a full refresh reapplies every color.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only field id 0 marks the theme bit and triggers a rebind; other ids return false.
        if (fieldId == 0) {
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
        // Id 177 is routed to setItem, and every other id returns false.
        if (177 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        // Registers the LiveData as local field 0 before storing it, so its value changes reach
        // onDataChanged through onFieldChange.
        updateLiveDataRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
}
