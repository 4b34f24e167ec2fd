/*
 * Concrete binding for a screen with an included simple toolbar, a banner, an icon and several
 * text views, all themed from a LiveData of ThemeColors. Variable 177 goes to setLiveState, which
 * observes the LiveData as field 0 and sets dirty bit 0x1. Emissions set the same bit, toolbar
 * changes reported at field 1 set 0x2, and invalidateAll sets 0x4. When bit 0x1 or 0x4 is set,
 * executeBindings reads the theme once, applies the icon tint, banner background and text colors,
 * then passes the LiveData to the toolbar binding and runs its pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import util.ViewAdapters;
import app.binding.BindingAdapters;
import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarBannerBinding extends ToolbarBannerBindingBase {
  @Nullable
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  private long dirtyFlags;

  static {
    // There are eleven slots. The toolbar_simple include under the root, which is slot 0, becomes
    // the child binding in slot 8.
    includes = new IncludedLayouts(11);
    includes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {8},
            new int[] {R2.LayoutIds.toolbar_simple});
    viewIdMap = new SparseIntArray();
    // The header and content layouts are looked up by id into slots 9 and 10.
    viewIdMap.put(R2.ViewIds.header_layout, 9);
    viewIdMap.put(R2.ViewIds.content_layout, 10);
  }

  public ToolbarBannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  private ToolbarBannerBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 2,
        (ImageView) bindings[5],
        (BannerMessageView) bindings[1],
        (ConstraintLayout) bindings[10],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (ConstraintLayout) bindings[9],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (LinearLayout) bindings[0],
        (ThemedToolbarBinding3) bindings[8],
            (TextView) bindings[4]
    );
    this.dirtyFlags = -1L;
    this.icon.setTag(null);
    this.banner.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.captionText.setTag(null);
    this.detailText.setTag(null);
    this.actionContainer.setTag(null);
    // Registers the included toolbar as a child binding of this one.
    setContainedBinding(this.toolbarBinding);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Field 1 is the toolbar and field 0 is the theme LiveData; the order of the cases has no
      // effect.
      case 1 :
        return onToolbarChange((ThemedToolbarBinding3) object, fieldId);
      case 0 :
        return onDataChange((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // Invalidating the child as well makes a full refresh cover the toolbar.
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setLiveState((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so its own LiveData observation follows the same lifecycle.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onToolbarChange(ThemedToolbarBinding3 toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 is not in the 0x5 mask, so a toolbar change schedules a pass that only runs
          // the child's bindings.
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onDataChange(LiveData<ThemeColors> state, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLiveState(@Nullable LiveData<ThemeColors> LiveState) {
    updateLiveDataRegistration(0, LiveState);
    this.liveState = LiveState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    int dataValueTextColor = 0;
    int dataValueHintColor = 0;
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> liveState = this.liveState;
    ThemeColors dataValue = null;
    int dataValueGetBackgroundColor = 0;
    int dataValueSecondaryTextColor = 0;
    int dataFooterHintColor = 0;
    int dataValueIconColor = 0;
    // When the LiveData or its value is null, every color stays 0 and dataValue stays null. The
    // views then get transparent colors, and the banner adapter receives null.
    if ((dirtyFlags & 0x5L) != 0) {
            if (liveState != null) {
                // read liveState.value
                dataValue = liveState.getValue();
            }
            if (dataValue != null) {
                // read dataValue.getBackgroundColor()
                dataValueGetBackgroundColor = dataValue.getBackgroundColor();
                // read dataValue.getIconColor()
                dataValueIconColor = dataValue.getIconColor();
                // read dataValue.getSecondaryTextColor()
                dataValueSecondaryTextColor = dataValue.getSecondaryTextColor();
                // read dataValue.getHintColor()
                dataValueHintColor = dataValue.getHintColor();
                // read dataValue.getTextColor()
                dataValueTextColor = dataValue.getTextColor();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewAdapters.bindIconTint(this.icon, dataValueIconColor);
      // The banner first gets a plain ColorDrawable of the background color, and the banner-theme
      // adapter runs after it with the whole theme object.
      ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(dataValueGetBackgroundColor));
            BindingAdapters.bindBannerTheme(this.banner, dataValue);
      this.titleText.setTextColor(dataValueTextColor);
      // Subtitle, caption and detail share the secondary text color, while the value text uses the
      // hint color.
      this.subtitleText.setTextColor(dataValueSecondaryTextColor);
      this.captionText.setTextColor(dataValueSecondaryTextColor);
      this.detailText.setTextColor(dataValueSecondaryTextColor);
      // The toolbar gets the LiveData object itself, and executeBindingsOn below then lets it bind
      // in the same pass.
      this.toolbarBinding.setData(liveState);
      this.valueText.setTextColor(dataValueHintColor);
    }
    executeBindingsOn(toolbarBinding);
  }
}
