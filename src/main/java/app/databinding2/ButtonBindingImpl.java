/*
 * Binds one AppCompatButton to seven layout variables. Each setter stores its value, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits to
 * decide which view calls to make. Bits 0x1 through 0x40 belong to titleColor, fillColor,
 * strokeColor, cornerRadius, textSize, paddingValue and enabledState in that order, and 0x80 marks
 * a full refresh. Every read and write of mDirtyFlags happens under the instance lock, so setters
 * may run on any thread while the binding pass reads a consistent snapshot.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonBindingImpl extends ButtonStyleBinding {


  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set; the constructor then narrows it to the full-refresh bit through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns one slot for the single tagged view, the button
    // at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
    );
    // Clears the tag that mapBindings read to find the button.
    this.button.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the button gets its initial style before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x80 alone matches both the enabled mask 0xc0 and the style
        // mask 0xbf, so one pass re-applies everything.
        mDirtyFlags = 0x80L;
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

  /**
   * Routes a generic id to its typed setter and returns false for ids this layout does not handle.
   * The int-typed ids unbox their argument, so passing null for one of them throws
   * NullPointerException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      setTitleColor((int) variable);
    }
    else if (18 == variableId) {
      setFillColor((int) variable);
    }
    else if (36 == variableId) {
      setStrokeColor((int) variable);
    }
    else if (151 == variableId) {
      setCornerRadius((int) variable);
    }
    else if (37 == variableId) {
      setTextSize((int) variable);
    }
    else if (172 == variableId) {
      setPaddingValue((int) variable);
    }
    else if (72 == variableId) {
      setEnabledState((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleColor(int titleColor) {
    this.titleColor = titleColor;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Fires the per-property callback for id 15 before the rebind is queued; the other setters
    // follow the same order with their own ids.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setFillColor(int fillColor) {
    this.fillColor = fillColor;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setTextSize(int textSize) {
    this.textSize = textSize;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setEnabledState(@Nullable java.lang.Boolean enabledState) {
    this.enabledState = enabledState;
    synchronized(this) {
        // Bit 0x40 is only in the enabled mask 0xc0, so changing enabledState alone never reruns
        // the style adapter.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public void setPaddingValue(int paddingValue) {
    this.paddingValue = paddingValue;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int fillColor = 0;
    int titleColor = 0;
    int strokeColor = 0;
    int cornerRadius = 0;
    int textSize = 0;
    int paddingValue = 0;
    java.lang.Boolean enabledState = false;
    synchronized(this) {
        // Takes and clears the flags in one locked step, so a setter called during this pass marks
        // a bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        fillColor = this.titleColor;
        strokeColor = this.fillColor;
        textSize = this.strokeColor;
        paddingValue = this.cornerRadius;
        cornerRadius = this.textSize;
        titleColor = this.paddingValue;
        enabledState = this.enabledState;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledState = false;

    if ((dirtyFlags & 0xc0L) != 0) {

        // safeUnbox turns a null enabledState into false, so a button with no value set ends up
        // disabled.
        androidxDatabindingViewDataBindingSafeUnboxEnabledState = androidx.databinding.ViewDataBinding.safeUnbox(enabledState);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabledState);
    }
    // Mask 0xbf is every bit except 0x40. For example, setCornerRadius leaves 0x8, and 0x8 & 0xbf
    // is nonzero, so all six style values are passed together in one adapter call.
    if ((dirtyFlags & 0xbfL) != 0) {
        app.binding.BindingAdapters.bindButtonStyle(this.button, fillColor, titleColor, strokeColor, textSize, cornerRadius, paddingValue);
    }
  }
}
