/*
 * Concrete binding for a detail item row that copies theme colours, a title, a subtitle and a
 * selection flag into the inherited views. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies property observers and requests a rebind. executeBindings later takes and
 * clears the bits under the instance lock and updates only the views whose bits were set.
 * invalidateAll sets a separate bit that every update block also tests, which forces a full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public class ItemDescriptionBinding extends DetailItemBinding  {

    /**
     * Both tables are null, so mapBindings receives neither included layouts nor an id-to-slot
     * table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public ItemDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six view slots. The private constructor casts slots 0 to 5 into the
        // superclass parameters by position, so each index must match the view type it is cast to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    private ItemDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.ui.views.IconView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Clears the tags used while locating the views, stores this binding on the root so it can
        // be looked up from the view, and runs invalidateAll so the first executeBindings applies
        // every value.
        this.iconImage.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-values bit. It appears in the masks 0x11, 0x18, 0x12 and 0x14,
                // so every block runs, and it replaces the initial all-ones flag value.
                mDirtyFlags = 0x10L;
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
            setItem((ThemeColors) variable);
        }
        else if (29 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (180 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed while holding the lock, so a setter that runs during
        // this pass sets its bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        int iconTintRes = 0;
        int itemDividerColor = 0;
        int textSecondaryColorRes = 0;
        int textPrimaryColorRes = 0;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.Boolean selected = mSelected;
        float textPrimaryColor1 = 0.0f;
        int isSelectedViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x11L) != 0) {



                // With a null item the four colours stay 0, and that is passed on as a fully
                // transparent colour value.
                if (item != null) {
                    // read item.getIconTintColor()
                    iconTintRes = item.getIconTintColor();
                    // read item.getDividerColor()
                    itemDividerColor = item.getDividerColor();
                    // read item.getSecondaryTextColor()
                    textSecondaryColorRes = item.getSecondaryTextColor();
                    // read item.getPrimaryTextColor()
                    textPrimaryColorRes = item.getPrimaryTextColor();
                }
        }
        // safeUnbox turns a null Boolean into false. For example, selected = true gives alpha 0.4f
        // and iconImage INVISIBLE, while false or null gives alpha 1.0f and VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read safeUnbox(selected)
                boolean selected1 = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x18L) != 0) {
                if(selected1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(selected) ? 0.4f : 1.0f
                textPrimaryColor1 = ((selected1) ? (0.4f) : (1.0f));
                // read safeUnbox(selected) ? View.INVISIBLE : View.VISIBLE
                isSelectedViewINVISIBLEViewVISIBLE = ((selected1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // setImageTintList exists only from API 21, so on older devices the icon keeps its tint
        // while the divider and text colours still update.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.iconImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintRes));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));
            this.titleText.setTextColor(textPrimaryColorRes);
            this.subtitleText.setTextColor(textSecondaryColorRes);
        }
        // One alpha value is applied to the icon, title and subtitle, so all three dim together
        // when selected.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.icon.setAlpha(textPrimaryColor1);
                this.titleText.setAlpha(textPrimaryColor1);
                this.subtitleText.setAlpha(textPrimaryColor1);
            }
            this.iconImage.setVisibility(isSelectedViewINVISIBLEViewVISIBLE);
        }
        // Only a title change (0x2) or a full pass (0x10) rewrites the title, and
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The subtitle also becomes the content description, so accessibility services read the
        // same text that is shown.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {

                this.subtitleText.setContentDescription(subtitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
