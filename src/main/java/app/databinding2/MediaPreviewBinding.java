/*
 * Binds a media preview screen that shows either a zoomable image or a video region, plus an
 * included toolbar binding. A LiveData theme is forwarded to the included toolbar, and a MediaType
 * chooses which media view is visible. Setters and the LiveData or inner-binding callbacks set
 * bits in mDirtyFlags. executeBindings computes visibility from the media type, passes the data to
 * the inner binding and then runs the inner binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are all forwarded to the inner binding so both stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.res.ResourceIds2;
import app.res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.MediaType;
import com.zennetec.sdk.ui.views.ZoomableNowImageView;

public class MediaPreviewBinding extends MediaBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 of the bindings array is the layout that includes toolbar_simple. That include's
    // binding is placed at index 3.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {3},
            new int[] {ResourceIds2.toolbar_simple});
    sViewsWithIds = new SparseIntArray();
    // The video view has an id but no tag, so it is mapped explicitly into index 4.
    sViewsWithIds.put(ViewIds.video_view, 4);
  }

  /**
   * This frame is held privately because the superclass has no slot for it. Its visibility follows
   * the video case.
   */
  private final FrameLayout rootFrame;

  /**
   * Bits: 0x1 is the data LiveData, 0x2 is the inner toolbar binding, 0x4 is media, and 0x8 means
   * rebind everything.
   */
  private long mDirtyFlags = -1L;

  public MediaPreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MediaPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two listener slots: slot 0 is the LiveData and slot 1 is the included binding.
    super(bindingComponent, root, 2
        , (ZoomableNowImageView) bindings[1]
        , (VideoView) bindings[4]
        , (LinearLayout) bindings[0]
        , (ThemedToolbarBinding3) bindings[3]
        );
    this.rootFrame = (FrameLayout) bindings[2];
    this.rootFrame.setTag(null);
    this.image.setTag(null);
    this.container.setTag(null);
    // Registers the included binding as a child so its changes propagate to this binding.
    setContainedBinding(this.inner);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // The inner binding is invalidated too, otherwise the toolbar would keep stale values after a
    // full rebind.
    inner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, because executeBindings runs it.
    if (inner.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Id 177 expects a LiveData of ThemeColors and id 107 expects a MediaType. Any other id
      // returns false.
      boolean variableSet = true;
      if (177 == variableId) {
          setData((LiveData<ThemeColors>) variable);
      }
      else if (107 == variableId) {
          setMedia((MediaType) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(LiveData<ThemeColors> Data) {
    // Observing the LiveData in slot 0 means a new value triggers a rebind through onDataChanged.
    // The observation is tied to the lifecycle owner.
    updateLiveDataRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setMedia(MediaType Media) {
    this.mMedia = Media;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors dataGetValue = null;
    LiveData<ThemeColors> data = this.mData;
    MediaType mediaImage = null;
    boolean mediaImageMediaVideo = false;
    MediaType media = this.mMedia;
    boolean mediaVideo = false;

    if ((dirtyFlags & 0x9L) != 0) {
      if (data != null) {
        // read data.getValue()
        dataGetValue = data.getValue();
      }
    }
    // Mask 0xc is media or a full rebind. For media VIDEO, mediaVideo is true and the image check
    // is false. For null, both are false.
    if ((dirtyFlags & 0xcL) != 0) {
      // read media == MediaType.VIDEO
      mediaVideo = (media) == (MediaType.VIDEO);
      // read media == MediaType.IMAGE
      mediaImage = MediaType.IMAGE;
      mediaImageMediaVideo = (media) == (mediaImage);
    }

    if ((dirtyFlags & 0xcL) != 0) {
      ViewAdapters.setVisible(this.rootFrame, mediaVideo);
      ViewAdapters.setVisible(this.image, mediaImageMediaVideo);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Only the LiveData itself is passed down, and the inner binding reads the value.
      this.inner.setData(data);
    }
    // The inner binding runs after the outer values are pushed to it, so it sees the new data in
    // the same pass.
    executeBindingsOn(inner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onPreviewChanged((ThemedToolbarBinding3) object, fieldId);
    }
    return false;
  }

  private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onPreviewChanged(ThemedToolbarBinding3 Preview, int fieldId) {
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

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The inner binding gets the same owner, which its own LiveData observation needs.
    super.setLifecycleOwner(lifecycleOwner);
    this.inner.setLifecycleOwner(lifecycleOwner);
  }

}
