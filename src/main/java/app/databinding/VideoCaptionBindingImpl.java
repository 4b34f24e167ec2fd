/*
 * Applies a theme color set to the campaign video layout and marks its subtitle as an
 * accessibility heading. setItem stores the colors, sets dirty bit 0x1 under the instance lock and
 * requests a rebind. executeBindings takes and clears the bits, then writes the title and subtitle
 * text colors on either the item bit or the invalidate-all bit 0x2. The heading flag depends on
 * bit 0x2 alone, so it is applied on the first pass after construction and after each
 * invalidateAll, not on color changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core2.BindingIds;
import app.core2.IdValues;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public class VideoCaptionBindingImpl extends VideoCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 and 4, the frame and the video view, are found by id; slots 0 to 2 are the root,
    // subtitle and title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdValues.videoFrame, 3);
    sViewsWithIds.put(IdValues.videoView, 4);
  }

  // dirty flags: 0x1 item, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  public VideoCaptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, for the indices 0 to 4 the constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VideoCaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (SuperVideoView) bindings[4], (TextView) bindings[1], (SixteenByNineFrameLayout) bindings[3]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone passes every mask in executeBindings, so pending item bits need not be
        // kept.
        mDirtyFlags = 2L;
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
    if (BindingIds.colors == variableId) {
      setItem((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.colors);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step keeps a concurrent setItem from being lost; that
    // call requests its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemGetPrimaryTextColor = 0;
    int itemGetTitleTextColor = 0;
    ThemeColors item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {


            // Without an item both colors stay 0, a fully transparent ARGB value.
            if (item != null) {
              // read item.getPrimaryTextColor()
              itemGetPrimaryTextColor = item.getPrimaryTextColor();
              // read item.getTitleTextColor()
              itemGetTitleTextColor = item.getTitleTextColor();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.title.setTextColor(itemGetPrimaryTextColor);
      this.subtitle.setTextColor(itemGetTitleTextColor);
    }
    // A pass caused only by setItem (flags 0x1) skips this call.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewUtils.setAccessibilityHeader(this.subtitle, true);
    }
  }
}
