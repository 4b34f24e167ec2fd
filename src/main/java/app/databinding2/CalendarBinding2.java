/*
 * Binds a calendar dialog's header, buttons and backgrounds to a visibility flag, an enabled flag
 * and a ThemeColors model. Each setter stores its value, ORs one bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later snapshots and clears that mask, adds
 * extra bits for the branch each flag takes, and updates only the views whose inputs changed. The
 * input bits are 1 for flagVisible, 2 for the model, 4 for flagEnabled and 8 for a full refresh
 * from invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.sdk.mam.ui.views.TextView;

import util.ViewAdapters;
import res.ViewIds;
import app.state.ThemeColors;

public class CalendarBinding2 extends CalendarDialogBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   private final ConstraintLayout mRootLayout;
   /**
    * Starts with every bit set; the constructor's invalidateAll call replaces it with the
    * full-refresh bit 8.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(ViewIds.calendar_view, 8);
      sViewsWithIds.put(ViewIds.content_layout, 9);
   }

   public CalendarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the view tree into a 10-slot array; slot 0 is the root and slots 1 to 9
      // feed the superclass fields in the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private CalendarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (Button)bindings[6], (Button)bindings[5], (Button)bindings[7], (ConstraintLayout)bindings[9], (MaterialCalendarView)bindings[8], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[3]);
      // Tags used while mapping are cleared once each view is captured in the bindings array.
      this.firstButton.setTag((Object)null);
      this.secondButton.setTag((Object)null);
      this.thirdButton.setTag((Object)null);
      this.topLayout.setTag((Object)null);
      this.infoText.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.mRootLayout = (ConstraintLayout)bindings[0];
      this.mRootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setFlagEnabled(boolean flagEnabled) {
      this.flagEnabled = flagEnabled;
      synchronized(this) {
         // Bit 4 selects the enabled-state work: the third button's text colour and its enabled
         // state.
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(41);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The mask is read and cleared together under the lock, so a bit set by a setter running
         // meanwhile lands in the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      boolean flagVisible = this.flagVisible;
      ThemeColors modelData = this.model;
      boolean flagEnabled = this.flagEnabled;
      // 0xb covers flagVisible, model and full refresh; any of them adds bit 32 when visible or 16
      // when hidden, recording which colour the second button needs.
      long visibleFlags = dirtyFlags & 0xbL;
      if (visibleFlags != 0L && visibleFlags != 0L) {
         dirtyFlags |= flagVisible ? 32L : 16L;
      }
      int headerBackgroundColor;
      int screenBackgroundColor;
      int accentColor;
      int screenHeaderTextColor;
      // Colours come from the model only on a model change or full refresh; a null model leaves
      // all four at 0.
      if ((dirtyFlags & 0xaL) != 0L && modelData != null) {
         headerBackgroundColor = modelData.getScreenHeaderBackgroundColor();
         screenBackgroundColor = modelData.getScreenBackgroundColor();
         accentColor = modelData.getAccentColor();
         screenHeaderTextColor = modelData.getScreenHeaderTextColor();
      } else {
         headerBackgroundColor = 0;
         screenHeaderTextColor = 0;
         screenBackgroundColor = 0;
         accentColor = 0;
      }
      // 0xe covers model, flagEnabled and full refresh; any of them adds 128 when enabled or 64
      // when disabled.
      long enabledFlags = dirtyFlags & 0xeL;
      if (enabledFlags != 0L && enabledFlags != 0L) {
         dirtyFlags |= flagEnabled ? 128L : 64L;
      }
      int disabledTextColor;
      // 0xa0 (bit 32 or 128) means a branch needs the accent colour, which is read again because
      // the block above skips it when only a flag changed; 0x50 (bit 16 or 64) means a branch
      // needs the disabled text colour. Example: a full refresh with flagVisible true and
      // flagEnabled false gives 8|32|64 = 0x68, which hits both masks.
      if ((dirtyFlags & 0xf0L) != 0L) {
         if ((dirtyFlags & 0xa0L) != 0L && modelData != null) {
            accentColor = modelData.getAccentColor();
         }
         if ((dirtyFlags & 0x50L) != 0L && modelData != null) {
            disabledTextColor = modelData.getDisabledTextColor();
         } else {
            disabledTextColor = 0;
         }
      } else {
         disabledTextColor = 0;
      }
      long optionalFlags = 0xbL & dirtyFlags;
      // The second button takes the accent colour when visible and the disabled colour when
      // hidden.
      int optionalTextColor = optionalFlags != 0L ? flagVisible ? accentColor : disabledTextColor : 0;
      long confirmFlags = dirtyFlags & 0xeL;
      // the confirm button uses the accent colour while enabled, the disabled colour otherwise
      if (confirmFlags != 0L) {
         if (flagEnabled) {
            disabledTextColor = accentColor;
         }
      } else {
         disabledTextColor = 0;
      }
      // 0xa is a model change or full refresh, so all model-only colours are rewritten together.
      if ((0xaL & dirtyFlags) != 0L) {
         this.firstButton.setTextColor(accentColor);
         ViewBindingAdapter.setBackground(this.topLayout, Converters.convertColorToDrawable(headerBackgroundColor));
         this.infoText.setTextColor(screenHeaderTextColor);
         this.titleText.setTextColor(screenHeaderTextColor);
         this.subtitleText.setTextColor(screenHeaderTextColor);
         ViewBindingAdapter.setBackground(this.mRootLayout, Converters.convertColorToDrawable(screenBackgroundColor));
      }
      if (optionalFlags != 0L) {
         this.secondButton.setTextColor(optionalTextColor);
      }
      if (confirmFlags != 0L) {
         this.thirdButton.setTextColor(disabledTextColor);
      }
      // 0xc is flagEnabled or full refresh; the model has no effect on whether the third button is
      // enabled.
      if ((dirtyFlags & 0xcL) != 0L) {
         ViewAdapters.bindEnabled(this.thirdButton, flagEnabled);
      }
   }

   @Override
   public void setFlagVisible(boolean flagVisible) {
      this.flagVisible = flagVisible;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(72);
      super.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigned rather than ORed: bit 8 alone is enough because the masks 0xb, 0xa, 0xe and
         // 0xc all include it.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public void setModelData(ThemeColors modelData) {
      this.model = modelData;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(176);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local field count is 0, so no observed field can mark this binding dirty.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // safeUnbox turns a null Boolean into false; an unknown id returns false so the caller knows
      // it was not handled.
      if (72 == variableId) {
         this.setFlagVisible(safeUnbox((Boolean)variable));
      } else if (176 == variableId) {
         this.setModelData((ThemeColors)variable);
      } else {
         if (41 != variableId) {
            return false;
         }

         this.setFlagEnabled(safeUnbox((Boolean)variable));
      }

      return true;
   }
}
