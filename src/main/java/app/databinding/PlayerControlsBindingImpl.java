/*
 * Concrete binding for the player controls layout, with no variables and no expressions.
 * sViewsWithIds maps twelve view ids to slots 1 to 12, and mapBindings fills a thirteen-slot array
 * from the inflated root. The private constructor casts each slot into the parent's fields and
 * keeps slot 0, the root FrameLayout, privately. mDirtyFlags, guarded by this object's lock, is
 * the only state: invalidateAll sets it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core2.IdValues;

import com.zennetec.sdk.mam.ui.views.TextView;

public class PlayerControlsBindingImpl extends PlayerControlsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids and field names do not always line up: slot 1 (IdValues.actionIcon) becomes
    // forwardButton, slot 2 (IdValues.controlsLayout) becomes the public rootLayout, slot 10
    // (IdValues.footer) becomes controlsBar and slot 11 (IdValues.thumbnail) becomes coverImage.
    sViewsWithIds.put(IdValues.actionIcon, 1);
    sViewsWithIds.put(IdValues.controlsLayout, 2);
    sViewsWithIds.put(IdValues.divider, 3);
    sViewsWithIds.put(IdValues.rewindButton, 4);
    sViewsWithIds.put(IdValues.playButton, 5);
    sViewsWithIds.put(IdValues.closeButton, 6);
    sViewsWithIds.put(IdValues.timeText, 7);
    sViewsWithIds.put(IdValues.seekBar, 8);
    sViewsWithIds.put(IdValues.backButton, 9);
    sViewsWithIds.put(IdValues.footer, 10);
    sViewsWithIds.put(IdValues.thumbnail, 11);
    sViewsWithIds.put(IdValues.title, 12);
  }

  private final FrameLayout rootFrame;

  private long mDirtyFlags = -1;

  public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: the root plus the twelve ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[12]
        , (AppCompatImageView) bindings[9]
        , (ImageView) bindings[11]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (SeekBar) bindings[8]
        , (View) bindings[3]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[10]
        );
    // The root is a FrameLayout kept here, separate from the public rootLayout, which is the
    // ConstraintLayout in slot 2.
    this.rootFrame = (FrameLayout) bindings[0];
    // Clears the root's inflation tag before setRootTag links this binding to it.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Schedules a pass; with no expressions, that pass only clears the flag.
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
