/*
 * Binds a PIN entry screen. A LiveData of theme colors styles the texts, icon, keyboard and
 * background. The view model supplies the PIN length, a LiveData of the digits shown and a
 * LiveData busy flag that hides the icon. The three LiveData objects are registered in slots, so
 * their changes return through onFieldChange as dirty bits, while setState and setFragment set
 * bits directly. executeBindings drains dirtyFlags under the lock, reads the current LiveData
 * values and updates only the views whose mask matches.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.R2;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class PinFragmentBinding extends CreatePinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // pinGuideline and the cancel button are found by id, at slots 6 and 7.
        VIEWS_WITH_IDS.put(R2.ViewIds.pinGuideline, 6);
        VIEWS_WITH_IDS.put(com.zennetec.mobilesky.R.id.cancel_button, 7);
    }

    private long dirtyFlags;

    public PinFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array holds eight slots because the layout maps eight views, indices 0 to 7; a
        // smaller count would drop a view and break the casts below.
        this(component, view, mapBindings(component, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private PinFragmentBinding(DataBindingComponent component, final View view, final Object[] bindings) {
        // Count 3 reserves the LiveData slots 0 to 2 used by updateLiveDataRegistration.
        super(component, view, 3
                , (TextView) bindings[3]
                , (Guideline) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (PinKeyboardView) bindings[5]
                , (PinView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.keyboard.setTag(null);
        this.pinView.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Full-rebind bit 0x10, part of every mask in executeBindings.
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            // This ThemeColors id carries a LiveData wrapper rather than a plain ThemeColors, so
            // callers must pass the LiveData.
            setState((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setFragment((BasePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is the state LiveData, 1 the view
        // model's PIN display, 2 its busy state.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onTextChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
        // fieldId 0 is what a LiveData value change reports. The bit set here makes only the
        // blocks that read that LiveData run.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(LiveData<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> status) {
        // Registering before storing moves the observer from the old LiveData to the new one.
        // LiveData is observed through the binding's lifecycle owner, so value changes reach
        // onStatusChanged only once an owner is set.
        updateLiveDataRegistration(0, status);
        this.state = status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors statusValue = null;
        LiveData<ThemeColors> status = this.state;
        java.lang.String textGet = null;
        int textLengthI3Value = 0;
        int statusValueSecondaryTextColor= 0;
        int statusValuePrimaryTextColor= 0;
        int statusValueAccentColor= 0;
        java.lang.Boolean boolValue2 = null;
        boolean loadingGetValueBoolBoolSafeUnboxValue = false;
        int statusValueBackgroundColor= 0;
        LiveData<java.lang.String> viewModelPinDisplay = null;
        boolean loadingGetValueBoolSafeUnboxValue= false;
        java.lang.Boolean loadingGetValueBoolValue= null;
        LiveData<java.lang.Boolean> loading = null;
        int viewModelPinLength = 0;
        BasePinViewModel viewModel = this.fragment;

        // 0x11 is the state bit plus the full bit. A null LiveData or an unset value leaves the
        // colors at 0 and passes null to both theme adapters.
        if ((dirtyFlags & 0x11L) != 0) {


                if (status != null) {
                    statusValue = status.getValue();
                }


                if (statusValue != null) {
                    statusValueSecondaryTextColor = statusValue.getSecondaryTextColor();
                    statusValuePrimaryTextColor = statusValue.getPrimaryTextColor();
                    statusValueAccentColor = statusValue.getAccentColor();
                    statusValueBackgroundColor = statusValue.getBackgroundColor();
                }
        }
        // The PIN length is read only for a new view model or a full rebind. It is not observed,
        // so a later change in the model shows only on those passes.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    viewModelPinLength = viewModel.getPinLength();
                }
        }
        // 0x1a is the display bit, the view-model bit and the full bit. The shown text's length
        // becomes the selected count: a value of "123" gives setSelected(3), and null gives 0.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    viewModelPinDisplay = viewModel.getPinDisplay();
                }
                // Re-registering here follows a new view model and drops the listener on the
                // previous model's LiveData.
                updateLiveDataRegistration(1, viewModelPinDisplay);


                if (viewModelPinDisplay != null) {
                    textGet = viewModelPinDisplay.getValue();
                }


                if (textGet != null) {
                    textLengthI3Value = textGet.length();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    loading = viewModel.getBusyState();
                }
                updateLiveDataRegistration(2, loading);


                if (loading != null) {
                    loadingGetValueBoolValue = loading.getValue();
                }


                // safeUnbox turns a null Boolean into false, so an unset busy state counts as not
                // busy and, negated, leaves the icon visible. A busy value of true gives false and
                // hides the icon.
                loadingGetValueBoolSafeUnboxValue = safeUnbox(loadingGetValueBoolValue);


            boolValue2 = !loadingGetValueBoolSafeUnboxValue;


            loadingGetValueBoolBoolSafeUnboxValue = safeUnbox(boolValue2);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.subtitle.setTextColor(statusValueSecondaryTextColor);
            BindingAdapters.bindImageTheme(this.icon, statusValue);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(statusValueBackgroundColor));
            this.keyboard.setTextColor(statusValuePrimaryTextColor);
            BindingAdapters.bindKeyboardTheme(this.keyboard, statusValue);
            this.title.setTextColor(statusValuePrimaryTextColor);
            // setImageTintList needs API 21; below it the accent tint is skipped.
            if(getBuildSdkInt() >= 21) {

                this.icon.setImageTintList(Converters.convertColorToColorStateList(statusValueAccentColor));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewUtils.setVisible(this.icon, loadingGetValueBoolBoolSafeUnboxValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.pinView.setPinLength(viewModelPinLength);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.pinView.setSelected(textLengthI3Value);
        }
    }

    @Override
    public void setFragment(@Nullable BasePinViewModel viewModel) {
        this.fragment = viewModel;
        synchronized(this) {
            // 0x8 is in masks 0x18, 0x1a and 0x1c but not in 0x11. A new view model therefore
            // refreshes the PIN length, display and busy state while the theme colors stay as they
            // were.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): text
        flag 2 (0x4L): loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
