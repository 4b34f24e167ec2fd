/*
 * Concrete binding for the video player layout, with no variables and no expressions.
 * sViewsWithIds maps six view ids to slots 1 to 6, and mapBindings fills a seven-slot array from
 * the inflated root. The private constructor casts each slot into the parent's fields, with slot
 * 0, the root, becoming rootLayout. mDirtyFlags, guarded by this object's lock, is the only state:
 * invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings reports any
 * non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core2.IdValues;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1, the IdValues.contentLayout view, becomes the actions field; the other ids land in
    // fields of matching name.
    sViewsWithIds.put(IdValues.contentLayout, 1);
    sViewsWithIds.put(IdValues.videoFrame, 2);
    sViewsWithIds.put(IdValues.videoView, 3);
    sViewsWithIds.put(IdValues.footer, 4);
    sViewsWithIds.put(IdValues.thumbnail, 5);
    sViewsWithIds.put(IdValues.title, 6);
  }

  private long mDirtyFlags = -1;

  public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ImageView) bindings[5]
        , (SuperVideoView) bindings[3]
        , (LinearLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (SixteenByNineFrameLayout) bindings[2]
        , (LinearLayout) bindings[4]
        );
    // The root is the public rootLayout here, so its inflation tag is cleared through that field
    // before setRootTag links this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
