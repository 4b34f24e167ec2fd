/*
 * Binds a section row: a title-and-see-all header included from another layout, a title text, a
 * list and an icon, driven by three variables (item colors, section model, expanded flag). Each
 * setter sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot
 * of the bits and recomputes only the values whose masks match. Visibility of the title text and
 * list depends on both the section's emptiness and the expanded flag. Changes inside the header
 * binding mark this binding dirty, and every pass ends by running the header's own pending
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.R;
import app.util.ViewUtils;

public class AlpSectionItemBinding extends SectionItemBinding2 {
  /**
   * Seven binding slots; the root (slot 0) includes layout_alp_title_see_all, whose binding is
   * stored in slot 4.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id rather than by binding tag go to slots 5 and 6.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_alp_title_see_all"},
        new int[] {4},
        new int[] {R.layout.layout_alp_title_see_all}
    );
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.section_frame, 5);
    sViewsWithIds.put(R.id.offline_cloud_view, 6);
  }

  public AlpSectionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a 7-element array that the private
    // constructor unpacks by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AlpSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1 reserves field id 0 for the header binding. Each cast relies on the slot
    // numbers set up in the static block, so a layout change that moves views must keep the slots
    // and these casts in step.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[6]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3], (android.widget.FrameLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (app.databinding2.AlpItemSectionBinding) bindings[4]
        );
    // mapBindings has already read the binding tags on these views, so clearing them here frees
    // the tag for other uses.
    this.root.setTag(null);
    this.titleText.setTag(null);
    this.list.setTag(null);
    this.icon.setTag(null);
    // Registers the header as a child so its changes reach onFieldChange with local field id 0.
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask that executeBindings tests, so the next pass recomputes every
        // value. The header keeps its own flags, so it is invalidated separately.
        mDirtyFlags = 0x10L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included header also counts, because this binding's pass runs the
    // header's bindings.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included header binding.
        return onChildChanged((app.databinding2.AlpItemSectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChildChanged(app.databinding2.AlpItemSectionBinding childBinding, int childBindingId) {
    switch (childBindingId) {
      // Field id 0 stands for any change in the child. Setting bit 0 keeps hasPendingBindings
      // true, and returning true lets the base class schedule a rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData observers inside the header are tied to the same lifecycle owner.
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 177, 98 and 124 are handled; the method returns false for any other id.
    if (177 == variableId) {
      setItem((app.state.ThemeColors) variable);
    }
    else if (98 == variableId) {
      setSection((com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel) variable);
    }
    else if (124 == variableId) {
      setExpanded((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each of the three setters stores its value, sets its own dirty bit (0x2, 0x4 or 0x8), notifies
   * listeners of its property id and requests a rebind.
   */
  public void setItem(@Nullable app.state.ThemeColors Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel Section) {
    this.mSection = Section;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  public void setExpanded(@Nullable java.lang.Boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under one lock means a setter that runs during this pass sets
    // bits for a new pass instead of losing them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // item
    app.state.ThemeColors item = mItem;
    // section
    com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel section = mSection;
    int itemAccentTextColor = 0;
    // expanded
    java.lang.Boolean expanded = mExpanded;
    boolean sectionEmpty = false;
    boolean sectionNotEmpty = false;
    boolean showTitleText = false;
    boolean showList = false;
    boolean expandedSafeUnbox = false;
    boolean expandedSafeUnbox1 = false;
    java.lang.String sectionTitle = null;
    java.lang.String displayTitle = null;
    java.lang.String titleStringFormat = null;
    java.lang.String formattedTitle = null;
    boolean titleNotEmpty = false;
    java.lang.String listDescription = null;

    // 0x12 is the item bit 0x2 or invalidateAll 0x10. A null item leaves the color at 0.
    if ((dirtyFlags & 0x12L) != 0) {
        if (item != null) {
            // read item.accentTextColor
            itemAccentTextColor = item.getAccentTextColor();
        }
    }
    // 0x1c is section, expanded or invalidateAll. A null section counts as not empty.
    if ((dirtyFlags & 0x1cL) != 0) {
        if (section != null) {
            // read section.isEmpty()
            sectionEmpty = section.isEmpty();
        }
        // Exactly one of 0x400 or 0x200 is added here and one of 0x100 or 0x80 below, so the 0x500
        // mask further down matches in every pass that enters this block.
        if((dirtyFlags & 0x1cL) != 0) {
            if(sectionEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // read !sectionEmpty
        sectionNotEmpty = !sectionEmpty;
        if((dirtyFlags & 0x1cL) != 0) {
            if(sectionNotEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (section != null) {
            // read section.title
            sectionTitle = section.getTitle();
        }

        // read the list description for section.title
        listDescription = list.getResources().getString(R.string.section_list_description, sectionTitle);
        // read !sectionTitle.isEmpty()
        titleNotEmpty = !(sectionTitle != null ? sectionTitle.isEmpty() : false);
        if((dirtyFlags & 0x14L) != 0) {
            if(titleNotEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // read safeUnbox(expanded)
        expandedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
    }
    if ((dirtyFlags & 0x14L) != 0) {
            // read titleNotEmpty ? sectionTitle : fallback title
            displayTitle = titleNotEmpty ? sectionTitle : titleText.getResources().getString(R.string.section_title_fallback);
            titleStringFormat = titleText.getResources().getString(R.string.section_title_format);
            // The title format resource receives displayTitle as its only argument.
            formattedTitle = java.lang.String.format(titleStringFormat, displayTitle);
    }
    if ((dirtyFlags & 0x500L) != 0) {
        // read !safeUnbox(expanded)
        expandedSafeUnbox1 = !androidx.databinding.ViewDataBinding.safeUnbox(expanded);
    }
    // Example: a non-empty section with expanded false gives sectionNotEmpty true and
    // expandedSafeUnbox1 true, so showList is true and showTitleText is false. With expanded true,
    // both are false.
    if ((dirtyFlags & 0x1cL) != 0) {
            // read sectionNotEmpty ? expandedSafeUnbox1 : false
            showList = sectionNotEmpty ? expandedSafeUnbox1 : false;
            // read sectionEmpty ? expandedSafeUnbox1 : false
            showTitleText = sectionEmpty ? expandedSafeUnbox1 : false;
    }
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(titleText, formattedTitle);
        this.header.setSection(section);
        this.header.setText(sectionTitle);
        // The list's content description is applied only when the build SDK int is at least 4.
        if(getBuildSdkInt() >= 4) {
            this.list.setContentDescription(listDescription);
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.titleText.setTextColor(itemAccentTextColor);
        this.header.setValue(item);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        ViewUtils.setVisible(this.titleText, showTitleText);
        ViewUtils.setVisible(this.list, showList);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // The icon is visible exactly when expanded is true; null counts as false.
        ViewUtils.setVisible(this.icon, expandedSafeUnbox);
        this.header.setRequired(expanded);
    }
    // Runs the header's pending bindings in the same pass, after the section, text, value and
    // required flag have been pushed into it.
    androidx.databinding.ViewDataBinding.executeBindingsOn(header);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): item
      flag 2 (0x4L): section
      flag 3 (0x8L): expanded
      flag 4 (0x10L): invalidateAll
      flag 5 (0x20L): section title is empty
      flag 6 (0x40L): section title is not empty
      flag 7 (0x80L): section is empty (list visibility)
      flag 8 (0x100L): section is not empty (list visibility)
      flag 9 (0x200L): section is not empty (title text visibility)
      flag 10 (0x400L): section is empty (title text visibility)
    flag mapping end*/
}
