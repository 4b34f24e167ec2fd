/*
 * Binds a card for an SGV item, coloring the card, a divider and a frame from theme colors and
 * showing an offline cloud when the item was modified offline. setItem and setState store a value
 * and set bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings derives bit 0x8 or 0x10
 * from the item's offline flag, and that bit decides where the card color comes from.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.ColorIds;
import app.res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

public class SgvItemCardBinding extends ItemSgvBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.parent_rela_lay, 4);
    }

    public SgvItemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the id above fills slot 4, and the card, cloud, divider and frame come from
        // layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SgvItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.card.setTag(null);
        this.offlineCloud.setTag(null);
        this.divider.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 111 selects item and 177 selects state; other ids return false.
        if (111 == variableId) {
            setItem((SGVItem) variable);
        }
        else if (177 == variableId) {
            setState((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SGVItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ThemeColors State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SGVItem item = this.item;
        ThemeColors state = this.state;

        long dirtyFlagsPart1 = dirtyFlags & 0x7L;
        int colorOverdueRectColor = 0;
        int colorFillRectColor = 0;
        int stateBackgroundColor = 0;
        boolean itemModifiedOffline = false;
        // 0x7 matches any input because the card color depends on both the item flag and the
        // state; a null item counts as not modified offline.
        if (dirtyFlagsPart1 != 0) {
            if (item != null) {
                // read item.modifiedOffline
                itemModifiedOffline = item.isModifiedOffline();
            }
            if (dirtyFlagsPart1 != 0) {
                if (itemModifiedOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        long dirtyFlagsPart2 = dirtyFlags & 0x6L;
        // 0x6 is state or invalidate-all, which feeds the divider and frame colors.
        if (dirtyFlagsPart2 != 0) {
                if (state != null) {
                    stateBackgroundColor = state.getBackgroundColor();
                    colorFillRectColor = state.getAccentColor();
                }
        }
        // The background is read again for the online branch because a change of item alone (0x1
        // with offline false) gives 0x9 and skips the 0x6 block, yet the card still needs the
        // state color.
        if ((dirtyFlags & 0x8L) != 0) {
                if (state != null) {
                    stateBackgroundColor = state.getBackgroundColor();
                }
        }
        // getColorFromResource resolves colorIcon through the card's context at bind time.
        if (dirtyFlagsPart1 != 0) {
            // items modified offline use the offline color instead of the state background
            colorOverdueRectColor = itemModifiedOffline ? getColorFromResource(card, ColorIds.colorIcon) : stateBackgroundColor;
        }
        if (dirtyFlagsPart1 != 0) {
            this.card.setCardBackgroundColor(colorOverdueRectColor);
        }
        // 0x5 is item or invalidate-all, so a change of state alone keeps the cloud's visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapters.setVisible(this.offlineCloud, itemModifiedOffline);
        }

        // Example: with only state changed (flags 0x2), the divider gets the accent color and the
        // frame the background tint; since 0x7 also matches, the card color is recomputed from the
        // item flag read again above.
        if (dirtyFlagsPart2 != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorFillRectColor));
            // setBackgroundTintList exists from API level 21, so older devices keep the frame's
            // current tint.
            if(getBuildSdkInt() >= 21) {

                    this.frame.setBackgroundTintList(Converters.convertColorToColorStateList(stateBackgroundColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): item.modifiedOffline is false
        flag 4 (0x10L): item.modifiedOffline is true
    flag mapping end*/
}
