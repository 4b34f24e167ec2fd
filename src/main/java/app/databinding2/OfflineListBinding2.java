/*
 * Binds an offline outbox list screen. A LiveData<ThemeColors> themes the title, banner and
 * included toolbar, and an OutboxViewModel's pending count decides whether the title view or the
 * list is shown. Three observed local fields feed the dirty mask: the theme LiveData (bit 1), the
 * toolbar binding (bit 2) and the pending-count LiveData (bit 4). setBannerState sets bit 8 and
 * invalidateAll sets bit 16. executeBindings snapshots the mask, recomputes the theme views on
 * 0x11 and the visibility on 0x1c, then always runs the toolbar's own bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.offline.OutboxViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import res.LayoutIds;
import app.state.ThemeColors;
import util.ViewAdapters;

public class OfflineListBinding2 extends BannerListBinding3 {
   @Nullable
   private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;

   static {
      sIncludes.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{4}, new int[]{LayoutIds.toolbar_simple});
      sViewsWithIds = null;
   }

   public OfflineListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private OfflineListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 3, (TextView)bindings[2], (BannerMessageView)bindings[1], (ConstraintLayout)bindings[0], (RecyclerView)bindings[3], (ThemedToolbarBinding3)bindings[4]);
      this.titleView.setTag((Object)null);
      this.bannerView.setTag((Object)null);
      this.container.setTag((Object)null);
      this.list.setTag((Object)null);
      // The toolbar is registered as contained, so its rebind requests pass through this binding.
      this.setContainedBinding((ViewDataBinding)this.toolbar);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeData(LiveData<ThemeColors> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeToolbar(ThemedToolbarBinding3 binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * Fires for the pending-count LiveData that executeBindings registers as local field 2.
    */
   private boolean onChangeCount(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void setMessages(@Nullable LiveData<ThemeColors> messages) {
      // Swaps the observer on local field 0 to the new LiveData; its later value changes reach
      // onChangeData and set bit 1.
      this.updateLiveDataRegistration(0, (LiveData)messages);
      this.messageState = messages;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(177);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      LiveData<ThemeColors> messages = this.messageState;
      OutboxViewModel bannerState = this.bannerState;
      // 0x11 is the theme bit or a full refresh. With no LiveData or no value, both colours fall
      // back to 0 and null is handed to the banner theme adapter.
      long stateFlags = 0x11L & dirtyFlags;
      Integer integer = null;
      boolean showEmpty = false;
      ThemeColors value;
      int backgroundColor;
      int textColor;
      if (stateFlags != 0L) {
         if (messages != null) {
            value = messages.getValue();
         } else {
            value = null;
         }
         if (value != null) {
            backgroundColor = value.getBackgroundColor();
            textColor = value.getPrimaryTextColor();
         } else {
            backgroundColor = 0;
            textColor = 0;
         }
      } else {
         value = null;
         backgroundColor = 0;
         textColor = 0;
      }
      // 0x1c covers a pending-count change, a new banner state or a full refresh.
      long countFlags = dirtyFlags & 0x1cL;
      boolean showList;
      if (countFlags != 0L) {
         LiveData<Integer> bannerStatePendingCount;
         if (bannerState != null) {
            bannerStatePendingCount = bannerState.getPendingCount();
         } else {
            bannerStatePendingCount = null;
         }
         // The count LiveData is registered again on each such pass, so the LiveData of a replaced
         // view model is observed instead of the old one; null stops the observation.
         this.updateLiveDataRegistration(2, bannerStatePendingCount);
         // A missing view model, a missing LiveData or a null value all unbox to 0. Example: a
         // count of 3 gives showList true and showEmpty false, and a count of 0 gives the reverse.
         int safeUnbox = ViewDataBinding.safeUnbox(bannerStatePendingCount != null ? bannerStatePendingCount.getValue() : integer);
         showList = safeUnbox != 0;
         if (safeUnbox == 0) {
            showEmpty = true;
         }
      } else {
         showList = false;
      }
      // The theme values set the title colour and the banner background and theme; the toolbar
      // receives the LiveData itself.
      if (stateFlags != 0L) {
         this.titleView.setTextColor(textColor);
         ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(backgroundColor));
         BindingAdapters.bindBannerTheme(this.bannerView, value);
         this.toolbar.setData(messages);
      }
      if (countFlags != 0L) {
         // The title view is visible only when the count is 0, and the list only when it is not.
         ViewAdapters.setVisible(this.titleView, showEmpty);
         ViewAdapters.setVisible(this.list, showList);
      }
      // Runs on every pass regardless of the bits here, so the toolbar's own pending changes are
      // flushed.
      ViewDataBinding.executeBindingsOn(this.toolbar);
   }

   @Override
   public void setBannerState(@Nullable OutboxViewModel bannerState) {
      this.bannerState = bannerState;
      synchronized(this) {
         // No LiveData is registered here; the count LiveData is picked up by the next
         // executeBindings through bit 8.
         this.mDirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(191);
      super.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending when this binding has bits left or the toolbar still owes a pass.
      return this.toolbar.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 16 lies inside both 0x11 and 0x1c, so the next pass rewrites the theme views and the
         // visibility.
         this.mDirtyFlags = 16L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Local field 0 is the theme LiveData, 1 the toolbar and 2 the pending count; other ids
      // report no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               changed = false;
            } else {
               changed = this.onChangeCount((LiveData)object, fieldId);
            }
         } else {
            changed = this.onChangeToolbar((ThemedToolbarBinding3)object, fieldId);
         }
      } else {
         changed = this.onChangeData((LiveData)object, fieldId);
      }

      return changed;
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar gets the same owner, so its LiveData observation follows this binding's
      // lifecycle.
      this.toolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // 177 goes to setMessages and 191 to setBannerState; any other id returns false.
      if (177 == variableId) {
         this.setMessages((LiveData)variable);
      } else {
         if (191 != variableId) {
            return false;
         }

         this.setBannerState((OutboxViewModel)variable);
      }

      return true;
   }
}
