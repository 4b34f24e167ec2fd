/*
 * Binds a one-view layout whose root is the indicator view. Its background follows one LiveData of
 * theme colors. setColorScheme registers that LiveData and marks it dirty, and later value changes
 * come back through onFieldChange. executeBindings then reads the image background color and sets
 * it as the view's background.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Binds one view whose background comes from the image background color in a ItemState LiveData.
 */
public class TintedViewBinding extends LoadingIndicatorBinding {
  /**
   * The layout has no includes, so mapBindings fills just the one slot for the root.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The layout has no views with an id but no binding expression, so there is nothing extra to
   * map.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * 0x1 is the LiveData and 0x2 a full refresh. Starting at -1 keeps the binding dirty until the
   * constructor's invalidateAll sets 0x2.
   */
  private long dirtyFlags = -1L;

  public TintedViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TintedViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (android.view.View) bindings[0]);
    this.indicatorView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setColorScheme((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setColorScheme(@Nullable
      androidx.lifecycle.LiveData<app.state.ThemeColors> ColorScheme) {
    // Observes slot 0 and drops any observer on a LiveData passed earlier, so only the newest
    // LiveData triggers rebinds.
    updateLiveDataRegistration(0, ColorScheme);
    this.mColorScheme = ColorScheme;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatusModel((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStatusModel(androidx.lifecycle.LiveData<app.state.ThemeColors> object, int fieldId) {
    // fieldId 0 is how a LiveData reports a new value. Other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.state.ThemeColors> colorScheme = this.mColorScheme;
    app.state.ThemeColors colorSchemeGetValue = null;
    int colorSchemeGetValueImageBackgroundColor = 0;

    // Mask 0x3 covers both bits, so a full refresh and a new value take the same path. A null
    // LiveData or null value leaves the color at 0, which becomes a transparent background.
    if ((dirtyFlags & 0x3L) != 0) {

      // read colorScheme.getValue()
      colorSchemeGetValue = (colorScheme != null) ? colorScheme.getValue() : null;


      if (colorSchemeGetValue != null) {
        // read colorScheme.getValue().getImageBackgroundColor()
        colorSchemeGetValueImageBackgroundColor = colorSchemeGetValue.getImageBackgroundColor();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(colorSchemeGetValueImageBackgroundColor));
    }
  }
}
