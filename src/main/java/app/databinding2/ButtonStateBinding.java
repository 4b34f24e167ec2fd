/*
 * Wraps a single button view together with two bindable inputs, a ButtonStyle and a LiveData of
 * ThemeColors. Their setters and the binding logic are left to a subclass. inflate calls
 * inflateWithComponent with the default component, which inflates button_state and casts the
 * result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import choices.InlineChoiceItem.ButtonStyle;
import res.LayoutIds;
import app.state.ThemeColors;

/**
 * Binding for a MaterialButton driven by a ButtonStyle and by a LiveData of ThemeColors.
 */
public abstract class ButtonStateBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @Bindable
    protected ButtonStyle mButtonState;
    /**
     * Holds the LiveData object rather than a ThemeColors value. getLiveItem therefore returns the
     * holder, and callers read getValue themselves.
     */
    @Bindable
    protected LiveData<ThemeColors> mLiveItem;

    protected ButtonStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setButtonState(@Nullable ButtonStyle ButtonState);

    public abstract void setLiveItem(@Nullable LiveData<ThemeColors> LiveItem);

    @Nullable
    public ButtonStyle getButtonState() {
        return mButtonState;
    }

    @Nullable
    public LiveData<ThemeColors> getLiveItem() {
        return mLiveItem;
    }

    @NonNull
    public static ButtonStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ButtonStateBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding generated for the inflated layout is not a
        // ButtonStateBinding.
        return (ButtonStateBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.button_state, root, attachToRoot, component);
    }
}
