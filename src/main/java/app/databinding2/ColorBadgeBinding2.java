/*
 * Recolors a divider and a title in a three-view badge layout from one ThemeColors variable.
 * Setting the style marks a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and, if the style or a full invalidate is pending, reads the
 * highlight colors and applies them. No observable fields are registered, so changes inside a
 * ThemeColors object show only after the style is set again or invalidateAll runs.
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

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class ColorBadgeBinding2 extends TitleBinding8 {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a new style and 0x2 a full invalidate; the -1 start value keeps
   * hasPendingBindings true until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public ColorBadgeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ColorBadgeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[2], (TextView) bindings[1]);
    this.container.setTag(null);
    this.divider.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setStyle(@Nullable ThemeColors style) {
    this.mItem = style;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    ThemeColors style;
    // Both stay 0 when the style is null, so the divider gets a drawable of color 0 and the title
    // text color 0.
    int styleHighlightColor = 0;
    int styleHighlightTextColor = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    style = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      if (style != null) {
        styleHighlightColor = style.getHighlightColor();
        styleHighlightTextColor = style.getHighlightTextColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(styleHighlightColor));
      this.titleView.setTextColor(styleHighlightTextColor);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (177 == variableId) {
      setStyle((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
