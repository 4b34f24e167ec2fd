/*
 * Binds three LiveData sources to a settings screen. A ThemeColors value colors the texts, the
 * divider, the input field and the background. An EnvironmentAdvancedSettings value fills the
 * input text, sets both switch states and drives the enabled state of most rows. A Boolean value
 * is combined with the theme to style both switches. Each setter registers its LiveData in its own
 * local slot and sets one dirty bit: 0x1 theme, 0x2 loading, 0x4 settings, with 0x8 meaning full
 * invalidation. executeBindings takes and clears the bits under the lock and uses masks to
 * recompute only the groups whose inputs changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.state.ThemeColors;

public class EnvironmentSettingsBinding extends AdvancedSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at first, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public EnvironmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten binding slots: index 0 is the root, and 1 to 9 are the child views handed to the
        // parent constructor in the order below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EnvironmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the local field count, one slot for each observed LiveData.
        super(bindingComponent, root, 3
            , (Button) bindings[9]
            , (View) bindings[8]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (SwitchCompat) bindings[2]
            , (TextView) bindings[1]
            , (SwitchCompat) bindings[4]
            , (TextView) bindings[3]
            );
        this.saveButton.setTag(null);
        this.separatorView.setTag(null);
        this.inputField.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.toggleOne.setTag(null);
        this.labelText.setTag(null);
        this.toggleTwo.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that every mask below (0xb, 0x9, 0xc) contains, so a full
            // invalidation refreshes every view group.
            mDirtyFlags = 0x8L;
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
        // An unknown id sets none of the three sources and returns false.
        if (177 == variableId) {
            setSummary((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (42 == variableId) {
            setSettings((LiveData<EnvironmentAdvancedSettings>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable LiveData<ThemeColors> Summary) {
        // Slot 0 must match case 0 in onFieldChange; reusing a slot number would route one
        // LiveData's changes to another's dirty bit.
        updateLiveDataRegistration(0, Summary);
        this.viewModelData = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        updateLiveDataRegistration(1, Loading);
        this.loadingState = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable LiveData<EnvironmentAdvancedSettings> Settings) {
        updateLiveDataRegistration(2, Settings);
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its handler: slot 0 sets 0x1, slot 1 sets 0x2 and slot 2 sets 0x4. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onSettingsChanged((LiveData<EnvironmentAdvancedSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onSummaryChanged(LiveData<ThemeColors> Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSettingsChanged(LiveData<EnvironmentAdvancedSettings> Settings, int fieldId) {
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
        LiveData<ThemeColors> summary = viewModelData;
        LiveData<Boolean> loading = loadingState;
        LiveData<EnvironmentAdvancedSettings> settings = this.settings;
        ThemeColors summaryValue = null;
        Boolean loadingValue = null;
        EnvironmentAdvancedSettings settingsValue = null;
        int summaryValueSurfaceColor = 0;
        int summaryValueDividerColor = 0;
        int inputFieldTextColor = 0;
        int summaryValueAccentColor = 0;
        int summaryValueSecondaryTextColor = 0;
        int inputFieldHintTextColor = 0;
        boolean settingsValueMobileHop = false;
        String settingsValueHopTaskNumber = null;
        boolean settingsValueReadWriteMode = false;

        // 0xb is 0x1|0x2|0x8, so the theme and loading values are read when either of them changed
        // or on full invalidation. Example: after only setSettings, dirtyFlags is 0x4, 0x4 & 0xb
        // is 0, and this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (summary != null) {
                    // read summary.value
                    summaryValue = summary.getValue();
                }
                if (loading != null) {
                    // read loading.value
                    loadingValue = loading.getValue();
                }

                // Colors are read only for 0x9, the theme or a full invalidation. A loading-only
                // change (0x2) reads summaryValue but leaves these colors at 0; the 0x9 block that
                // would apply them is skipped too, so no view gets those zeros.
                if ((dirtyFlags & 0x9L) != 0 && summaryValue != null) {
                    summaryValueSurfaceColor = summaryValue.getSurfaceColor();
                    summaryValueDividerColor = summaryValue.getDividerColor();
                    inputFieldTextColor = summaryValue.getTextColor();
                    summaryValueAccentColor = summaryValue.getAccentColor();
                    summaryValueSecondaryTextColor = summaryValue.getSecondaryTextColor();
                    inputFieldHintTextColor = summaryValue.getHintTextColor();
                }
        }
        // 0xc is 0x4|0x8: the settings are recomputed on a settings change or a full invalidation.
        // A null LiveData or value leaves the input text null and every flag false.
        if ((dirtyFlags & 0xcL) != 0) {

                if (settings != null) {
                    // read settings.value
                    settingsValue = settings.getValue();
                }

                if (settingsValue != null) {
                    settingsValueMobileHop = settingsValue.isMobileHop();
                    settingsValueHopTaskNumber = settingsValue.getHopTaskNumber();
                    settingsValueReadWriteMode = settingsValue.isReadWriteMode();
                }
        }
        // inputFieldTextColor is reused for the subtitle, label and footer, while titleText gets
        // the secondary text color.
        if ((dirtyFlags & 0x9L) != 0) {
            this.saveButton.setTextColor(summaryValueAccentColor);
            ViewBindingAdapter.setBackground(this.separatorView, Converters.convertColorToDrawable(summaryValueDividerColor));
            this.inputField.setTextColor(inputFieldTextColor);
            this.inputField.setHintTextColor(inputFieldHintTextColor);
            // Receives the whole ThemeColors value, which can be null when the LiveData or its
            // value is null.
            BindingAdapters.bindEditTextTint(this.inputField, summaryValue);
            this.titleText.setTextColor(summaryValueSecondaryTextColor);
            this.subtitleText.setTextColor(inputFieldTextColor);
            this.labelText.setTextColor(inputFieldTextColor);
            this.footerText.setTextColor(inputFieldTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(summaryValueSurfaceColor));
            // setBackgroundTintList exists only from API 21, so older builds skip the accent tint
            // on the input field.
            if (getBuildSdkInt() >= 21) {

                    this.inputField.setBackgroundTintList(Converters.convertColorToColorStateList(summaryValueAccentColor));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, settingsValueHopTaskNumber);
            // isMobileHop sets toggleOne's checked state and, through bindEnabledState, feeds the
            // input, title, subtitle, second toggle and footer. One settings value therefore
            // updates all of them together, while toggleTwo's checked state follows
            // isReadWriteMode.
            BindingAdapters.bindEnabledState(this.inputField, settingsValueMobileHop);
            BindingAdapters.bindEnabledState(this.titleText, settingsValueMobileHop);
            BindingAdapters.bindEnabledState(this.subtitleText, settingsValueMobileHop);
            CompoundButtonBindingAdapter.setChecked(this.toggleOne, settingsValueMobileHop);
            CompoundButtonBindingAdapter.setChecked(this.toggleTwo, settingsValueReadWriteMode);
            BindingAdapters.bindEnabledState(this.toggleTwo, settingsValueMobileHop);
            BindingAdapters.bindEnabledState(this.footerText, settingsValueMobileHop);
        }
        // Both switch themes depend on the theme and the loading value, so they are reapplied when
        // either one changes, using the same 0xb mask under which both values were read.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindSwitchTheme(this.toggleOne, summaryValue, loadingValue);

            BindingAdapters.bindSwitchTheme(this.toggleTwo, summaryValue, loadingValue);
        }
    }
}
