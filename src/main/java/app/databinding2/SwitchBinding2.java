/*
 * Abstract binding for a labelled switch row with an indicator view, a SwitchCompat toggle and a
 * label. Its bindable inputs are ThemeColors and a LiveData of Boolean for the enabled state.
 * Subclasses implement both setters, and the getters return the stored fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwitchBinding2 extends ViewDataBinding {

    @Bindable
    protected ThemeColors themeColors;
    /**
     * The enabled state comes as LiveData, so its value can change after being set; the getter
     * returns the LiveData itself, not its current value.
     */
    @Bindable
    protected LiveData<Boolean> enabledLive;
    public final View indicator;
    public final SwitchCompat toggle;
    public final TextView labelView;

    protected SwitchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             View indicator, SwitchCompat toggle, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.toggle = toggle;
        this.labelView = labelView;
    }

    public abstract void setEnabledLive(LiveData<Boolean> enabledLive);

    public LiveData<Boolean> getEnabledLive() {
        return enabledLive;
    }

    public abstract void setThemeColors(ThemeColors themeColors);

    public ThemeColors getThemeColors() {
        return themeColors;
    }

}
