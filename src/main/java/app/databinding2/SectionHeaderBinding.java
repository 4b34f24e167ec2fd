/*
 * Binds a section header with a title, a subtitle and a nested list, driven by a ThemeColors
 * value, an AlpSectionModel and a dimmed flag. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under a lock, then uses masks
 * over them to choose which text, visibility, color and alpha updates to run. An empty section
 * that is not dimmed shows the formatted title. A non-empty section shows its raw title as the
 * subtitle unless the model hides its header, and dimming lowers the subtitle's alpha.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

import res.StringIds;
import res.ViewIds;
import util.ViewAdapters;

public class SectionHeaderBinding extends AlpSectionBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list is located by view id into slot 3, so the constructor clears tags only on the
        // three tag-located views.
        sViewsWithIds.put(ViewIds.sectionList, 3);
    }

    // bits 0-2: viewModel, section, dimmed; bit 3: full rebind
    private long mDirtyFlags = -1L;

    public SectionHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, since every mask tested in executeBindings includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the three known variable ids to their setters; any other id returns false.
        if (177 == variableId) {
            setViewModel((app.state.ThemeColors) variable);

        } else if (155 == variableId) {
            setSection((AlpSectionModel) variable);

        } else if (124 == variableId) {
            setDimmed((Boolean) variable);

        } else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.state.ThemeColors ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable AlpSectionModel Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setDimmed(@Nullable Boolean dimmed) {
        // Stores the flag in the inherited expanded field, which executeBindings reads back as
        // dimmed.
        this.expanded = dimmed;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(124);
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
        app.state.ThemeColors viewModel = this.viewModel;
        AlpSectionModel Section = section;
        Boolean dimmed = expanded;
        int viewModelPrimaryTextColor;
        int viewModelHeaderTextColor;
        // Header and primary colors are read only when the theme or a full rebind is dirty; a null
        // ThemeColors leaves both at 0.
        if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
            viewModelPrimaryTextColor = viewModel.getPrimaryTextColor();
            viewModelHeaderTextColor = viewModel.getHeaderTextColor();
        } else {
            viewModelHeaderTextColor = 0;
            viewModelPrimaryTextColor = 0;
        }
        String sectionTitle = null;
        boolean sectionEmpty;
        boolean sectionNotEmpty;
        String formattedTitle;
        // Mask 0xe covers section, dimmed and full rebind, because title visibility depends on
        // both emptiness and dimming. A null section counts as not empty.
        if ((dirtyFlags & 0xeL) != 0) {
            if (Section != null) {
                sectionEmpty = Section.isEmpty();
            } else {
                sectionEmpty = false;
            }
            if((dirtyFlags & 0xeL) != 0) {
                // Local bit 0x80 records an empty section and is read again below when deciding
                // title visibility.
                if(sectionEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                sectionNotEmpty = !sectionEmpty;
                if((dirtyFlags & 0xaL) != 0) {
                    // Local bit 0x200 records a non-empty section on a section or full pass;
                    // subtitle visibility is computed only when it is set.
                    if(sectionNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                sectionNotEmpty = false;
            }

            if ((dirtyFlags & 0xaL) != 0) {
                if (Section != null) {
                    sectionTitle = Section.getTitle();
                }
                // The title text goes through a string resource format. Both texts are recomputed
                // only when the section or a full rebind is dirty.
                formattedTitle = String.format(titleView.getResources().getString(StringIds.sectionTitleFormat), sectionTitle);
            } else {
                sectionTitle = null;
                formattedTitle = null;
            }
        } else {
            sectionTitle = null;
            formattedTitle = null;
            sectionEmpty = false;
            sectionNotEmpty = false;
        }
        float dimmedAlpha;
        if ((dirtyFlags & 0xcL) != 0) {
            boolean dimmedUnboxed = ViewDataBinding.safeUnbox(dimmed);
            if((dirtyFlags & 0xcL) != 0) {
                if(dimmedUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: a dimmed value of true gives alpha 0.4, while false or null gives 1.
            dimmedAlpha = dimmedUnboxed ? 0.4f : 1f;
        } else {
            dimmedAlpha = 0f;
        }

        // A non-empty section shows the subtitle unless getHideHeader returns true, and a null
        // section yields false.
        boolean subtitleVisible = (dirtyFlags & 0x200L) != 0 ? !(Section != null ? Section.getHideHeader() : false) : false;
        // the title is shown only for an empty section that is not dimmed
        boolean titleVisible;
        if ((dirtyFlags & 0x80L) != 0) {
            boolean dimmedUnboxed = ViewDataBinding.safeUnbox(dimmed);
            if((dirtyFlags & 0xcL) != 0) {
                if(dimmedUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            titleVisible = !dimmedUnboxed;
        } else {
            titleVisible = false;
        }
        long emptyFlags = dirtyFlags & 0xeL;
        // Forces the title hidden unless this pass recomputed emptiness and found the section
        // empty; the guard below does the same for the subtitle and a non-empty section.
        if (emptyFlags == 0 || !sectionEmpty) {
            titleVisible = false;
        }
        long sectionFlags = dirtyFlags & 0xaL;
        if (sectionFlags == 0 || !sectionNotEmpty) {
            subtitleVisible = false;
        }
        // Texts and subtitle visibility change only on section or full passes, so a dimmed-only
        // change leaves them as they were. Example: a non-empty section with hideHeader false
        // shows its title in subtitleView, while titleView is hidden in the same pass.
        if (sectionFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, formattedTitle);
            TextViewBindingAdapter.setText(this.subtitleView, sectionTitle);
            ViewAdapters.setVisible(this.subtitleView, subtitleVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setTextColor(viewModelHeaderTextColor);
            this.subtitleView.setTextColor(viewModelPrimaryTextColor);
        }
        // Title visibility is applied on any section, dimmed or full pass, so toggling dimmed on
        // an empty section hides or shows the title.
        if (emptyFlags != 0) {
            ViewAdapters.setVisible(this.titleView, titleVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setAlpha is applied only on API 11 and above, where View.setAlpha exists.
            if (getBuildSdkInt() >= 11) {
                this.subtitleView.setAlpha(dimmedAlpha);
            }
        }
    }

}
