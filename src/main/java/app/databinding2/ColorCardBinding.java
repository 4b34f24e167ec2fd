/*
 * Binds a LiveData theme to a card's two image buttons: each button gets the theme's background
 * color as a ColorDrawable background and its accent color as an image tint. setItem and LiveData
 * updates set bit 1 of dirtyFlags, and invalidateAll sets bit 2. executeBindings reads and clears
 * the flags under the object's lock, then repaints both buttons when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Binding implementation for a card with two image buttons.
 */
public class ColorCardBinding extends ImageButtonCardBinding {
    // region Variables
    // views
    @Nullable
    private final static ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private final static SparseIntArray viewIdMap = null;

    // data
    private long dirtyFlags = -1;
    // endregion

    public ColorCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The array has 3 slots, one per tagged view; viewIdMap is null, so no view is looked up
        // by id and slots 0 to 2 hold the card and the two buttons.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdMap));
    }

    private ColorCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (CardView) bindings[0]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
        );
        // Clears the tags mapBindings used to locate these views, which leaves each view's tag
        // free.
        this.card.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);

        // WARNING: Calling virtual method 'invalidateAll' within the constructor may lead to crash
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        // Registers item as observed field 0 so that its emissions reach onFieldChange. Passing a
        // new LiveData or null replaces the earlier registration. The library only observes
        // LiveData once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, item);

        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock. A setter that runs
            // between passes therefore sets fresh bits and triggers another pass, and its change
            // is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<ThemeColors> item = this.mItem;

        int accent = 0, background = 0;

        // Mask 3 covers bit 1 (theme) and bit 2 (invalidateAll); for example, after invalidateAll
        // the flags are 2, and 2 & 3 = 2, so the colors are read. A null LiveData or a null
        // current value leaves both colors at 0, which as an ARGB color is fully transparent.
        if ((dirtyFlags & 3) != 0) {
            // read item != null
            final boolean isNull = item == null;
            // read item.value
            final ThemeColors value = !isNull ? item.getValue() : null;
            // read item.value != null
            final boolean valueNotNull = value != null;
            if (valueNotNull) {
                // read item.value.backgroundColor
                background = value.getBackgroundColor();
            }
            if (valueNotNull) {
                // read item.value.accentColor
                accent = value.getAccentColor();
            }
        }

        // --- Target views with ALL variables modified
        // --- This will be the lower frequency changed ---
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setBackground(firstButton, Converters.convertColorToDrawable(background));
            ViewUtils.tintImageView(firstButton, accent);
            ViewBindingAdapter.setBackground(secondButton, Converters.convertColorToDrawable(background));
            ViewUtils.tintImageView(secondButton, accent);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int sdkInt) {
        switch (localFieldId) {
            case 0:
                // Only field 0, the LiveData registered in setItem, is observed. Returning true
                // tells the binding to schedule a rebind.
                return onDataChanged((LiveData<ThemeColors>) obj, sdkInt);
            default:
                return false;
        }
    }

    /**
     * LiveData updates arrive here with field id 0, which marks the theme bit and reports a
     * change; any other id is ignored.
     */
    private boolean onDataChanged(LiveData<ThemeColors> value, int fieldId) {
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
        // Any id other than 177 returns false, which tells the caller that the variable does not
        // belong to this layout.
        if (177 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
