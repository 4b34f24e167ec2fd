/*
 * Colours a summary card from a theme value and a selected flag. Setting the theme raises bit 0x1,
 * setting the flag raises 0x2, and a full refresh uses 0x4. executeBindings clears the bits under
 * the lock. It then takes title colour and shadow from the theme alone, and the card background
 * from both inputs. Nothing is observed, so only the two setters and invalidateAll cause a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ViewIds;

public class SummaryCardBinding2 extends PanelCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the content container is captured by id, at slot 2 of the three-slot array.
        sViewsWithIds.put(ViewIds.summaryCardContent, 2);
    }

    public SummaryCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.titleView.setTag(null);
        this.cardView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setItem((app.state.ThemeColors) variable);
        }
        else if (66 == variableId) {
            // The Boolean is passed through unchanged; null is allowed and later reads as false.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.state.ThemeColors Item) {
        this.itemState = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors item = itemState;
        java.lang.Boolean selected = this.selected;
        boolean ifItemNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int itemTextColor = 0;
        int ifSelectedItemHighlightColorItemBackgroundColor = 0;
        int itemShadowColor = 0;

        // 0x5 means theme or full refresh; a null theme leaves shadow and text colour at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    itemShadowColor = item.shadowColor();
                    itemTextColor = item.textColor();
                }
        }
        // 0x7 covers all three bits because the background depends on both inputs. Example: after
        // setSelected(true) alone the flags are 0x2. Since 0x2 & 0x5 is zero, the title keeps its
        // colour while the background is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag takes the unselected
                // branch.
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                ifItemNull = (item) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // a selected card uses the highlight colour, otherwise the plain background
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    // Both branches yield 0 when the theme is null, so no method is called on a
                    // null theme.
                    ifSelectedItemHighlightColorItemBackgroundColor = ifItemNull ? 0 :  item.highlightColor();
                } else {
                    ifSelectedItemHighlightColorItemBackgroundColor = ifItemNull ? 0 :  item.backgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleView.setTextColor(itemTextColor);
            // setOutlineSpotShadowColor exists only from API level 28; earlier devices keep the
            // default shadow.
            if (getBuildSdkInt() >= 28) {
                this.cardView.setOutlineSpotShadowColor(itemShadowColor);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cardView.setCardBackgroundColor(ifSelectedItemHighlightColorItemBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
