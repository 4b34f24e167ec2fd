/*
 * Binds a status card to a LiveData of ThemeColors. The card holds an icon, a divider, a content
 * layout and a text view. The divider and content layout get colour backgrounds, the text gets the
 * primary text colour, and the icon receives the whole item through bindImageTheme. setItem and
 * value changes of the LiveData set bit 0x1, and invalidateAll sets 0x2. executeBindings applies
 * all four setters when either bit is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import app.state.ThemeColors;

public class StatusCardBinding4 extends ItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // With no includes and no id-only views, all four views come from binding tags in slots 0
        // to 3.
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    /**
     * Bit 0x1 means the LiveData was replaced or its value changed; bit 0x2 means a full
     * invalidation. The field is only read or written under the lock.
     */
    private long dirtyFlags;

    public StatusCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private StatusCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 0 and 1 are cast to the icon, divider, layout and text types the parent
        // expects. The 1 sizes the single observed slot used for the theme LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // The -1 is replaced by 0x2 in invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.dividerView.setTag(null);
        this.contentLayout.setTag(null);
        this.textView.setTag(null);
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


        // There are no included bindings, so only this binding's own bits count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> Item) {

        // Slot 0 observes the LiveData. Passing null removes the old observer, and the current
        // value is read on the next executeBindings.
        updateLiveDataRegistration(0, Item);
        this.item = Item;
        synchronized (this) {

            dirtyFlags |= 0x1;

        }
        // 177 matches the id that setVariable routes to this setter.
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

    private boolean onChangeItemData(LiveData<ThemeColors> Item, int fieldId) {
        // Value changes of the slot-0 LiveData arrive with fieldId 0 and mark bit 0x1, the same
        // bit that setItem sets.
        if (fieldId != 0)
            return false;

        synchronized (this) {

            dirtyFlags |= 0x1;

        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (177 == variableId) {
            setItem((LiveData<ThemeColors>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes made during binding schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> itemLiveData = item;

        int itemDividerColor = 0;
        ThemeColors item = null;
        int itemBackgroundColor = 0;
        int itemPrimaryTextColor = 0;

        // Mask 0x3 triggers on either bit. For example, invalidateAll alone (0x2) still reads the
        // current value and reapplies every colour.
        long getItem = (dirtyFlags & 0x3);
        if (getItem != 0) {
            if (itemLiveData != null) {
                // read Item.getValue()
                item = itemLiveData.getValue();
            }
            // A null LiveData or value leaves the three colours at 0 and passes a null item to
            // bindImageTheme.
            if (item != null) {
                itemDividerColor = item.getDividerColor();
                itemBackgroundColor = item.getBackgroundColor();
                itemPrimaryTextColor = item.getPrimaryTextColor();
            }
        }

        // setter
        if ((dirtyFlags & 0x3) != 0) {
            // tint
            BindingAdapters.bindImageTheme(this.iconView, item);

            // background
            Drawable colorDrawable = Converters.convertColorToDrawable(itemDividerColor);
            // The divider and content layout backgrounds are ColorDrawables built from the divider
            // and background colours. A colour of 0 gives a transparent drawable.
            ViewBindingAdapter.setBackground(this.dividerView, colorDrawable);

            // background
            Drawable colorDrawable1 = Converters.convertColorToDrawable(itemBackgroundColor);
            ViewBindingAdapter.setBackground(this.contentLayout, colorDrawable1);

            // text
            this.textView.setTextColor(itemPrimaryTextColor);
        }
    }
}
