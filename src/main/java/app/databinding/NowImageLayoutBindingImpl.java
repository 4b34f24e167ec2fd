/*
 * Concrete binding for the now-image layout, with no variables and no expressions. The static
 * sViewsWithIds table maps each view id to a slot, and mapBindings fills an eight-slot array from
 * the inflated root: slot 0 is the root ConstraintLayout and slots 1 to 7 are the views. The
 * private constructor casts each slot into the parent's fields. The only state is mDirtyFlags,
 * guarded by this object's lock: invalidateAll sets it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core2.IdValues;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.views.NowImageView;

public class NowImageLayoutBindingImpl extends NowImageLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes cast in the constructor; for example slot 1, the
    // IdValues.contentLayout view, becomes leftPanel, and slot 4, IdValues.actionIcon, becomes
    // badge.
    sViewsWithIds.put(IdValues.contentLayout, 1);
    sViewsWithIds.put(IdValues.imageFrame, 2);
    sViewsWithIds.put(IdValues.nowImage, 3);
    sViewsWithIds.put(IdValues.actionIcon, 4);
    sViewsWithIds.put(IdValues.footer, 5);
    sViewsWithIds.put(IdValues.thumbnail, 6);
    sViewsWithIds.put(IdValues.title, 7);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public NowImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight is the array size: the root plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NowImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, as this layout observes nothing.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (SixteenByNineFrameLayout) bindings[2]
        , (ImageView) bindings[6]
        , (NowImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried at inflation, then setRootTag links this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass.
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
