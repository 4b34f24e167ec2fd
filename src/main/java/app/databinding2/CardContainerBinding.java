/*
 * Binds a card layout of four views whose one bindable value is a LiveData of theme colors, under
 * variable id 177. The constructor finds the views, clears the tag on startFrame and calls
 * invalidateAll, which sets the refresh-all bit and asks for a rebind. setVariable routes id 177
 * to setViewModel, which stores the value. A change reported for local field 0 marks bit 1 dirty,
 * and executeBindings resets the dirty bits to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.ViewIds;
import app.state.ThemeColors;

public class CardContainerBinding extends CardLayoutBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding reports pending work until invalidateAll in the
   * constructor replaces the value with 2. Bit 1 tracks the theme LiveData and bit 2 is the
   * refresh-all flag.
   */
  private long mDirtyFlags = -1L;

  public CardContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array. Slots 1 to 3 are the views whose ids are listed in
    // sViewsWithIds, and slot 0 is the one slot not found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CardContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (CardView) bindings[1], (ConstraintLayout) bindings[2], (FrameLayout) bindings[0], (FrameLayout) bindings[3]);
    this.startFrame.setTag(null);
    setRootTag(root);
    // Setting the refresh-all bit here means the first executeBindings pass covers every value.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this layout has no such variable. A value
    // of the wrong type throws ClassCastException at the cast.
    if (177 == variableId) {
      setViewModel((LiveData<ThemeColors>) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LiveData<ThemeColors> viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
    }

    return false;
  }

  private boolean onViewStateChanged(LiveData<ThemeColors> object, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          // Marking bit 1 and returning true lets the framework schedule a rebind. Any other
          // fieldId is ignored and returns false.
          this.mDirtyFlags |= 1L;
        }

        return true;
    }

    return false;
  }

  static {
    sIncludes = null;
    // Maps the three view ids to their slots in the bindings array. No layouts are included, so
    // sIncludes stays null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.card_view, 1);
    sViewsWithIds.put(ViewIds.card_content, 2);
    sViewsWithIds.put(ViewIds.card_frame, 3);
  }
}
