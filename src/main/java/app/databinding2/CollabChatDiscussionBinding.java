/*
 * Binds a discussion card made of a root ConstraintLayout, an included header card layout, a
 * content frame and a separator, and colors its container and separator views from a LiveData of
 * ThemeColors. Setting the LiveData, or a change to its value, sets dirty bits under a lock and
 * asks for a rebind. executeBindings takes a snapshot of those bits and clears them, reads the
 * current colors, applies them and then runs the header binding. Invalidation, pending checks and
 * the lifecycle owner are also passed on to the header binding so the two stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;

import app.res.R;
import app.state.ThemeColors;

public class CollabChatDiscussionBinding extends CollabChatBinding2 {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has four binding slots. Index 0, the root, includes
    // row_open_discussion_collab_card, and that layout's binding lands at index 2. content_frame
    // is looked up by id into index 3.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] { "row_open_discussion_collab_card"},
        new int[] { 2 },
        new int[] { R.layout.row_open_discussion_collab_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_frame, 3);
  }

  /**
   * All bits start set. The constructor's invalidateAll then replaces this value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public CollabChatDiscussionBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CollabChatDiscussionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 2 matches the two observed sources: slot 0 holds the LiveData and slot 1 holds the
    // header binding. Each cast takes its view from bindings by the index fixed in the static
    // block.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (CollabChatBinding) bindings[2]
        , (FrameLayout) bindings[3]
        , (android.view.View) bindings[1]
        );
    this.container.setTag(null);
    // Registers the included binding as a child, so its rebinds are coordinated with this binding.
    this.setContainedBinding(this.headerBinding);
    this.separatorView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough for a full pass because executeBindings tests the mask 0x9, which is
        // 0x1 | 0x8.
        mDirtyFlags = 0x8L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding's own bits are clear, work left in the header still counts as
    // pending.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 177 routes to the LiveData and id 26 to the discussion model. Any other id returns false,
    // which tells the caller the variable does not belong to this binding.
    if (177 == variableId) {
      setLiveInput((LiveData<ThemeColors>) variable);
    }
    else if (26 == variableId) {
      setDiscussion((CollabChatDiscussionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveInput(@Nullable LiveData<ThemeColors> InputLiveData) {
    // Slot 0 drops any earlier LiveData and starts observing the new one, so later value changes
    // come back through onFieldChange with localFieldId 0.
    updateLiveDataRegistration(0, InputLiveData);
    this.liveInput = InputLiveData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setDiscussion(@Nullable CollabChatDiscussionModel Discussion) {
    // Only stores the model. It sets no dirty bit, and executeBindings here reads nothing from it.
    this.discussion = Discussion;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header's LiveData observers then follow the same lifecycle as this binding's.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the LiveData registered in setLiveInput, and slot 1 is the included header
      // binding.
      case 0 :
        return onItemChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onCollabCardChanged((CollabChatBinding) object, fieldId);
    }
    return false;
  }

  private boolean onItemChanged(LiveData<ThemeColors> object, int fieldId) {
    switch (fieldId) {
      // A fieldId of 0 means the whole source changed. Returning true tells ViewDataBinding to
      // schedule a rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onCollabCardChanged(CollabChatBinding object, int fieldId) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the bits under one lock means a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors InputLiveDataGetValue = null;
    int InputLiveDataGetValueGetAccentColor = 0;
    int InputLiveDataGetValueGetBackgroundColor = 0;
    LiveData<ThemeColors> InputLiveData = liveInput;

    // For example, after invalidateAll the bits are 0x8, and 0x8 & 0x9 is nonzero, so the colors
    // are read. A header change alone gives 0x2 & 0x9 = 0, so this binding's views are left alone.
    if ((dirtyFlags & 0x9L) != 0) {
            if (InputLiveData != null) {
                // read InputLiveData.getValue()
                InputLiveDataGetValue = InputLiveData.getValue();
            }

            // A null LiveData or a null value leaves both colors at 0, so both views get
            // ColorDrawable(0), which is fully transparent.
            if (InputLiveDataGetValue != null) {
                // read InputLiveData.getValue().getBackgroundColor()
                InputLiveDataGetValueGetBackgroundColor = InputLiveDataGetValue.getBackgroundColor();
                // read InputLiveData.getValue().getAccentColor()
                InputLiveDataGetValueGetAccentColor = InputLiveDataGetValue.getAccentColor();
            }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // The container takes the accent color while the separator takes the background color.
        ViewBindingAdapter.setBackground(this.container,
            Converters.convertColorToDrawable(InputLiveDataGetValueGetAccentColor));
        ViewBindingAdapter.setBackground(this.separatorView,
            Converters.convertColorToDrawable(InputLiveDataGetValueGetBackgroundColor));
    }
    // Runs on every pass, whatever bits were set, so the header's pending work is carried out
    // after this binding's.
    executeBindingsOn(headerBinding);
  }
}
