/*
 * Binds a section header layout to an AlpSectionModel and a Boolean dimmed flag. titleView shows a
 * formatted empty-section message; subtitleView shows the section title, its content description
 * and a dimming alpha. setSection and setDimmed mark bits 0x2 and 0x4, and invalidateAll marks
 * 0x8. executeBindings takes and clears the flags, derives emptiness, the two strings, the alpha
 * and both visibilities, and applies each only when an input it depends on changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

import core.CoreStrings;
import app.ui.StringIds;
import app.res.ViewIds;
import app.util.ViewUtils;

public class SectionHeaderBinding2 extends AlpSectionBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list sits at index 3 of the four-slot array; indices 0 to 2 are handed to the base
    // constructor by position.
    sViewsWithIds.put(ViewIds.sectionList, 3);
  }

  private long mDirtyFlags = -1L;

  public SectionHeaderBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SectionHeaderBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
    );
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setViewModel((app.state.ThemeColors) variable);
    }
    else if (155 == variableId) {
      setSection((com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel) variable);
    }
    else if (124 == variableId) {
      setDimmed((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.state.ThemeColors ViewModel) {
    // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings does
    // not read it.
    this.viewModel = ViewModel;
  }
  @Override
  public void setSection(com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel Section) {
    this.section = Section;

    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }
  public void setDimmed(java.lang.Boolean Dimmed) {
    // The dimmed flag is kept in the inherited field expanded, which executeBindings reads back as
    // dimmed.
    this.expanded = Dimmed;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    AlpSectionModel section = this.section;
    java.lang.Boolean dimmed = this.expanded;
    // 0xe covers a section change, a dimmed change or a full pass. Emptiness is recomputed for any
    // of them, because the empty-message visibility depends on both inputs.
    long sectionDimmedFlags = dirtyFlags & 0xeL;
    String sectionTitle = null;
    boolean hiddenByDefault = false;
    boolean sectionEmpty;
    boolean sectionNotEmpty;
    String emptyMessage;
    String titleDescription;
    if (sectionDimmedFlags != 0) {
        if (section != null) {
            // A null section counts as not empty, so it takes the header path below.
            sectionEmpty = section.isEmpty();
        } else {
            sectionEmpty = false;
        }
        if (sectionDimmedFlags != 0) {
            if (sectionEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0xa covers only a section change or a full pass; only then are the strings and the title
        // visibility rebuilt.
        long sectionFlags = dirtyFlags & 0xaL;
        if (sectionFlags != 0) {
            sectionNotEmpty = !sectionEmpty;
            if (sectionFlags != 0) {
                if (sectionNotEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            sectionNotEmpty = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (section != null) {
                sectionTitle = section.getTitle();
            }
            // Both strings embed the section title through format resources. The first becomes
            // titleView's text and the second subtitleView's content description.
            emptyMessage = String.format(this.titleView.getResources().getString(StringIds.sectionEmptyMessage), sectionTitle);
            titleDescription = String.format(this.subtitleView.getResources().getString(CoreStrings.headingDescription), sectionTitle);
        } else {
            emptyMessage = null;
            titleDescription = null;
            sectionTitle = null;
        }
    } else {
        emptyMessage = null;
        titleDescription = null;
        sectionTitle = null;
        sectionEmpty = false;
        sectionNotEmpty = false;
    }
    long dimmedFlags = dirtyFlags & 0xcL;
    float titleAlpha;
    if (dimmedFlags != 0) {
        boolean isDimmed = ViewDataBinding.safeUnbox(dimmed);
        if (dimmedFlags != 0) {
            if (isDimmed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // Example: dimmed true gives subtitleView an alpha of 0.4 and false gives 1.0; a null flag
        // unboxes to false.
        titleAlpha = isDimmed ? 0.4f : 1.0f;
    } else {
        titleAlpha = 0.0f;
    }
    // The header shows for a non-empty section unless getHideHeader is true; a null section also
    // shows it.
    boolean headerShown = (0x200L & dirtyFlags) != 0 ? !(section != null ? section.getHideHeader() : false) : false;
    boolean emptyMessageShown;
    if ((dirtyFlags & 0x80L) != 0) {
        boolean isDimmed = ViewDataBinding.safeUnbox(dimmed);
        if ((dirtyFlags & 0xcL) != 0) {
            if (isDimmed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // For an empty section, the message shows only while the header is not dimmed.
        emptyMessageShown = !isDimmed;
    } else {
        emptyMessageShown = false;
    }
    // Example: an empty section with dimmed false shows the message in titleView. A non-empty
    // section forces the message hidden whatever the dimmed flag.
    long emptyFlags = 0xeL & dirtyFlags;
    // the empty message only shows for an empty section
    if (emptyFlags == 0 || !sectionEmpty) {
        emptyMessageShown = false;
    }
    long titleFlags = 0xaL & dirtyFlags;
    // Example: a non-empty section with getHideHeader false makes the subtitle visible. An empty
    // section hides it, since hiddenByDefault is false.
    boolean titleShown = titleFlags != 0 && sectionNotEmpty ? headerShown : hiddenByDefault;

    if (titleFlags != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, emptyMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, sectionTitle);
        ViewUtils.setVisible(this.subtitleView, titleShown);
        if (getBuildSdkInt() >= 4) { // android.os.Build.VERSION_CODES.DONUT

            this.subtitleView.setContentDescription(titleDescription);
        }
    }
    // A dimmed-only change still reaches this block with emptiness recomputed, so the message
    // visibility stays correct even though the text is not reapplied.
    if (emptyFlags != 0) {
        ViewUtils.setVisible(this.titleView, emptyMessageShown);
    }
    // setAlpha needs API 11.
    if ((dirtyFlags & 0xcL) != 0 && getBuildSdkInt() >= 11) {
        this.subtitleView.setAlpha(titleAlpha);
    }
  }
}
