/*
 * Declares the abstract base for the parameter item layout. It holds six views as final fields and
 * four @Bindable variables: an Input, a ParameterView section, an OfflineModeManager style and a
 * LiveData of ThemeColors. A subclass implements the four setters, the getters read the fields
 * back, and the two inflate methods create the binding from the parameter item layout. An instance
 * comes from inflate, and the getters return null until the matching setter has run.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.res.LayoutIds;
import app.res.OfflineModeManager;
import app.state.ThemeColors;

/**
 * Base for a parameter row bound to an Input, a ParameterView, an OfflineModeManager and a
 * LiveData of ThemeColors.
 */
public abstract class ItemBinding5 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    // variables
    @Bindable
    protected Input mInput;
    @Bindable
    protected ParameterView mSection;
    @Bindable
    protected OfflineModeManager mStyle;
    @Bindable
    protected LiveData<ThemeColors> mLiveData;

    /**
     * The views arrive resolved from the inflated layout, in the order the subclass passes them.
     * _localFieldCount sizes ViewDataBinding's observer slots.
     */
    protected ItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , View divider
        , AppCompatImageView startIcon
        , AppCompatImageView endIcon
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
        /**
         * Abstract setters: the variable fields above change only through a subclass's
         * implementation.
         */
        public abstract void setSection(@Nullable ParameterView section);
        public abstract void setInput(@Nullable Input input);
        public abstract void setStyle(@Nullable OfflineModeManager style);
        public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

    @NonNull
    public static ItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding tied to this layout id. The cast fails if that
        // layout maps to a different binding class.
        return (ItemBinding5)ViewDataBinding.inflateInternal(inflater, LayoutIds.parameterItem, root, attachToRoot, bindingComponent);
    }

    /**
     * Each getter returns the stored reference directly, or null before the matching setter runs.
     */
    @Nullable
    public Input getInput() {
        return mInput;
    }

    @Nullable
    public ParameterView getSection() {
        return mSection;
    }

    @Nullable
    public OfflineModeManager getStyle() {
        return mStyle;
    }

    @Nullable
    public LiveData<ThemeColors> getLiveData() {
        return mLiveData;
    }
}
