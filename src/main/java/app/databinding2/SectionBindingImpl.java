/*
 * Binds a section block of five views to three plain variables: a ThemeColors for text colors, an
 * AlpSectionModel for the title and emptiness, and a Boolean visible flag. None of the variables
 * is observed, so each setter marks its own dirty bit (0x1, 0x2, 0x4) and requests a rebind;
 * invalidateAll sets the full-bind bit 0x8. executeBindings first adds derived bits above 0x8 that
 * record whether the section is empty and whether the flag is set. It then uses these bits to
 * choose which values to compute and which views to update. The visibility of the footer, list and
 * title combines section emptiness, the hide-header flag and visible.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

import res.Strings;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class SectionBindingImpl extends AlpSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1 item, 0x2 section, 0x4 visible, 0x8 first full bind
    private long mDirtyFlags = -1L;

    public SectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.footer.setTag(null);
        this.body.setTag(null);
        this.icon.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below (0x9, 0xa, 0xc, 0xe), so a full bind updates all
                // views and also applies the accessibility header.
                mDirtyFlags = 0x8L;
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
        // 177 sets the ThemeColors, 155 sets the section and 124 sets the visible flag; any other
        // id returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (155 == variableId) {
            setSection((AlpSectionModel) variable);
        }
        else if (124 == variableId) {
            // A null Boolean is accepted here and later unboxed as false.
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSection(AlpSectionModel Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so no change notification can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        AlpSectionModel section = mSection;
        Boolean visible = mVisible;
        int itemPrimaryTextColor = 0;
        int itemMutedTextColor = 0;
        boolean sectionEmpty = false;
        boolean sectionNotEmpty = false;
        boolean showHeader = false;
        String sectionTitle = null;
        String sectionTitleFormat = null;
        String listContentDescriptionValue = null;
        boolean visibleBool = false;
        boolean isHide = false;
        boolean showSubtitle = false;
        boolean showList = false;
        boolean showTitle = false;
        float titleAlpha = 0;

        // A null item leaves both colors at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                itemPrimaryTextColor = item.getPrimaryTextColor();
                itemMutedTextColor = item.getMutedTextColor();
            }
        }
        // This block runs when the section or visible changed, as well as on a full bind, because
        // list and footer visibility need both the emptiness and the flag. A null section counts
        // as not empty.
        if ((dirtyFlags & 0xeL) != 0) {
                if (section != null) {
                    // read section.isEmpty()
                    sectionEmpty = section.isEmpty();
                }
                // Bit 0x80 records an empty section and 0x40 a non-empty one; 0x80 later enables
                // the isHide computation.
                if((dirtyFlags & 0xeL) != 0) {
                    if(sectionEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                sectionNotEmpty = !sectionEmpty;
            // Bit 0x200 marks a non-empty section when the section itself changed or on a full
            // bind, and it gates the hide-header read below.
            if((dirtyFlags & 0xaL) != 0) {
                        if(sectionNotEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
            // Bit 0x800 marks a non-empty section for any of section, visible or full bind.
            // Together with 0x80, it makes isHide get computed whenever this block runs.
            if((dirtyFlags & 0xeL) != 0) {
                        if(sectionNotEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (section != null) {
                    // read section.getTitle()
                    sectionTitle = section.getTitle();
                }
                // Both descriptions substitute the section title into resource format strings; a
                // null section passes a null title as the argument.
                sectionTitleFormat = String.format(footer.getResources().getString(Strings.section_title_description_format), sectionTitle);
                listContentDescriptionValue = list.getResources().getString(Strings.section_list_description_format, sectionTitle);
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
                    // A null visible flag unboxes to false.
                    visibleBool = safeUnbox(visible);
            if((dirtyFlags & 0xcL) != 0) {
                        if(visibleBool) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
            }
                // Example: visible true gives a title alpha of 0.4 and shows the icon; visible
                // false gives an alpha of 1.0 and hides the icon.
                titleAlpha = visibleBool ? 0.4f : 1.0f;
        }
        // Only reached for a non-empty section under the 0xa mask; a null section counts as not
        // hiding the header, so showHeader is true.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !(section.getHideHeader())
            showHeader = !(section != null ? section.getHideHeader() : false);
        }
        // isHide is the negated flag, so the footer and the list can appear only while visible is
        // false.
        if((dirtyFlags & 0x880L) != 0) {
                    visibleBool = safeUnbox(visible);
            if((dirtyFlags & 0xcL) != 0) {
                        if(visibleBool) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
            }
                    // read !visible
                    isHide = !visibleBool;
        }
        // Example: a non-empty section with visible false gives showList true and showSubtitle
        // false. An empty section with visible false shows the footer instead. With visible true,
        // both are hidden.
        if((dirtyFlags & 0xeL) != 0) {
                showSubtitle = sectionEmpty ? isHide : false;
                showList = sectionNotEmpty ? isHide : false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // The title is shown only for a non-empty section whose header is not hidden.
                showTitle = sectionNotEmpty ? showHeader : false;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.footer, sectionTitleFormat);
            TextViewBindingAdapter.setText(this.title, sectionTitle);
            ViewUtils.setVisible(this.title, showTitle);
            // The content description and the alpha are each applied only when getBuildSdkInt
            // reports at least the shown API level, 4 here and 11 below.
            if (getBuildSdkInt() >= 4) {
                this.list.setContentDescription(listContentDescriptionValue);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.footer.setTextColor(itemMutedTextColor);
            this.title.setTextColor(itemPrimaryTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewUtils.setVisible(this.footer, showSubtitle);
            ViewUtils.setVisible(this.list, showList);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewUtils.setVisible(this.icon, visibleBool);
            if (getBuildSdkInt() >= 11) {
                this.title.setAlpha(titleAlpha);
            }
        }
        // Applied only on the full bind, since the setters never raise bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.setAccessibilityHeader(this.title, true);
        }
    }
}
