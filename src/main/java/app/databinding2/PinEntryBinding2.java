/*
 * Binds a PIN entry screen. A ThemeColors LiveData styles the texts, images, keyboard and
 * background, while a BasePinViewModel supplies the PIN length, the entered digits, a busy flag
 * and auth results. Setters and observed LiveData changes set bits in mDirtyFlags. executeBindings
 * takes the bits, reads each view-model LiveData, re-registers it in its observer slot and updates
 * only the marked views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class PinEntryBinding2 extends PinEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The guideline has no bound attribute, so it is found by id and placed in slot 9 of the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline, 9);
    }
    /**
     * Every bit is set until invalidateAll narrows it to 0x20, so the binding reports pending work
     * from the start.
     */
    private  long mDirtyFlags = -1L;

    public PinEntryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 come from tagged views and 9 comes from the guideline id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots: 0 holds the theme LiveData, 1 the pin display, 2 the busy state and
        // 3 the auth results.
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
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.iconImage.setTag(null);
        this.keyboardView.setTag(null);
        this.logoImage.setTag(null);
        this.pinView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask in executeBindings (0x21, 0x30, 0x32, 0x34, 0x38),
                // so all views are rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two whose setters notify with that same id.
        boolean variableSet = true;
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setPinFragment((com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State) {
        // Registers slot 0 before storing the value, so later theme changes reach onTicketChanged
        // and set bit 0x1.
        updateLiveDataRegistration(0, State);
        this.mStateLiveData = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setPinFragment(@Nullable com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel PinFragment) {
        // Registers nothing itself. Bit 0x10 matches every view-model mask (0x30, 0x32, 0x34,
        // 0x38), so the next pass reads the new model and moves slots 1 to 3 onto its LiveData.
        this.mPinFragment = PinFragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observer slot maps to one bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onTicketChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                // Slot 3 is cast to BooleanLiveData here, while executeBindings registers the view
                // model's auth results LiveData in this slot.
                return onStateChanged((app.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTicketChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> Ticket, int fieldId) {
        // Only fieldId 0, a change of the observed value, marks the bit; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the pin display length and pinView.setSelected.
     */
    private boolean onTextChanged(androidx.lifecycle.LiveData<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-evaluates only the icon image's visibility.
     */
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the auth results and re-applies only the logo's visibility.
     */
    private boolean onStateChanged(app.livedata.BooleanLiveData State, int fieldId) {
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
        // Takes and clears the flags under one lock, so changes that arrive during binding set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> liveDataReadTicket = this.mStateLiveData;
        com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel pinFragment = this.mPinFragment;
        app.state.ThemeColors ticket = null;
        int ticketBackgroundColor = 0;
        int secondaryTextColor = 0;
        int accentColor = 0;
        int primaryTextColor = 0;
        int hintTextColor = 0;
        int pinFragmentGetPinLength = 0;
        boolean backButtonGone = false;
        int pinDisplayLength = 0;
        boolean iconImageGone = false;
        boolean authResultsValue = false;

        // 0x21 is theme or invalidate-all. A null LiveData or value leaves the colors at 0 and the
        // ticket null, and that null ticket is still passed to bindImageTheme and
        // bindKeyboardTheme.
        if ((dirtyFlags & 0x21L) != 0) {
            if (liveDataReadTicket != null) {
                ticket = liveDataReadTicket.getValue();
            }
            if (ticket != null) {
                ticketBackgroundColor = ticket.getBackgroundColor();
                secondaryTextColor = ticket.getSecondaryTextColor();
                accentColor = ticket.getAccentColor();
                primaryTextColor = ticket.getPrimaryTextColor();
                hintTextColor = ticket.getHintTextColor();
            }
        }
        // With no view model, the length is 0 and fingerprint is false, so the back button is
        // hidden and pinView gets length 0.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean pinFragmentFingerprintEnabled = false;
            if (pinFragment != null) {
                pinFragmentGetPinLength = pinFragment.getPinLength();
                pinFragmentFingerprintEnabled = pinFragment.isFingerprintEnabled();
            }
            backButtonGone = !pinFragmentFingerprintEnabled;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> pinDisplay = null;
            if (pinFragment != null) {
                pinDisplay = pinFragment.getPinDisplay();
            }
            // Re-registered on each pass, so slot 1 follows whichever LiveData the current view
            // model returns.
            updateLiveDataRegistration(1, pinDisplay);
            java.lang.String pinDisplayValue = null;
            if (pinDisplay != null) {
                pinDisplayValue = pinDisplay.getValue();
            }
            // Example: a display value of "12" gives length 2 for pinView.setSelected, and a null
            // value gives 0.
            if (pinDisplayValue != null) {
                pinDisplayLength = pinDisplayValue.length();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> busyState = null;
            if (pinFragment != null) {
                busyState = pinFragment.getBusyState();
            }
            updateLiveDataRegistration(2, busyState);
            // A null LiveData or a null value unboxes to false, so iconImageGone is true and the
            // icon is hidden. The icon shows only while the busy value is true.
            iconImageGone = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(busyState != null ? busyState.getValue() : null)));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.lifecycle.LiveData authResults = null;
            if (pinFragment != null) {
                authResults = pinFragment.getAuthResults();
            }
            updateLiveDataRegistration(3, authResults);
            // The value must be a Boolean or null. Null unboxes to false and hides the logo.
            authResultsValue = androidx.databinding.ViewDataBinding.safeUnbox(authResults != null ? (java.lang.Boolean) authResults.getValue() : null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.backButton.setTextColor(accentColor);
            this.errorText.setTextColor(secondaryTextColor);
            this.hintText.setTextColor(hintTextColor);
            app.binding.BindingAdapters.bindImageTheme(this.iconImage, ticket);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ticketBackgroundColor));
            this.titleText.setTextColor(primaryTextColor);
            this.keyboardView.setTextColor(secondaryTextColor);
            app.binding.BindingAdapters.bindKeyboardTheme(this.keyboardView, ticket);
            util.ViewAdapters.setTint(this.logoImage, accentColor);
            // setImageTintList exists only from API 21, so older devices skip this tint.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The back button is visible only when the view model reports fingerprint enabled.
            util.ViewAdapters.setVisible(this.backButton, !backButtonGone);
            this.pinView.setPinLength(pinFragmentGetPinLength);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            util.ViewAdapters.setVisible(this.logoImage, authResultsValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            util.ViewAdapters.setVisible(this.iconImage, !iconImageGone);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The number of characters in the display value, not the value itself, sets how many
            // positions pinView marks.
            this.pinView.setSelected(pinDisplayLength);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): pinFragment.pinDisplay
        flag 2 (0x4L): pinFragment.busyState
        flag 3 (0x8L): pinFragment.authResults
        flag 4 (0x10L): pinFragment
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
