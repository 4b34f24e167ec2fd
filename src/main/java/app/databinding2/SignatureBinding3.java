/*
 * Themes a signature screen from a LiveData of ThemeColors: divider and background colors, icon
 * tint and floating action button style, with the same LiveData forwarded to an included toolbar.
 * Bits in dirtyFlags record what changed: 0x1 theme LiveData, 0x2 toolbar binding, 0x8 everything.
 * Setters and observer callbacks set them under the lock and request a rebind, and executeBindings
 * takes and clears them. The included toolbar is invalidated, queried, executed and given the
 * lifecycle owner together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;

import app.binding.BindingAdapters;
import app.res.R;
import app.photo.picker.SignaturePadState;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class SignatureBinding3 extends SignatureBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIndexes;
  static {
    // Seven bound views; the root at index 0 includes the toolbar layout, whose binding takes slot
    // 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(0, 
            new String[] {"toolbar_simple"}, 
            new int[] {4}, 
            new int[] {R.layout.toolbar_simple});
    viewIndexes = new SparseIntArray();
    // The signature container and signature view are looked up by id into slots 5 and 6 and
    // receive no expressions here.
    viewIndexes.put(R.id.signature_container, 5);
    viewIndexes.put(R.id.signature_view, 6);
  }
  private final View rootView;

  private long dirtyFlags = -1;

  public SignatureBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
  }

  private SignatureBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: slot 0 observes the theme LiveData, slot 1 the included toolbar.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[5]
        , (SignatureView) bindings[6]
        , (FloatingActionButton) bindings[3]
        , (ThemedToolbarBinding3) bindings[4]
        );
    // bindings[2] has no public field in the base, so it is kept privately; it receives the
    // divider color below.
    this.rootView = (View) bindings[2];
    this.rootView.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.fab.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the all bit, which the 0x9 mask in executeBindings covers.
      dirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar runs from this binding's executeBindings, so its pending work counts here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setPendingData((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setSignature((SignaturePadState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPendingData(LiveData<ThemeColors> PendingData) {
    // Re-points the slot 0 observer to the new LiveData, so later emissions reach
    // onDocumentChanged with the same 0x1 bit.
    updateLiveDataRegistration(0, PendingData);
    this.mPendingData = PendingData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setSignature(SignaturePadState Signature) {
    this.mSignature = Signature;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDocumentChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onDocumentChanged(LiveData<ThemeColors> Document, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onToolbarChanged(ThemedToolbarBinding3 Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // A toolbar change only sets 0x2, which the 0x9 mask excludes; the toolbar catches up
            // through executeBindingsOn.
            dirtyFlags |= 0x2L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> pendingData = this.mPendingData;
    int pendingDataDividerColor = 0;
    int pendingDataBackgroundColor = 0;
    int pendingDataSecondaryIconColor = 0;
    ThemeColors pendingDataGetValue = null;

    // 0x9 is theme (0x1) or all (0x8). Example: flags 0x2 after a toolbar change give 0x2 & 0x9 =
    // 0, so no colors are reapplied.
    if ((dirtyFlags & 0x9L) != 0) {



        if (pendingData != null) {
          // read pendingData.getValue()
          pendingDataGetValue = pendingData.getValue();
        }
        // Without a value every color stays 0 and bindFabTheme receives null.
        if (pendingDataGetValue != null) {
          // read pendingData.getValue().getDividerColor()
          pendingDataDividerColor = pendingDataGetValue.getDividerColor();
          // read pendingData.getValue().getBackgroundColor()
          pendingDataBackgroundColor = pendingDataGetValue.getBackgroundColor();
          // read pendingData.getValue().getSecondaryIconColor()
          pendingDataSecondaryIconColor = pendingDataGetValue.getSecondaryIconColor();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      ViewBindingAdapter.setBackground(this.rootView, Converters.convertColorToDrawable(pendingDataDividerColor));
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(pendingDataBackgroundColor));
          ViewUtils.tintImageView(this.iconView, pendingDataSecondaryIconColor);
      BindingAdapters.bindFabTheme(this.fab, pendingDataGetValue);
      // The toolbar receives the LiveData, not its current value, and observes it itself.
      this.toolbar.setData(pendingData);
    }
    // Runs the included toolbar on every pass, after this binding's own views.
    executeBindingsOn(toolbar);
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
