/*
 * Declares the typed view references and @Bindable LiveData variables for the environment
 * advanced-settings layout, and leaves the three setters to a concrete subclass. Callers get an
 * instance through inflate, which asks the data binding runtime to inflate
 * R.layout.environment_advanced_settings and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.R;
import app.state.ThemeColors;

public abstract class AdvancedSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final View separatorView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final SwitchCompat toggleOne;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final SwitchCompat toggleTwo;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected LiveData<Boolean> loadingState;
    @Bindable
    protected LiveData<EnvironmentAdvancedSettings> settings;
    @Bindable
    protected LiveData<ThemeColors> viewModelData;

    /**
     * The setters are abstract, so the concrete binding decides how a new LiveData is observed and
     * when views refresh. Each setter accepts null.
     */
    public abstract void setSettings(@Nullable LiveData<EnvironmentAdvancedSettings> liveData);

    public abstract void setLoading(@Nullable LiveData<Boolean> liveData);

    public abstract void setSummary(@Nullable LiveData<ThemeColors> liveData);

    /**
     * Stores the views that the subclass has already located in final fields. _localFieldCount
     * tells the base class how many observable sources the subclass will track.
     */
    protected AdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, View separatorView, EditText inputField, TextView titleText, TextView subtitleText, SwitchCompat toggleOne, TextView labelText, SwitchCompat toggleTwo, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.separatorView = separatorView;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleOne = toggleOne;
        this.labelText = labelText;
        this.toggleTwo = toggleTwo;
        this.footerText = footerText;
    }

    /**
     * Uses whatever default DataBindingComponent is set on DataBindingUtil, which is null when
     * none was registered.
     */
    public static AdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root, so root must then be non-null.
     */
    @Deprecated
    public static AdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdvancedSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.environment_advanced_settings, root, attachToRoot, component);
    }
}
