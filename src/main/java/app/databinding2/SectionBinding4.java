/*
 * Declares the abstract base for the parameter section layout. It has eleven view fields, two of
 * which, header and inputFormContainer, are bindings of included layouts, and nine @Bindable
 * variables. A subclass implements setters for eight of the variables. The inflate pair builds an
 * instance from the parameter section layout, and getters read back only the section and the
 * state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.LayoutIds;
import app.state.ThemeColors;

public abstract class SectionBinding4 extends ViewDataBinding {
    /**
     * A nested binding rather than a view; the included layout's views are reached through its own
     * fields.
     */
    @NonNull
    public final ActionBinding header;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout frame;
    /**
     * Also the binding of an included layout, not a plain view.
     */
    @NonNull
    public final InputCardBinding inputFormContainer;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final ConstraintLayout valueLayout;
    @NonNull
    public final CardView shimmerView;
    @NonNull
    public final TextView caption;
    @NonNull
    public final ConstraintLayout footer;
    // variables
    @Bindable
    protected ParameterView mSection;
    @Bindable
    protected ShimmerAffectedInputBinder mState;
    @Bindable
    protected Input mInput;
    /**
     * The two LiveData variables are this Boolean one and mLiveItem; the others hold plain values.
     */
    @Bindable
    protected LiveData<Boolean> mEnabledLive;
    /**
     * Boxed Booleans allow null, which a reader has to tell apart from false.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected Boolean mVisible;
    @Bindable
    protected LiveData<ThemeColors> mLiveItem;
    @Bindable
    protected String mTitle;

    /**
     * The views arrive resolved from the inflated layout, with the included layouts already
     * wrapped in their bindings.
     */
    protected SectionBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBinding header
        , ImageView icon
        , FrameLayout frame
        , InputCardBinding inputFormContainer
        , TextView label
        , ImageView badge
        , AppCompatImageView arrow
        , ConstraintLayout valueLayout
        , CardView shimmerView
        , TextView caption
        , ConstraintLayout footer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.icon = icon;
        this.frame = frame;
        this.inputFormContainer = inputFormContainer;
        this.label = label;
        this.badge = badge;
        this.arrow = arrow;
        this.valueLayout = valueLayout;
        this.shimmerView = shimmerView;
        this.caption = caption;
        this.footer = footer;
    }
        public abstract void setSection(@Nullable ParameterView section);
        public abstract void setState(@Nullable ShimmerAffectedInputBinder state);
        public abstract void setInput(@Nullable Input input);
        public abstract void setEnabledLive(@Nullable LiveData<Boolean> enabledLive);
        public abstract void setSelected(@Nullable Boolean selected);
        public abstract void setChecked(@Nullable Boolean checked);
        public abstract void setVisible(@Nullable Boolean visible);
        public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);

    @NonNull
    public static SectionBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the global default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SectionBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding registered for the parameter section layout. The cast
        // fails if that layout maps to another class.
        return (SectionBinding4)ViewDataBinding.inflateInternal(inflater, LayoutIds.parameterSection, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns null before setSection runs; getState behaves the same for mState.
     */
    @Nullable
    public ParameterView getSection() {
        return mSection;
    }

    @Nullable
    public ShimmerAffectedInputBinder getState() {
        return mState;
    }
}
