/*
 * Binds a card item (card, inner FrameLayout, icon and two text views) to four plain variables:
 * style, placeholder, label and required. Each setter stores its value, sets its own dirty bit
 * (0x1, 0x2, 0x4 or 0x8), notifies listeners and requests a rebind, while invalidateAll sets 0x10.
 * executeBindings tests each variable's bit together with 0x10 and updates only the views that
 * variable feeds. Style supplies three colors, required the opacity of four views, placeholder the
 * title text and label the subtitle text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public class IconItemBindingImpl extends CardItemBinding6  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public IconItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 the card, 1 the inner FrameLayout, 2 the icon, with 3 and 4 holding the two
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: style is a plain ThemeColors, not a LiveData, so it only changes
        // through setStyle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennetec.sdk.ui.views.IconView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.cardView.setTag(null);
        this.container2.setTag(null);
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit; every block in executeBindings includes it in its
                // mask.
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
            // Ids: 177 style, 29 placeholder, 180 label and 35 required; any other id returns
            // false.
            if (177 == variableId) {
                setStyle((ThemeColors) variable);
            }
            else if (29 == variableId) {
                setPlaceholder((String) variable);
            }
            else if (180 == variableId) {
                setLabel((String) variable);
            }
            else if (35 == variableId) {
                // required is kept as a Boolean, so null is stored here and only resolved to false
                // in executeBindings.
                setRequired((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStyle(ThemeColors Style) {
        // Unlike a LiveData setter, nothing is registered; the new object is read only on the next
        // pass.
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(String Placeholder) {
        this.placeholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setRequired(Boolean Required) {
        this.required = Required;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can arrive and false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors style = this.style;
        int styleCardBackgroundColor = 0;
        java.lang.Boolean required = this.required;
        boolean requiredBoolean = false;
        float requiredAlpha = 0f;
        java.lang.String placeholder = this.placeholder;
        java.lang.String label = this.label;
        int styleSubtitleTextColor = 0;
        int styleTextColor = 0;

        // 0x11 is the style bit or a full pass.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null style leaves all three colors at 0, i.e. transparent.
                if (style != null) {
                    // read style.getCardBackgroundColor()
                    styleCardBackgroundColor = style.getCardBackgroundColor();
                    // read style.getSubtitleTextColor()
                    styleSubtitleTextColor = style.getSubtitleTextColor();
                    // read style.getTextColor()
                    styleTextColor = style.getTextColor();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                // read safeUnbox(required)
                requiredBoolean = androidx.databinding.ViewDataBinding.safeUnbox(required);
            if((dirtyFlags & 0x18L) != 0) {
                if(requiredBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read required ? 0.4f : 1f
            requiredAlpha = (requiredBoolean) ? (0.4f) : (1f);
        }
        if ((dirtyFlags & 0x18L) != 0) {



            // setAlpha is only called on API 11 and above; older versions keep their current
            // alpha.
            if (getBuildSdkInt() >= 11) {

                this.container2.setAlpha(requiredAlpha);
                this.icon.setAlpha(requiredAlpha);
                this.subtitleView.setAlpha(requiredAlpha);
                this.titleView2.setAlpha(requiredAlpha);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The card background color goes on the inner FrameLayout, not on the card itself.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container2, androidx.databinding.adapters.Converters.convertColorToDrawable(styleCardBackgroundColor));
            this.subtitleView.setTextColor(styleSubtitleTextColor);
            this.titleView2.setTextColor(styleTextColor);
        }
        // 0x12 is the placeholder bit or a full pass.
        if ((dirtyFlags & 0x12L) != 0) {



            // Content descriptions are set only on API 4 and above, but the text itself is always
            // set.
            if (getBuildSdkInt() >= 4) {

                this.titleView2.setContentDescription(placeholder);
            }
            // The placeholder string becomes both the text and the spoken description of
            // titleView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, placeholder);
        }
        // 0x14 is the label bit or a full pass; the label fills subtitleView the same way.
        if ((dirtyFlags & 0x14L) != 0) {



            if (getBuildSdkInt() >= 4) {

                this.subtitleView.setContentDescription(label);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): placeholder
        flag 2 (0x4L): label
        flag 3 (0x8L): required
        flag 4 (0x10L): null
        flag 5 (0x20L): required is false
        flag 6 (0x40L): required is true
    flag mapping end*/
}
