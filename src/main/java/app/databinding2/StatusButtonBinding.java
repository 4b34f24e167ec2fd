/*
 * Binds a button layout with an icon and a label to a LiveData of ThemeColors. The button and
 * label text take the primary text colour, the icon takes the button tint, and the root layout
 * takes the banner theme. Replacing the LiveData or a change in its value sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings applies every setter when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.util.ViewUtils;

public class StatusButtonBinding extends ButtonBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;


    static {
        // Both are null because there are no included layouts and no id-only views, so mapBindings
        // fills all 4 slots from tagged views.
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    /**
     * Holds the ConstraintLayout from slot 0, kept here for the banner theme step in
     * executeBindings.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public StatusButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private StatusButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 go to the parent as the button, icon and label. The 1 sizes the single
        // observed slot used by setItem.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The -1 is replaced by 0x2 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.actionIcon.setTag(null);
        this.actionLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and falls inside the 0x3 mask of executeBindings.
            dirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> Item) {

        // Slot 0 observes the LiveData. Passing null removes the previous observer, and the new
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
        // Only fieldId 0 from slot 0 sets the bit, the same bit that setItem sets.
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
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes arriving during binding
            // trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> ItemLiveData = item;

        int itemPrimaryTextColor = 0;
        int itemButtonTint = 0;
        ThemeColors item = null;
        // 0x3 matches a replaced LiveData, a value change or a full invalidation. For example,
        // invalidateAll alone (0x2) still re-reads the current value.
        long getItem = (dirtyFlags & 0x3);
        if (getItem != 0) {
            if (ItemLiveData != null) {
                // read Item.getValue()
                item = ItemLiveData.getValue();
            }
            // With no item the text and tint stay 0, and the shape is left as it is.
            if (item != null) {
                // These two colours feed three views: the primary text colour goes to both the
                // button and the label, and the tint goes to the icon.
                itemPrimaryTextColor = item.getPrimaryTextColor();
                itemButtonTint = item.getButtonTint();
            }
        }

        // setter statements
        if ((dirtyFlags & 0x3) != 0) {
            // text
            this.actionButton.setTextColor(itemPrimaryTextColor);

            // tint
            ViewUtils.tintImageView(this.actionIcon, itemButtonTint);

            // text
            actionLabel.setTextColor(itemPrimaryTextColor);

            // shape
            if (item != null) ViewUtils.applyBannerTheme(rootLayout, item);
        }
    }
}
