/*
 * Binds one ProgressViewState holder onto a download button made of a container, an icon, a badge
 * and a progress bar. The binding tracks five observable fields inside that state plus the state
 * itself. Each source has its own bit in mDirtyFlags. setProgressState and the observable
 * callbacks in onFieldChange only set bits and request a rebind. executeBindings then snapshots
 * and clears the bits, reads only the sources whose masks match, re-registers listeners on the
 * current observables and pushes the values into the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;

public class DownloadButtonBinding extends DownloadProgressBinding3 {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit layout: 0x1 through 0x10 are local observable fields 0 to 4, 0x20 is the progressState
   * variable, and 0x40 means rebind everything. Starting at -1 keeps every bit set until the
   * constructor's invalidateAll narrows the flags to 0x40.
   */
  private long mDirtyFlags = -1L;

  public DownloadButtonBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views into the bindings array, whose indexes the private
    // constructor below casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DownloadButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observable slots, 0 to 4, that updateRegistration and onFieldChange
    // use. It is separate from the four mapped views.
    super(bindingComponent, root, 5
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[1]
        );
    // Tags are cleared once the views are captured, and setRootTag then ties the root view to this
    // binding.
    this.container.setTag(null);
    this.icon.setTag(null);
    this.badge.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Marks every binding dirty so the first frame shows the initial state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x40 rather than OR-ing it replaces any partial bits, since 0x40 already matches
      // every mask in executeBindings.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including bits from an observable that changed after the last pass, means
      // executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (111 == variableId) {
          setProgressState((DownloadProgressButton.ProgressViewState) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setProgressState(DownloadProgressButton.ProgressViewState ProgressState) {
    this.progressState = ProgressState;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a change arriving during binding sets
    // fresh bits. That change triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DownloadProgressButton.ProgressViewState progressState = this.progressState;
    ObservableInt progressStateProgress = null;
    int progressProgressGet = 0;
    ObservableBoolean progressStateIndeterminate = null;
    boolean progressStateIndeterminateGet = false;
    ObservableInt progressStateProgressVisible = null;
    int progressStateProgressVisibleGet = 0;
    ObservableInt progressStateLoadingVisible = null;
    int progressStateLoadingVisibleGet = 0;
    ObservableInt progressStateIdleVisible = null;
    int progressStateIdleVisibleGet = 0;


    // 0x7f covers every bit, so this outer check only skips the reads when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Mask 0x61 is 0x40, 0x20 and 0x1. If only local field 0 changed, the flags are 0x1 and
        // just this block and the matching setProgress below run.
        if ((dirtyFlags & 0x61L) != 0) {
                    if (progressState != null) {
                        // read progressState.indeterminateVisible
                        progressStateProgress = progressState.indeterminateVisible;
                    }
                    // This re-points slot 0's listener at whatever observable the current state
                    // holds. When progressState is null it passes null.
                    updateRegistration(0, progressStateProgress);


                    // When the state or its field is null, the default of 0 is what reaches the
                    // view.
                    if (progressStateProgress != null) {
                        // read progressState.progress.get()
                        progressProgressGet = progressStateProgress.get();
                    }
                }
        if ((dirtyFlags & 0x62L) != 0) {
                    if (progressState != null) {
                        // read progressState.loadingVisible
                        progressStateLoadingVisible = progressState.loadingVisible;
                    }
                    updateRegistration(1, progressStateLoadingVisible);


                    if (progressStateLoadingVisible != null) {
                        // read progressState.loadingVisible.get()
                        progressStateLoadingVisibleGet = progressStateLoadingVisible.get();
                    }
                }
        if ((dirtyFlags & 0x64L) != 0) {
                    if (progressState != null) {
                        // read progressState.indeterminate
                        progressStateIndeterminate = progressState.indeterminate;
                    }
                    updateRegistration(2, progressStateIndeterminate);


                    if (progressStateIndeterminate != null) {
                        // read progressState.indeterminate.get()
                        progressStateIndeterminateGet = progressStateIndeterminate.get();
                    }
                }
        if ((dirtyFlags & 0x68L) != 0) {
                    if (progressState != null) {
                        // read progressState.idleVisible
                        progressStateIdleVisible = progressState.idleVisible;
                    }
                    updateRegistration(3, progressStateIdleVisible);


                    if (progressStateIdleVisible != null) {
                        // read progressState.idleVisible.get()
                        progressStateIdleVisibleGet = progressStateIdleVisible.get();
                    }
                }
        if ((dirtyFlags & 0x70L) != 0) {
                    if (progressState != null) {
                        // read progressState.progressVisible
                        progressStateProgressVisible = progressState.progressVisible;
                    }
                    updateRegistration(4, progressStateProgressVisible);


                    if (progressStateProgressVisible != null) {
                        // read progressState.progressVisible.get()
                        progressStateProgressVisibleGet = progressStateProgressVisible.get();
                    }
                }
    }
    // Views are updated only for the masks that were dirty, so a single observable change touches
    // a single view property.
    if ((dirtyFlags & 0x62L) != 0) {
        this.icon.setVisibility(progressStateLoadingVisibleGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        this.badge.setVisibility(progressStateProgressVisibleGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        this.progressBar.setProgress(progressProgressGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.progressBar.setIndeterminate(progressStateIndeterminateGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        this.progressBar.setVisibility(progressStateIdleVisibleGet);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProgressChanged((ObservableInt) object, fieldId);
      case 1 :
        return onLabelVisibleChanged((ObservableInt) object, fieldId);
      case 2 :
        return onIndeterminateChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onSpinnerVisibleChanged((ObservableInt) object, fieldId);
      case 4 :
        return onBadgeVisibleChanged((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onProgressChanged(ObservableInt Progress, int fieldId) {
    switch (fieldId) {
      // Only field id 0, meaning the whole observable changed, marks the slot dirty. Other field
      // ids return false and cause no rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLabelVisibleChanged(ObservableInt LabelVisible,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onIndeterminateChanged(ObservableBoolean Indeterminate,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onSpinnerVisibleChanged(ObservableInt SpinnerVisible,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onBadgeVisibleChanged(ObservableInt BadgeVisible,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

}
