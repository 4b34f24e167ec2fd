/*
 * Binds a card layout to a LiveData of ThemeColors, and the divider is the only view it updates:
 * its background is painted with the theme's tint color. Setters and LiveData change callbacks set
 * bits in dirtyFlags under the instance lock and then ask for a rebind. executeBindings later
 * takes and clears those bits in one locked step and applies the color. Bit 0x1 marks a status
 * change and bit 0x2 a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import res.ViewIds;
import app.state.ThemeColors;

public class CardBinding2 extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout IDs of views that have no binding expression to their slots in the bindings
     * array, so mapBindings can still place them; slots 0 and 1 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topFrame, 2);
        sViewsWithIds.put(ViewIds.card, 3);
        sViewsWithIds.put(ViewIds.cardContent, 4);
        sViewsWithIds.put(ViewIds.bottomFrame, 5);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout container;

    public CardBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the container, 1 the divider, and 2 to 5 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the status LiveData, observed as field 0.
        super(bindingComponent, root, 1
                , (CardView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[1]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[5]
        );
        this.dividerView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the divider is painted even if status is never set
        // (with color 0 while status is null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 177 is the only one accepted; any other id returns false so the caller can
        // tell it was not applied.
        if (177 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(LiveData<ThemeColors> status) {
        // Moves the observer from any previously registered LiveData to this one, so later value
        // changes reach onFieldChange as local field 0.
        updateLiveDataRegistration(0, status);
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change of the LiveData value, dirties the status bit; returning true
     * tells the base class a rebind is needed.
     */
    private boolean onItemChanged(LiveData<ThemeColors> status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> status = this.status;
        ThemeColors item = null;
        int itemTintColor = 0;

        // Mask 0x3 covers both a status change and an invalidation. With status null, or holding
        // null, itemTintColor stays 0 and the divider gets a drawable of color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getValue()
                item = status.getValue();
            }
            if (item != null) {
                itemTintColor = item.getTintColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(itemTintColor));
        }
    }
}
