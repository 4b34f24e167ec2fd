/*
 * Colors a header from a LiveData of ThemeColors: the background color goes to the container and
 * the text color goes to the title. setItem or a change in the LiveData sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes a snapshot of the bits, clears them and reapplies
 * both colors when either bit is set. There is no included layout, so invalidation and pending
 * checks concern this binding alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class TextColorBinding extends HeaderBinding6 {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no includes and no id map, mapBindings fills all three slots from the views' tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The root view. Only its tag is cleared, and executeBindings never touches it.
   */
  private final ConstraintLayout container3;

  /**
   * All bits start set. The constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public TextColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TextColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 gives one observed slot, which is used for the LiveData. bindings[2] and
    // bindings[1] go to the superclass, while bindings[0] is kept here as the root.
    super(bindingComponent, root, 1
        , (View) bindings[2]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    this.container3 = (ConstraintLayout) bindings[0];
    this.container3.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough for a full pass because executeBindings tests the mask 0x3.
        mDirtyFlags = 0x2L;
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
    // Only id 177 is accepted. Any other id returns false.
    if (177 == variableId) {
      setItem((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable LiveData<ThemeColors> Item) {
    // Slot 0 drops any earlier LiveData and observes this one, so its value changes come back
    // through onFieldChange.
    updateLiveDataRegistration(0, Item);
    this.liveInput = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 exists, so any other local field id is ignored and returns false.
        return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onLiveDataChanged(LiveData<ThemeColors> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        // Returning true after setting 0x1 makes ViewDataBinding schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the same lock lets a change that arrives during binding set bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors mItemGetValue = null;
    int mItemGetValueGetTextColor = 0;
    int mItemGetValueGetBackgroundColor = 0;
    LiveData<ThemeColors> mItem = this.liveInput;

    // For example, setItem leaves the bits at 0x1, and 0x1 & 0x3 = 1, so both colors are read and
    // applied. The 0x2 bit from invalidateAll has the same effect.
    if ((dirtyFlags & 0x3L) != 0) {
            if (mItem != null) {
                // read mItem.getValue()
                mItemGetValue = mItem.getValue();
            }

            // A null LiveData or value leaves both colors at 0. That gives a transparent
            // ColorDrawable background and a text color of 0, which is also transparent.
            if (mItemGetValue != null) {
                // read mItem.getValue().getBackgroundColor()
                mItemGetValueGetBackgroundColor = mItemGetValue.getBackgroundColor();
                // read mItem.getValue().getTextColor()
                mItemGetValueGetTextColor = mItemGetValue.getTextColor();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapter.setBackground(this.container,
            Converters.convertColorToDrawable(mItemGetValueGetBackgroundColor));
        // Applied in the same pass as the background, so both colors always come from the same
        // ThemeColors value.
        this.titleView.setTextColor(mItemGetValueGetTextColor);
    }
  }
}
