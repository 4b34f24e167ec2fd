/*
 * Colors a status card from two LiveData inputs: a theme-color model and a Boolean. Setters and
 * LiveData changes record bits in dirtyFlags and request a rebind. executeBindings takes those
 * bits and sets the title and subtitle text colors and the icon tint from the color model. It
 * picks the inner layout's background from either the loading or the regular primary color,
 * depending on the Boolean. The views in slots 5 to 9 are only located and handed to the
 * superclass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.R2;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class StatusCardBinding extends ReservationCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R2.ViewIds.icon_card, 5);
    sViewsWithIds.put(R2.ViewIds.image_view, 6);
    sViewsWithIds.put(R2.ViewIds.badge_card, 7);
    sViewsWithIds.put(R2.ViewIds.details_layout, 8);
    sViewsWithIds.put(R2.ViewIds.end_icon, 9);
  }

  /**
   * Slot 1 is kept here because the superclass has no field for it. It is the view whose
   * background executeBindings sets.
   */
  @NonNull
  private final ConstraintLayout rootLayout8;

  /**
   * Bits: 0x1 is the color LiveData, 0x2 the Boolean LiveData and 0x4 a full refresh. 0x8 and 0x10
   * are set only on the local copy in executeBindings, to record which primary color to read. -1
   * marks everything dirty until invalidateAll runs in the constructor.
   */
  private long dirtyFlags = -1L;

  public StatusCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns ten slots: five tagged views plus five id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 observable slots, one for each LiveData that the setters register.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (NowImageView) bindings[6], (TextView) bindings[2], (CardView) bindings[5], (AppCompatImageView) bindings[4], (LinearLayout) bindings[8], (AppCompatImageView) bindings[9], (CardView) bindings[7], (TextView) bindings[3]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout8.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 is left, and both masks 0x5 and 0x7 contain it, so the next pass rewrites every
      // color.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setReservation((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else if (66 == variableId) {
      setScanning((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReservation(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> Reservation) {
    updateLiveDataRegistration(0, Reservation);
    this.mReservation = Reservation;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setScanning(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
    // Slot 1 observes the Boolean; its later value changes arrive through onChangeIsLoading and
    // set 0x2.
    updateLiveDataRegistration(1, Loading);
    this.mScanning = Loading;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatusModel((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
      case 1 :
        return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStatusModel(androidx.lifecycle.LiveData<app.state.ThemeColors> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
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
    androidx.lifecycle.LiveData<app.state.ThemeColors> reservation = this.mReservation;
    int primaryTextColorInt = 0;
    int loadingPrimaryVariantColorInt = 0;
    app.state.ThemeColors reservationGetValueGetSecondaryTextColor = null;
    int secondaryTextColorInt = 0;
    int dynamicAlertIconColor = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.mScanning;
    app.state.ThemeColors reservationGetValue = null;
    boolean loadingGetValue = false;
    int reservationCardLoadingColoredLoadingPrimaryColor = 0;
    int reservationGetValuePrimaryColor = 0;
    java.lang.Boolean loadingGetValue1 = null;

    // Text colors and the tint depend only on the color model. A change to the Boolean alone
    // (flags 0x2) skips this block and leaves them as they were.
    if ((dirtyFlags & 0x5L) != 0) {
      // read reservation.getValue()
      reservationGetValue = (reservation != null) ? reservation.getValue() : null;


      if (reservationGetValue != null) {
        // read reservation.getValue().getPrimaryTextColor()
        primaryTextColorInt = reservationGetValue.getPrimaryTextColor();
        // read reservation.getValue().getDynamicAlertIconColor()
        dynamicAlertIconColor = reservationGetValue.getDynamicAlertIconColor();
        reservationGetValueGetSecondaryTextColor = reservationGetValue;
      }


      // Reads the secondary color through the alias set above, after a second null check on the
      // same value.
      if (reservationGetValue != null) {
        // read reservation.getValue().getSecondaryTextColor()
        secondaryTextColorInt = reservationGetValueGetSecondaryTextColor.getSecondaryTextColor();
      }
    }
    // The background depends on both inputs, so any bit in 0x7, including a color-only change,
    // reruns the Boolean read. safeUnbox turns a null Boolean, or a null LiveData, into false.
    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {
        // read loading.getValue()
        loadingGetValue1 = (loading != null) ? loading.getValue() : null;
        // read androidx.databinding.ViewDataBinding.safeUnbox(loading.getValue())
        loadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingGetValue1);
      }
      if ((dirtyFlags & 0x7L) != 0) {
        // Example: a true value sets 0x10, so the block below reads getLoadingPrimaryColor. A
        // false or null value sets 0x8, so it reads getPrimaryColor.
        if (loadingGetValue) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The value is read again because the first block runs only on 0x5. After a Boolean-only
      // change, reservationGetValue would still be null here.
      if (reservation != null) {
        // read reservation.getValue()
        reservationGetValue = reservation.getValue();
      }
      if ((dirtyFlags & 0x10L) != 0) {

        if (reservationGetValue != null) {
          // read reservation.getValue().getLoadingPrimaryColor()
          loadingPrimaryVariantColorInt = reservationGetValue.getLoadingPrimaryColor();
        }
      }
      if ((dirtyFlags & 0x8L) != 0) {

        if (reservationGetValue != null) {
          // read reservation.getValue().getPrimaryColor()
          reservationGetValuePrimaryColor = reservationGetValue.getPrimaryColor();
        }
      }
    }
    // If the color model or its value is null, the chosen color stays 0, giving a transparent
    // background.
    if ((dirtyFlags & 0x7L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(loading.getValue()) ? reservation.getValue().getLoadingPrimaryColor() : reservation.getValue().getPrimaryColor()
      reservationCardLoadingColoredLoadingPrimaryColor = loadingGetValue ? loadingPrimaryVariantColorInt : reservationGetValuePrimaryColor;
    }

    if ((dirtyFlags & 0x5L) != 0) {

      this.titleText.setTextColor(primaryTextColorInt);
      this.subtitleText.setTextColor(secondaryTextColorInt);
      // setImageTintList exists only from API 21, so on older versions the icon keeps its existing
      // tint.
      if (getBuildSdkInt() >= 21) {
        this.iconView.setImageTintList(Converters.convertColorToColorStateList(dynamicAlertIconColor));
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      ViewBindingAdapter.setBackground(this.rootLayout8, Converters.convertColorToDrawable(reservationCardLoadingColoredLoadingPrimaryColor));
    }
  }
}
