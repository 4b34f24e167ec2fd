/*
 * Binds a chart card layout to a ThemeColors value and a Boolean dimmed flag, and observes no
 * fields. Each setter ORs its dirty bit into mDirtyFlags (0x1 theme, 0x2 dimmed), notifies and
 * requests a rebind; invalidateAll uses 0x4 for everything. executeBindings takes and clears the
 * flags under the lock. It sets the title colour and card shadow when the theme changed, and
 * recomputes the card background when either input changed, because the background depends on
 * both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.state.ThemeColors;

public class ChartCardBinding10 extends ChartSectionBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids place the four chart views at indices 3 to 6 of the seven-slot array that
    // mapBindings fills. Indices 0 to 2 hold the three views the constructor un-tags.
    sViewsWithIds.put(ViewIds.chartLayout, 3);
    sViewsWithIds.put(ViewIds.pieChart, 4);
    sViewsWithIds.put(ViewIds.legendList, 5);
    sViewsWithIds.put(ViewIds.chartLabel, 6);
  }

  private long mDirtyFlags = -1L;

  public ChartCardBinding10(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ChartCardBinding10(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.github.mikephil.charting.charts.PieChart) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
    );
    this.container.setTag(null);
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies inside every mask tested in executeBindings (0x5 and 0x7), so the first pass
      // applies every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids other than these two fall through and return false, so the caller learns this layout has
    // no such variable.
    if (177 == variableId) {
      setViewModel((app.state.ThemeColors) variable);
    }
    else if (66 == variableId) {
      setDimmed((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.state.ThemeColors ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setDimmed(java.lang.Boolean Dimmed) {
    this.mDimmed = Dimmed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the same lock means a setter that races with this pass either
      // lands in this snapshot or marks a fresh pass; its change is never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors viewModel = this.mViewModel;
    java.lang.Boolean dimmed = this.mDimmed;
    int cardColor = 0;
    int textColor;
    int shadowColor;
    // Colours are read only for a theme change or a full pass. A null theme gives 0 for both, and
    // those zeros are still applied below.
    if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
        textColor = viewModel.getPrimaryTextColor();
        shadowColor = viewModel.getShadowColor();
    } else {
        textColor = 0;
        shadowColor = 0;
    }
    long dimmedFlags = dirtyFlags & 0x7L;
    boolean dimmedBoolean;
    if (dimmedFlags != 0) {
        // A null dimmed flag unboxes to false, so the normal background is chosen.
        dimmedBoolean = ViewDataBinding.safeUnbox(dimmed);
        if (dimmedFlags != 0) {
            // The extra bit picks which background getter runs. Dimmed true adds 0x10, so only
            // getDimmedBackgroundColor is called and normalColor stays 0.
            if (dimmedBoolean) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
    } else {
        dimmedBoolean = false;
    }
    int dimmedColor;
    int normalColor;
    if ((dirtyFlags & 0x18L) != 0) {
        dimmedColor = (dirtyFlags & 0x10L) != 0 && viewModel != null ? viewModel.getDimmedBackgroundColor() : 0;
        normalColor = (0x8L & dirtyFlags) != 0 && viewModel != null ? viewModel.getBackgroundColor() : 0;
    } else {
        normalColor = 0;
        dimmedColor = 0;
    }
    long cardFlags = 0x7L & dirtyFlags;
    if (cardFlags != 0) {
        cardColor = dimmedBoolean ? dimmedColor : normalColor;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // setOutlineSpotShadowColor exists only from API 28. Older devices skip the shadow but
        // still get the title colour.
        if (getBuildSdkInt() >= 28) { // android.os.Build.VERSION_CODES.P

            this.cardView.setOutlineSpotShadowColor(shadowColor);
        }
        this.titleView.setTextColor(textColor);
    }
    if (cardFlags != 0) {
        this.cardView.setCardBackgroundColor(cardColor);
    }
  }
}
