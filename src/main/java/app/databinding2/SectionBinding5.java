/*
 * Binds a section header (a title view and a subtitle view in a ConstraintLayout root) to a
 * ThemeColors item, a collapsed flag, a section model and a title string. Setters set bits 0x1 to
 * 0x8 and request a rebind; invalidateAll sets 0x10, which every mask in executeBindings includes.
 * executeBindings hides the root when the section asks to hide its header and colors the title
 * with the accent color. It dims both texts when collapsed, formats the title into titleView's
 * content description, and shows the title text itself in subtitleView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

import app.state.ThemeColors;
import util.ViewAdapters;

public class SectionBinding5 extends AlpItemBinding {
  @Nullable private static final IncludedLayouts INCLUDED_LAYOUTS = null;
  @Nullable private static final SparseIntArray VIEW_IDS = null;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
   */
  private long dirtyFlags = -1L;
  @NonNull private final ConstraintLayout rootLayout;

  public SectionBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private SectionBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    // The root layout is kept here rather than passed to the base class; it is the view hidden
    // when the section hides its header.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 177, 124, 98 and 180 go to the four setters; any other id returns false.
    if (177 == variableId) {
      setItem((ThemeColors) variable);
    }
    else if (124 == variableId) {
      setCollapsed((Boolean) variable);
    }
    else if (98 == variableId) {
      setSection((AlpItemSectionModel) variable);
    }
    else if (180 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable ThemeColors item) {
    this.mItem = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  public void setCollapsed(@Nullable Boolean collapsed) {
    // The collapsed flag is stored in mFlag and tracked by bit 0x2.
    this.mFlag = collapsed;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
  public void setSection(@Nullable AlpItemSectionModel section) {
    this.mSection = section;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      dirtyFlags |= 0x8L;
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
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeColors item = mItem;
    Boolean isCollapsed = mFlag;
    AlpSectionModel section = mSection;
    String sectionTitle = mTitle;
    float labelAlpha = 0f;
    float subtitleAlpha1 = 0f;
    boolean sectionIsCollapsed = false;
    int itemAccentColor = 0;
    String btnDesc = null;
    boolean sectionHideHeader = false;
    boolean showHeader = false;
    if ((dirtyFlags & 0x11L) != 0) {
      // A null item leaves the accent color at 0.
      if(item != null) { itemAccentColor = item.getAccentColor(); } }
    if ((dirtyFlags & 0x12L) != 0) {
      // A null flag unboxes to false. Collapsed gives title alpha 0.3 and subtitle alpha 0.4;
      // expanded gives 1.0 for both.
      sectionIsCollapsed = safeUnbox(isCollapsed); if ((dirtyFlags & 0x12L) != 0) { if(sectionIsCollapsed) {dirtyFlags |= 0x140L;} else {dirtyFlags |= 0xa0L;} } labelAlpha = sectionIsCollapsed ? 0.3f : 1.0f; subtitleAlpha1 = sectionIsCollapsed ? 0.4f : 1.0f; }
    if ((dirtyFlags & 0x14L) != 0) {
      // A null section counts as not hiding, so the header stays visible.
      if(section != null) { sectionHideHeader = section.getHideHeader(); } showHeader = !sectionHideHeader; }
    if ((dirtyFlags & 0x18L) != 0) {
      // Runs on a title change or a full invalidation; the format string comes from titleView's
      // resources.
      btnDesc = String.format(titleView.getResources().getString(R.string.collapse_button_desc_format), sectionTitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      ViewAdapters.setVisible(rootLayout, showHeader);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The content description is guarded at API 4; the raw title goes to subtitleView.
      if(getBuildSdkInt() >= 4) { titleView.setContentDescription(btnDesc); } TextViewBindingAdapter.setText(subtitleView, sectionTitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      titleView.setTextColor(itemAccentColor);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // setAlpha is guarded at API 11.
      if(getBuildSdkInt() >= 11) { titleView.setAlpha(labelAlpha); subtitleView.setAlpha(subtitleAlpha1); }
    }
  }
}
