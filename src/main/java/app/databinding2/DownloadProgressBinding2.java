/*
 * Binds a download-progress layout to one DownloadDataProgress.ViewState. The state's three
 * ObservableInt fields set the visibility of the primary icon, the secondary icon and the progress
 * bar. setProgress and the three observable callbacks only OR bits into mDirtyFlags.
 * executeBindings takes and clears those bits, re-registers the observables it reads and applies
 * only the visibilities whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.offline.DownloadDataProgress;

public class DownloadProgressBinding2 extends DownloadProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views, so each of the 4 slots is found through a binding
    // tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits set until the constructor's invalidateAll resets this to 0x10.
   */
  private long mDirtyFlags = -1L;

  public DownloadProgressBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DownloadProgressBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observable slots, matching registration indexes 0 to 2 in executeBindings.
    super(bindingComponent, root, 3
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[1]
        );
    this.container.setTag(null);
    this.primaryIcon.setTag(null);
    this.secondaryIcon.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies in every mask in executeBindings, so a full invalidation refreshes all three
      // views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 111 is known; any other id returns false and leaves the state unchanged.
    if (111 == variableId) {
      setProgress((DownloadDataProgress.ViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setProgress(@Nullable DownloadDataProgress.ViewState Progress) {
    // The ViewState itself is not observed; its ObservableInt fields are registered in
    // executeBindings. Replacing the ViewState (bit 0x8) therefore re-registers all three.
    this.mProgress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressPrimaryIconVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeProgressSecondaryIconVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeProgressVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressPrimaryIconVisibility(ObservableInt primaryIconVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressSecondaryIconVisibility(ObservableInt secondaryIconVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressVisibility(ObservableInt progressVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DownloadDataProgress.ViewState progress = mProgress;
    int primaryIconVisibility = 0;
    int secondaryIconVisibility = 0;
    int progressVisibility = 0;
    // 0x1f is the union of all five bits, so this gate skips the whole block when nothing is
    // dirty.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Each mask is the field's own bit plus 0x8 and 0x10. Example: a primaryIconVisibility
      // change sets 0x1, which matches 0x19 but not 0x1a or 0x1c, so only the primary icon is
      // re-read and updated.
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableInt progressPrimaryIconVisibility = null;
        if (progress != null) {
          progressPrimaryIconVisibility = progress.primaryIconVisibility;
        }
        // Switches the slot 0 observer to the current field; a null progress unregisters it.
        updateRegistration(0, progressPrimaryIconVisibility);
        if (progressPrimaryIconVisibility != null) {
          // With no observable, the value stays 0, which is View.VISIBLE, so the icon is shown.
          primaryIconVisibility = progressPrimaryIconVisibility.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableInt progressSecondaryIconVisibility = null;
        if (progress != null) {
          progressSecondaryIconVisibility = progress.secondaryIconVisibility;
        }
        updateRegistration(1, progressSecondaryIconVisibility);
        if (progressSecondaryIconVisibility != null) {
          secondaryIconVisibility = progressSecondaryIconVisibility.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableInt progressProgressVisibility = null;
        if (progress != null) {
          progressProgressVisibility = progress.progressVisibility;
        }
        // Same pattern for slot 2: the observer follows the current progressVisibility field, or
        // is dropped when progress is null.
        updateRegistration(2, progressProgressVisibility);
        if (progressProgressVisibility != null) {
          progressVisibility = progressProgressVisibility.get();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.primaryIcon.setVisibility(primaryIconVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.secondaryIcon.setVisibility(secondaryIconVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.progressBar.setVisibility(progressVisibility);
    }
  }
  /* flag mapping
    flag 0 (0x1L): progress.primaryIconVisibility
    flag 1 (0x2L): progress.secondaryIconVisibility
    flag 2 (0x4L): progress.progressVisibility
    flag 3 (0x8L): progress
    flag 4 (0x10L): null
    flag mapping end*/
}
