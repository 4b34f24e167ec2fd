/*
 * Binds a layout whose root FrameLayout wraps a MaterialCardView, with no variables to push into
 * views. The constructor maps the view tree into a two-slot array, hands the card to the
 * superclass and clears the root's binding tag. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the single rebind bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R2;

import com.google.android.material.card.MaterialCardView;

public class CardFrameBinding extends MaterialCardBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The card is found by its view id and placed in slot 1. Slot 0 holds the root frame, as the
    // constructor's casts expect.
    sViewsWithIds.put(R2.ViewIds.cardView, 1);
  };

  @NonNull
  private final FrameLayout cardFrame;

  // bit 0 (0x1L): rebind everything
  private long mDirtyFlags = -1L;

  public CardFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CardFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        );
    this.cardFrame = (FrameLayout) bindings[0];
    this.cardFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
