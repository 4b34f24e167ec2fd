/*
 * Binds a section header made of two texts to four variables: a ThemeColors value, a section
 * model, a required flag and a text. Each setter sets its own dirty bit (0x1 to 0x8) and requests
 * a rebind, and invalidateAll sets 0x10, which every mask includes. executeBindings first works
 * out colours, visibility, alpha and a content description from the changed inputs, then writes
 * them to the views in separate blocks. Only a full invalidation marks the secondary text as an
 * accessibility header.
 */
package app.databinding2;

import android.view.View;

import app.res.ResourceIds3;
import app.util.ViewUtils;

public class SectionHeaderBindingImpl extends AlpItemSectionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout is not passed to the base constructor, so this class keeps its own
     * reference to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Slot 0 of the three-slot array is the root layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText2.setTag(null);
        this.secondaryText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x10 bit alone reaches every block, and it is the only bit that applies the
            // accessibility header.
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
        // Ids other than these four return false and leave every field as it was.
        if (177 == variableId) {
            setValue((app.state.ThemeColors) variable);
        }
        else if (98 == variableId) {
            setSection((com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel) variable);
        }
        else if (124 == variableId) {
            setRequired((java.lang.Boolean) variable);
        }
        else if (180 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(app.state.ThemeColors Value) {
        this.value2 = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSection(com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setRequired(java.lang.Boolean Required) {
        this.required2 = Required;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setText(java.lang.String Text) {
        this.text2 = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called mid-bind leaves its bit set for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors value = this.value2;
        com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel section = this.section;
        java.lang.Boolean required = this.required2;
        java.lang.String text = this.text2;
        int valueTextColor = 0;
        int valueAccentColor = 0;
        boolean sectionIsSeeAllVisible = false;
        boolean sectionHideHeader = false;
        boolean headerVisible = false;
        float primaryTextAlpha = 0;
        float secondaryTextAlpha = 0;
        java.lang.String primaryTextContentDescription = null;
        boolean seeAllVisible = false;

        if ((dirtyFlags & 0x11L) != 0) {


                if (value != null) {
                    // read value.getPrimaryTextColor()
                    valueTextColor = value.getPrimaryTextColor();
                    // read value.getAccentColor()
                    valueAccentColor = value.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {


                // With a null section both flags read false, so the header text is shown and the
                // see-all text is hidden.
                if (section != null) {
                    // read section.isSeeAllVisible()
                    sectionIsSeeAllVisible = section.isSeeAllVisible();
                    // read section.getHideHeader()
                    sectionHideHeader = section.getHideHeader();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(sectionIsSeeAllVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !section.getHideHeader()
                headerVisible = !sectionHideHeader;
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(required)
                boolean requiredUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(required);
                if((dirtyFlags & 0x14L) != 0) {
                    if(requiredUnboxed) {
                            dirtyFlags |= 1088L;
                    }
                    else {
                            dirtyFlags |= 544L;
                    }
                }

                // Example: required true dims the primary text to 0.3 and the secondary text to
                // 0.4; false or null leaves both at 1.0.
                primaryTextAlpha = requiredUnboxed ? 0.3f : 1.0f;
                secondaryTextAlpha = requiredUnboxed ? 0.4f : 1.0f;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The required_field resource string is used as the format pattern, with the text
                // as its argument; this runs on a text change or a full invalidation, whatever
                // required holds.
                primaryTextContentDescription = java.lang.String.format(this.primaryText2.getResources().getString(ResourceIds3.required_field), text);
        }
        // Example: isSeeAllVisible true with hideHeader false gives seeAllVisible true; if either
        // condition fails, it stays false.
        if ((dirtyFlags & 0x12L) != 0 && sectionIsSeeAllVisible) {

                // the "see all" text only shows together with the header
                seeAllVisible = headerVisible;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Alpha is set only from API level 11; below that both texts stay opaque.
            if(getBuildSdkInt() >= 11) {

                    this.primaryText2.setAlpha(primaryTextAlpha);
                    this.secondaryText2.setAlpha(secondaryTextAlpha);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if(getBuildSdkInt() >= 4) {
                // The formatted description goes on primaryText2, while the plain text is shown in
                // secondaryText2.
                this.primaryText2.setContentDescription(primaryTextContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText2, text);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The primary text takes the accent colour and the secondary text takes the primary
            // text colour; a null value gives 0 for both.
            this.primaryText2.setTextColor(valueAccentColor);
            this.secondaryText2.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // primaryText2 follows seeAllVisible and secondaryText2 follows headerVisible, so
            // hiding the header also hides the see-all text.
            ViewUtils.setVisible(this.primaryText2, seeAllVisible);
            ViewUtils.setVisible(this.secondaryText2, headerVisible);
        }
        // Mask 0x10 alone is set only by invalidateAll, which the constructor also calls, so a
        // single setter never reaches this block.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewUtils.setAccessibilityHeader(this.secondaryText2, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): section
        flag 2 (0x4L): required
        flag 3 (0x8L): text
        flag 4 (0x10L): null
    flag mapping end*/
}
