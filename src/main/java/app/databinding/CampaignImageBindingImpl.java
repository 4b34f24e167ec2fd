/*
 * Binds a theme color set, a display theme and a visibility flag onto the overlay campaign-image
 * layout. It colors the title, subtitle and a second divider, and it picks which of the two
 * dividers shows. Each setter stores its value in the base-class field, sets one bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits in one locked step and rewrites only the views whose inputs are dirty. The
 * invalidate-all bit 0x8 is in every mask, so the first pass after construction writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.core2.BindingIds;
import app.core2.IdValues;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.views.NowImageView;

public class CampaignImageBindingImpl extends OverlayImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 5 to 7 are found by view id; the constructor reads slots 0 to 4 as the root, divider,
    // divider6, subtitle and title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdValues.imageFrame, 5);
    sViewsWithIds.put(IdValues.image, 6);
    sViewsWithIds.put(IdValues.contentLayout, 7);
  }

  // dirty flags: 0x1 item, 0x2 displayTheme, 0x4 visible, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View divider6;

  public CampaignImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 covers the highest slot index the constructor casts, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CampaignImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (View) bindings[1], (SixteenByNineFrameLayout) bindings[5], (NowImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]
        );
    // Views reached through their binding tags get the tag cleared once mapped; the id-based views
    // are not touched here.
    this.divider.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider6 = (View) bindings[2];
    this.divider6.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with the invalidate-all bit alone, so the first executeBindings
    // takes every branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: pending per-variable bits can be dropped because 0x8 alone
        // passes the 0xb, 0xc and 0xa masks.
        mDirtyFlags = 8L;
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
    // Returns true only for the three ids handled here; the colors id is stored through setItem.
    if (BindingIds.visible == variableId) {
      setVisible((Boolean) variable);
    }
    else if (BindingIds.displayTheme == variableId) {
      setDisplayTheme((CampaignImageSGVModel.DisplayTheme) variable);
    }
    else if (BindingIds.colors == variableId) {
      setItem((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      // Bit 0x4 is only in the 0xc mask, so a visibility change rewrites the two dividers'
      // visibility and nothing else.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.visible);
    super.requestRebind();
  }

  @Override
  public void setDisplayTheme(@Nullable CampaignImageSGVModel.DisplayTheme DisplayTheme) {
    this.displayTheme = DisplayTheme;
    synchronized(this) {
      // Bit 0x2 is in both the 0xb and 0xa masks, so a theme change recomputes the colors and also
      // the divider6 alpha.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.displayTheme);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 is only in the 0xb mask; the alpha is not rewritten because it depends on the
      // theme alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.colors);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors item = this.item;
    CampaignImageSGVModel.DisplayTheme displayTheme = this.displayTheme;
    Boolean visible = this.visible;
    float divider6Alpha = 0.0f;
    boolean displayThemeLIGHT = false;
    int titleTextColor = 0;
    int subtitleTextColor = 0;
    int divider6BackgroundColor = 0;
    int dividerVisibility = 0;
    int divider6Visibility = 0;

    // 0xb is item, theme or invalidate-all. A null theme counts as not LIGHT. For example, LIGHT
    // gives alpha 0.7 and the secondary text color on both title and subtitle, while any other
    // theme gives 0.9 with the primary and title text colors.
    if ((dirtyFlags & 0xbL) != 0) {
      // read displayTheme == DisplayTheme.LIGHT
      displayThemeLIGHT = displayTheme == CampaignImageSGVModel.DisplayTheme.LIGHT;
      divider6Alpha = displayThemeLIGHT ? 0.7f : 0.9f;

      // With a null item the three colors stay 0, a fully transparent ARGB value, so text and
      // divider background turn invisible instead of keeping old colors.
      if (item != null) {
        titleTextColor = displayThemeLIGHT
            ? item.getSecondaryTextColor()
            : item.getPrimaryTextColor();
        subtitleTextColor = displayThemeLIGHT
            ? item.getSecondaryTextColor()
            : item.getTitleTextColor();
        divider6BackgroundColor = displayThemeLIGHT
            ? item.getAccentColor()
            : item.getBackgroundColor();
      }
    }

    if ((dirtyFlags & 0xcL) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
      boolean safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
      divider6Visibility = safeUnboxVisible ? View.VISIBLE : View.GONE;
      dividerVisibility = !safeUnboxVisible ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.divider.setVisibility(dividerVisibility);
      this.divider6.setVisibility(divider6Visibility);
    }
    // Reached only on theme or invalidate-all; the alpha is skipped on builds below API 11.
    if ((dirtyFlags & 0xaL) != 0 && getBuildSdkInt() >= 11) {
      this.divider6.setAlpha(divider6Alpha);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ViewBindingAdapter.setBackground(this.divider6, Converters.convertColorToDrawable(divider6BackgroundColor));
      this.title.setTextColor(titleTextColor);
      this.subtitle.setTextColor(subtitleTextColor);
    }
  }
}
