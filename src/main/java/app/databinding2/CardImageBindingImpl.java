/*
 * Binds a card row to four plain variables: a ThemeColors style, an enabled flag, and header and
 * body strings. The row holds an icon, a divider, a container, an avatar image and two texts. Each
 * setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4, 0x8) and requests a rebind,
 * while invalidateAll sets 0x10. executeBindings runs only the blocks whose mask pairs the changed
 * bit with 0x10. A full invalidation therefore refreshes every view, while a single setter
 * refreshes only the views it affects.
 */
package app.databinding2;

import android.view.View;

import res.ViewIds;

public class CardImageBindingImpl extends CardInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has no binding expression but is still looked up by id, and it is placed
        // in slot 6 of the seven-slot bindings array.
        sViewsWithIds.put(ViewIds.image_card, 6);
    }

    public CardImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no LiveData or observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 alone triggers every block, since each mask in executeBindings includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids not listed here return false, so the caller knows the variable does not belong to
        // this layout.
        if (177 == variableId) {
            setStyle((app.state.ThemeColors) variable);
        }
        else if (35 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else if (180 == variableId) {
            setBodyText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(app.state.ThemeColors Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(java.lang.String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setBodyText(java.lang.String BodyText) {
        this.mBodyText = BodyText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because none of the four variables is observed; the views change only when
        // a setter is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works on one set of values even if a setter
        // runs meanwhile.
        app.state.ThemeColors style = this.mStyle;
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.String headerText = this.mHeaderText;
        java.lang.String bodyText = this.mBodyText;
        int styleDividerColor = 0;
        int styleBackgroundColor = 0;
        int styleIconColor = 0;
        int stylePrimaryColor = 0;
        int styleSecondaryColor = 0;
        float enabledAlpha = 0;
        int enabledIconVisibility = 0;

        // Mask 0x11 means a style change or a full invalidation; with a null style every colour
        // stays 0.
        if ((dirtyFlags & 0x11L) != 0) {


                if (style != null) {
                    // read style.getDividerColor()
                    styleDividerColor = style.getDividerColor();
                    // read style.getBackgroundColor()
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.getIconColor()
                    styleIconColor = style.getIconColor();
                    // read style.getPrimaryTextColor()
                    stylePrimaryColor = style.getPrimaryTextColor();
                    // read style.getSecondaryTextColor()
                    styleSecondaryColor = style.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(enabled)
                boolean enabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
                if((dirtyFlags & 0x12L) != 0) {
                    if(enabledUnboxed) {
                            dirtyFlags |= 320L;
                    }
                    else {
                            dirtyFlags |= 160L;
                    }
                }

                // the icon is hidden and the content dimmed while the flag is set
                enabledIconVisibility = enabledUnboxed ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // Worked values: enabled true gives an INVISIBLE icon and alpha 0.4; false or null
                // gives a VISIBLE icon and alpha 1.0.
                enabledAlpha = ((enabledUnboxed) ? (0.4f) : (1.0f));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Image tint lists exist only from API level 21; on older devices the icon keeps its
            // own colours.
            if(getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(styleIconColor));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(styleDividerColor));
            this.avatar.setBackgroundColor(styleBackgroundColor);
            this.titleText.setTextColor(stylePrimaryColor);
            this.subtitleText.setTextColor(styleSecondaryColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.icon.setVisibility(enabledIconVisibility);
            // Alpha is applied only from API level 11, so on lower levels the avatar and texts
            // stay opaque whatever enabled holds.
            if(getBuildSdkInt() >= 11) {
                this.avatar.setAlpha(enabledAlpha);
                this.titleText.setAlpha(enabledAlpha);
                this.subtitleText.setAlpha(enabledAlpha);
            }
        }
        // Mask 0x14 means only a header change or a full invalidation rewrites the title.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Body mHeaderText is also used as the content mBodyText so that screen readers announce
            // it.
            if(getBuildSdkInt() >= 4) {
                // The body string is set as the subtitle's content description as well as its
                // visible text.
                this.subtitleText.setContentDescription(bodyText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bodyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): enabled
        flag 2 (0x4L): headerText
        flag 3 (0x8L): bodyText
        flag 4 (0x10L): null
    flag mapping end*/
}
