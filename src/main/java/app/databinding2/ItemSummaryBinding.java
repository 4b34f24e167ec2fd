/*
 * Binds a summary card layout to one LiveData of ThemeColors, colouring its text views and the
 * summary background. setState and value changes of that LiveData set bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings applies every colour whenever either bit is set, and uses 0 for
 * each colour when the LiveData or its value is missing.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;

public class ItemSummaryBinding extends PaScoreHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // There are no included layouts. Only the value and title views are found by id, into
        // slots 6 and 7 of the 8-slot array.
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.valueText, 6);
        VIEW_ID_MAP.put(ViewIds.titleText, 7);
    }

    /**
     * Bit 0x1 means the theme LiveData was replaced or its value changed; bit 0x2 means a full
     * invalidation. The field is only touched under the lock.
     */
    private long dirtyFlags;

    public ItemSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching slot 0 used by setState. The third
        // view argument is null, so the parent receives no view in that position.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , null
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );
        // All bits are set here until invalidateAll narrows dirtyFlags to 0x2.
        this.dirtyFlags = -1;
        this.primaryText.setTag(null);
        this.summary.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own bits decide.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> ItemData) {
        // Slot 0 observes the LiveData so its value changes reach onChangeItemData. Passing null
        // removes the previous observer.
        updateLiveDataRegistration(0, ItemData);
        this.state = ItemData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 177 is the id that setVariable routes to this setter.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemData(LiveData<ThemeColors> ItemData, int fieldId) {
        // Only fieldId 0 counts, and it sets the same bit as setState.
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during binding
        // start a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> ItemDataLiveData = state;

        int itemDataGetCardBackgroundColor = 0;
        int itemDataGetSecondaryTextColor = 0;
        int itemDataGetPrimaryTextColor = 0;
        ThemeColors itemDataGet = null;
        // Mask 0x3 matches both a data change and a full invalidation. For example, invalidateAll
        // alone (0x2) still re-reads the current value.
        long integer = (dirtyFlags & 0x3);
        if (integer != 0) {
            if (ItemDataLiveData != null) {
                // read ItemData.getValue()
                itemDataGet = ItemDataLiveData.getValue();
            }
            // Without a value, the three colours stay 0, which is a fully transparent ARGB colour.
            if (itemDataGet != null) {
                itemDataGetCardBackgroundColor = itemDataGet.getCardBackgroundColor();
                itemDataGetSecondaryTextColor = itemDataGet.getSecondaryTextColor();
                itemDataGetPrimaryTextColor = itemDataGet.getPrimaryTextColor();
            }
        }
        // setter statements
        if ((dirtyFlags & 0x3) != 0) {
            // textColor
            this.primaryText.setTextColor(itemDataGetSecondaryTextColor);

            // colorDrawable
            Drawable colorDrawable = Converters.convertColorToDrawable(itemDataGetCardBackgroundColor);
            // The card background colour is wrapped in a ColorDrawable for the summary layout.
            ViewBindingAdapter.setBackground(this.summary, colorDrawable);

            //text color
            this.secondaryText.setTextColor(itemDataGetPrimaryTextColor);
            // tertiaryText shares the secondary text colour with primaryText. secondaryText,
            // detailText and footerText take the primary one.
            this.tertiaryText.setTextColor(itemDataGetSecondaryTextColor);
            this.detailText.setTextColor(itemDataGetPrimaryTextColor);

            //text color
            this.footerText.setTextColor(itemDataGetPrimaryTextColor);
        }
    }
}
