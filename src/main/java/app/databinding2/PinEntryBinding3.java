/*
 * Binds the PIN entry screen. Colours from a LiveData of ThemeColors set the text colours and the
 * tints of the icons and keyboard. A BasePinViewModel supplies the PIN length and fingerprint
 * flag, plus three LiveData values: the PIN display string, the busy state and the authentication
 * result. Slot 0 observes the colours LiveData and is registered in setState. Slots 1 to 3 observe
 * the view-model LiveData and are re-registered in executeBindings whenever the view model or that
 * LiveData changes. Each source has its own dirty bit, and only view groups whose mask meets a
 * pending bit are updated; invalidateAll's 0x20 bit is in every mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel;

import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Binds the PIN entry screen to a themed ThemeColors LiveData and a BasePinViewModel with three
 * observed LiveData fields.
 */
public class PinEntryBinding3 extends PinEntryBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so it is registered by id at slot 9; slots 0 to
        // 8 are the tagged views.
        sViewsWithIds.put(R.id.guideline, 9);
    }

    public PinEntryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, matching the four cases of
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.pin.view.PinKeyboardView) bindings[8]
            , (com.zennetec.mobilesky.ui.pin.view.PinView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.hintText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.keyboardView.setTag(null);
        this.pinView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is contained in 0x21, 0x3e, 0x30, 0x32, 0x34 and 0x38, so a full
                // invalidation reruns every group in executeBindings.
                mDirtyFlags = 0x20L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 routes to the colours LiveData and id 191 to the view model; any other id returns
        // false.
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setPinFragment((BasePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<ThemeColors> State) {
        // Slot 0 now observes the new LiveData, and its emissions come back through onChangeState
        // as bit 0x1.
        updateLiveDataRegistration(0, State);
        this.mStateLiveData = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setPinFragment(@Nullable BasePinViewModel PinFragment) {
        // The view model itself is not observed. Replacing it raises 0x10, and the next pass
        // re-reads its getters and re-registers its three LiveData in slots 1 to 3.
        this.mPinFragment = PinFragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateLiveDataRegistration. Each handler raises the
        // matching bit: slot 0 raises 0x1, 1 raises 0x2, 2 raises 0x4 and 3 raises 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangePinFragmentPinDisplay((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePinFragmentBusyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePinFragmentAuthResults((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.LiveData<ThemeColors> StateLiveData, int fieldId) {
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
    private boolean onChangePinFragmentPinDisplay(androidx.lifecycle.LiveData<java.lang.String> PinFragmentPinDisplayLiveData, int fieldId) {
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
    private boolean onChangePinFragmentBusyState(androidx.lifecycle.LiveData<java.lang.Boolean> PinFragmentBusyStateLiveData, int fieldId) {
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
    private boolean onChangePinFragmentAuthResults(BooleanLiveData PinFragmentAuthResults, int fieldId) {
        // Only field id 0, the whole-value change, marks the result dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // localize variables for thread safety
        // ticket
        androidx.lifecycle.LiveData<ThemeColors> ticket = mStateLiveData;
        // ticket.value.textColor
        int ticketValueTextColor = 0;
        // pinFragment.pinDisplay
        androidx.lifecycle.LiveData<java.lang.String> pinFragmentPinDisplay = null;
        // pinLength
        int pinLength = 0;
        // ticket.value.iconColor
        int ticketValueIconColor = 0;
        ThemeColors ticketValue = null;
        // pinFragment
        BasePinViewModel pinFragment = mPinFragment;
        // pinFragment.getBusyState()
        androidx.lifecycle.LiveData<java.lang.Boolean> pinFragmentBusyState = null;
        // ticket.value.titleTextColor
        int ticketValueTitleTextColor = 0;
        // ticket.value.hintTextColor
        int ticketValueHintTextColor = 0;
        boolean pinFragmentBusyStateGetValueInvBusyStateGetValue = false;
        boolean pinFragmentIsFingerprintEnabledInvBusyStateGetValue = false;
        // pinFragment.pinDisplay.value
        java.lang.String pinFragmentPinDisplayValue = null;
        // pinFragment.pinDisplay.value.length()
        int pinFragmentPinDisplayValueLength = 0;
        // pinFragment.isFingerprintEnabled
        boolean pinFragmentIsFingerprintEnabled1 = false;
        // pinFragment.getBusyState().getValue()
        boolean pinFragmentBusyStateGetValue = false;
        // pinFragment.authResults
        androidx.lifecycle.LiveData pinFragmentAuthResults1 = null;
        // pinFragment.authResults.value
        boolean pinFragmentAuthResultsValue = false;
        java.lang.Boolean pinFragmentBusyStateValue = null;

        // Colours reload when the LiveData emits or is replaced (0x1) or on invalidation (0x20). A
        // null LiveData or value leaves every colour at 0 and passes null to the theme adapters.
        if ((dirtyFlags & 0x21L) != 0) {
            // read ticket.value
            ticketValue = (ticket != null) ? ticket.getValue() : null;
            // read ticket.value.textColor
            ticketValueTextColor = (ticketValue != null) ? ticketValue.getTextColor() : 0;
            // read ticket.value.iconColor
            ticketValueIconColor = (ticketValue != null) ? ticketValue.getIconColor() : 0;
            // read ticket.value.titleTextColor
            ticketValueTitleTextColor = (ticketValue != null) ? ticketValue.getTitleTextColor() : 0;
            // read ticket.value.hintTextColor
            ticketValueHintTextColor = (ticketValue != null) ? ticketValue.getHintTextColor() : 0;
        }
        // The outer mask combines all view-model bits from 0x2 to 0x20, so none of the inner reads
        // run when only the colours changed.
        if ((dirtyFlags & 0x3eL) != 0) {

            // PIN length and the fingerprint flag come from plain getters, so they are re-read
            // only when bit 0x10 or 0x20 is set. With a null view model the length is 0 and the
            // negated flag is true.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (pinFragment != null) {
                        // read pinFragment.getPinLength()
                        pinLength = pinFragment.getPinLength();
                        // read pinFragment.isFingerprintEnabled
                        pinFragmentIsFingerprintEnabled1 = pinFragment.isFingerprintEnabled();
                    }


                    // read !pinFragment.isFingerprintEnabled
                    pinFragmentIsFingerprintEnabledInvBusyStateGetValue = !pinFragmentIsFingerprintEnabled1;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (pinFragment != null) {
                        // read pinFragment.getPinDisplay()
                        pinFragmentPinDisplay = pinFragment.getPinDisplay();
                    }
                    // Re-registering slot 1 each time points the observer at the current view
                    // model's display LiveData, or at nothing when that is null.
                    updateLiveDataRegistration(1, pinFragmentPinDisplay);


                    if (pinFragmentPinDisplay != null) {
                        // read pinFragment.getPinDisplay().getValue()
                        pinFragmentPinDisplayValue = pinFragmentPinDisplay.getValue();
                    }


                    // For example, a three-character display value yields 3. A null view model,
                    // LiveData or value yields 0.
                    if (pinFragmentPinDisplayValue != null) {
                        // read pinFragment.getPinDisplay().getValue().length()
                        pinFragmentPinDisplayValueLength = pinFragmentPinDisplayValue.length();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (pinFragment != null) {
                        // read pinFragment.getBusyState()
                        pinFragmentBusyState = pinFragment.getBusyState();
                    }
                    // Slot 2 follows the current busy-state LiveData in the same way as slot 1
                    // follows the display.
                    updateLiveDataRegistration(2, pinFragmentBusyState);


                    // safeUnbox maps a null busy value to false, so the negated flag is true. For
                    // example, a busy value of true gives false for the icon's enabled state.
                    if (pinFragmentBusyState != null) {
                        // read pinFragment.getBusyState().getValue()
                        pinFragmentBusyStateValue = pinFragmentBusyState.getValue();
                    }


                    // read pinFragment.getBusyState().getValue().booleanValue()
                    pinFragmentBusyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(pinFragmentBusyStateValue);


                    // read !pinFragment.getBusyState().getValue().booleanValue()
                    pinFragmentBusyStateGetValueInvBusyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!pinFragmentBusyStateGetValue));
            }
            // A null view model, LiveData or value gives false through safeUnbox, and that false
            // is what reaches the logo's visibility below.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (pinFragment != null) {
                        // read pinFragment.authResults
                        pinFragmentAuthResults1 = pinFragment.getAuthResults();
                    }
                    // Bit 0x8 is raised through onChangePinFragmentAuthResults, which receives the
                    // LiveData typed as BooleanLiveData.
                    updateLiveDataRegistration(3, pinFragmentAuthResults1);


                    // read pinFragment.authResults.value
                    pinFragmentAuthResultsValue = androidx.databinding.ViewDataBinding.safeUnbox((pinFragmentAuthResults1 != null) ? ((java.lang.Boolean) pinFragmentAuthResults1.getValue()) : null);
            }
        }
        // The icon colour goes to the back button text and to the logo and icon tints. The text
        // colour goes to the keyboard and the error text, and the whole colours object is passed
        // to the two theme adapters.
        if ((dirtyFlags & 0x21L) != 0) {
            this.backButton.setTextColor(ticketValueIconColor);
            this.titleText.setTextColor(ticketValueTitleTextColor);
            ViewUtils.tintImageView(this.logoImage, ticketValueIconColor);
            this.hintText.setTextColor(ticketValueHintTextColor);
            BindingAdapters.bindImageTheme(this.iconImage, ticketValue);
            this.keyboardView.setTextColor(ticketValueTextColor);
            BindingAdapters.bindKeyboardTheme(this.keyboardView, ticketValue);
            this.errorText.setTextColor(ticketValueTextColor);
            // setImageTintList exists from API 21. The colour int is wrapped in a single-colour
            // ColorStateList before being applied.
            if (getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ticketValueIconColor));
            }
        }
        // The back button's enabled value is the negated fingerprint flag. A view model with
        // fingerprint enabled passes false; a null view model passes true.
        if ((dirtyFlags & 0x30L) != 0) {
            util.ViewAdapters.bindEnabled(this.backButton, pinFragmentIsFingerprintEnabledInvBusyStateGetValue);
            this.pinView.setPinLength(pinLength);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs when the result LiveData emits, the view model changes or everything is
            // invalidated.
            ViewUtils.setVisible(this.logoImage, pinFragmentAuthResultsValue);
        }
        // The icon receives the negated busy value: busy true passes false, and busy false or null
        // passes true.
        if ((dirtyFlags & 0x34L) != 0) {
            util.ViewAdapters.bindEnabled(this.iconImage, pinFragmentBusyStateGetValueInvBusyStateGetValue);
        }
        // pinView receives the display length through setSelected, so each new display value
        // updates it; for example, an empty string passes 0.
        if ((dirtyFlags & 0x32L) != 0) {
            this.pinView.setSelected(pinFragmentPinDisplayValueLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): pinFragment.pinDisplay
        flag 2 (0x4L): pinFragment.busyState
        flag 3 (0x8L): pinFragment.authResults
        flag 4 (0x10L): pinFragment
        flag 5 (0x20L): null
    flag mapping end*/
}
