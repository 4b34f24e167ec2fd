/*
 * Applies a ThemeColors object to a filter list screen: the logo image, the close button, the
 * title text and the root layout's background tint. The RecyclerView is only located, not bound.
 * setViewModel stores the colors, marks bit 1, notifies property 177 and requests a rebind.
 * executeBindings later repaints all four views whenever bit 1 or the refresh-all bit 2 is set.
 * The colors are a plain object, not LiveData, so nothing is observed; a change inside it needs
 * another setViewModel or invalidateAll to show.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class FilterListBinding extends SettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 is not passed to the parent constructor, so this class holds it itself in order to
   * apply the background tint.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FilterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FilterListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageButton) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[4]);
    this.logoImage.setTag(null);
    this.closeButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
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
    if (177 == variableId) {
      setViewModel((ThemeColors) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ThemeColors viewModel) {
    this.mViewModel = viewModel;

    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }

    super.notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are copied and cleared in one synchronized block. A setter that runs during this
      // pass then sets fresh bits for the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    ThemeColors themeColors = this.mViewModel;
    int iconsColorSafe = 0;
    int themeColorsLabelColor = 0;
    int themeColorsBackgroundColor = 0;
    long isBindingObjectsFlags = dirtyFlags & 0x3L;
    if (isBindingObjectsFlags != 0L) {
      // With a null ThemeColors every color stays 0. For example, setViewModel(null) leaves the
      // flags at 1; 1 & 0x3 is non-zero, so all views are tinted and colored with 0, which is
      // fully transparent.
      if (themeColors != null) {
        themeColorsBackgroundColor = themeColors.getBackgroundColor();
        iconsColorSafe = themeColors.getIconsColor();
        themeColorsLabelColor = themeColors.getLabelColor();
      }
    }

    if (isBindingObjectsFlags != 0L) {
      ViewUtils.tintImageView(logoImage, iconsColorSafe);
      ViewUtils.tintImageView(this.closeButton, themeColorsLabelColor);
      this.titleText.setTextColor(themeColorsLabelColor);
      // View.setBackgroundTintList exists only from API 21, so older devices keep the layout's own
      // background.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(themeColorsBackgroundColor));
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by id. The other four slots are filled without an id entry.
    sViewsWithIds.put(ViewIds.recycler_view, 4);
  }
}
