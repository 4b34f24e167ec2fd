/*
 * Describes a settings row built from ten views, two of them nested bindings for an image-input
 * header and an input card. It has nine bindable variables: the parameter, the input, the summary,
 * the settings view, LiveData for colours and for the enabled state, and three Boolean switches
 * for icon, divider and badge. A subclass implements every setter. This class keeps the view
 * references, returns parameter and summary through getters, and inflates the item_settings
 * layout.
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

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import res.LayoutIds;
import app.state.ThemeColors;
import app.storage.FileVault2;

public abstract class ItemSettingsBinding extends ViewDataBinding {

    /**
     * Nested binding for an included layout. Its own views are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final ImageInputBinding header;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label;
    @NonNull
    public final android.widget.FrameLayout valueLayout;
    /**
     * A second nested binding, this one for the input card.
     */
    @NonNull
    public final InputCardBinding inputFormContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView caption;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvPlaceholder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @Bindable
    protected ParameterViewModel mParameter;
    @Bindable
    protected Boolean mShowIcon;
    @Bindable
    protected FileVault2 mSummary;
    /**
     * The enabled state and the colours arrive as LiveData holders. The icon, divider and badge
     * switches are plain Boolean values that may be null.
     */
    @Bindable
    protected LiveData<Boolean> mLiveEnabled;
    @Bindable
    protected Boolean mShowDivider;
    @Bindable
    protected LiveData<ThemeColors> mLiveItem;
    @Bindable
    protected Boolean mShowBadge;
    @Bindable
    protected Input mInput;
    @Bindable
    protected ParameterView mSettings;

    /**
     * Ten views are matched by position. Three of them share the TextView type (label, caption,
     * tvPlaceholder), so a wrong order among them would still compile.
     */
    protected ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageInputBinding header
        , com.zennetec.sdk.mam.ui.views.TextView label
        , android.widget.FrameLayout valueLayout
        , InputCardBinding inputFormContainer
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.ImageView badge
        , androidx.appcompat.widget.AppCompatImageView arrow
        , com.zennetec.sdk.mam.ui.views.TextView caption
        , com.zennetec.sdk.mam.ui.views.TextView tvPlaceholder
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.label = label;
        this.valueLayout = valueLayout;
        this.inputFormContainer = inputFormContainer;
        this.icon = icon;
        this.badge = badge;
        this.arrow = arrow;
        this.caption = caption;
        this.tvPlaceholder = tvPlaceholder;
        this.container = container;
    }

    public abstract void setParameter(@Nullable ParameterViewModel Parameter);

    /**
     * Carries no nullness annotation, but returns null until mParameter is assigned.
     */
    public ParameterViewModel getParameter() {
        return mParameter;
    }

    public abstract void setShowIcon(@Nullable Boolean ShowIcon);

    public abstract void setSummary(@Nullable FileVault2 Summary);

    public FileVault2 getSummary() {
        return mSummary;
    }

    public abstract void setLiveEnabled(@Nullable LiveData<Boolean> LiveEnabled);

    public abstract void setShowDivider(@Nullable Boolean ShowDivider);

    public abstract void setLiveItem(@Nullable LiveData<ThemeColors> LiveItem);

    public abstract void setShowBadge(@Nullable Boolean ShowBadge);

    public abstract void setInput(@Nullable Input Input);

    public abstract void setSettings(@Nullable ParameterView Settings);

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if item_settings does not produce an ItemSettingsBinding.
        return (ItemSettingsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_settings, root, attachToRoot, component);
    }
}
