/*
 * Declares the abstract binding for the parameter search layout: view references, bindable state
 * for the search input, and static factories that inflate the layout. inflate looks up the layout
 * resource and returns the binding the data binding library creates for it, cast to this type.
 * State comes in only through the abstract setters, which a subclass must implement. The getters
 * here just return the protected fields, so each one returns null until its field has been
 * assigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParamsSearchBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mSearchEnabled;
    @Bindable
    protected Boolean mClearVisible;
    @Bindable
    protected Input mInput;
    @Bindable
    protected Boolean mExpanded;
    @Bindable
    protected Boolean mFocused;
    @Bindable
    protected Boolean mActive;
    @Bindable
    protected Boolean mEnabled;
    /**
     * Maximum length is a boxed Integer, so null is possible and is distinct from zero.
     */
    @Bindable
    protected Integer mMaxLength;
    @Bindable
    protected LiveData<ThemeColors> mData;
    @Bindable
    protected Boolean mVisible;
    /**
     * searchHeader, inputRow, trailingHeader and footer are nested binding objects, not views, so
     * their views are reached through those bindings.
     */
    @NonNull
    public final ButtonStyleBinding searchHeader;
    @NonNull
    public final RecyclerView selectedReferenceListRecycler;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hint;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final BannerMessageView bannerMessage;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final ToggleRowBinding2 inputRow;
    @NonNull
    public final View gradient;
    @NonNull
    public final ParamsSearchView searchView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ButtonStyleBinding trailingHeader;
    @NonNull
    public final TitleGroupBinding footer;
    @NonNull
    public final RecyclerView allReferenceListRecycler;
    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout rootPanel;
    @NonNull
    public final LinearLayout chipRow;
    @NonNull
    public final TextView title;

    protected ParamsSearchBinding(Object obj, View view, int variableId, ButtonStyleBinding searchHeader, RecyclerView selectedReferenceListRecycler, View divider, TextView hint, View dividerBottom, BannerMessageView bannerMessage, ProgressView progressView, ToggleRowBinding2 inputRow, View gradient,
            ParamsSearchView searchView, ConstraintLayout container, ButtonStyleBinding trailingHeader, TitleGroupBinding footer, RecyclerView allReferenceListRecycler, View separator, ConstraintLayout rootPanel, LinearLayout chipRow, TextView title) {
        super(obj, view, variableId);
        this.searchHeader = searchHeader;
        this.selectedReferenceListRecycler = selectedReferenceListRecycler;
        this.divider = divider;
        this.hint = hint;
        this.dividerBottom = dividerBottom;
        this.bannerMessage = bannerMessage;
        this.progressView = progressView;
        this.inputRow = inputRow;
        this.gradient = gradient;
        this.searchView = searchView;
        this.container = container;
        this.trailingHeader = trailingHeader;
        this.footer = footer;
        this.allReferenceListRecycler = allReferenceListRecycler;
        this.separator = separator;
        this.rootPanel = rootPanel;
        this.chipRow = chipRow;
        this.title = title;
    }

    /**
     * Setter names carry an Is prefix that the fields lack, and the getters follow the setter
     * naming. The getter for this value is therefore getIsSearchEnabled; there is no
     * getSearchEnabled.
     */
    public abstract void setIsSearchEnabled(@Nullable Boolean searchEnabled);

    public abstract void setClearVisible(@Nullable Boolean clearVisible);

    public abstract void setInput(@Nullable Input input);

    public abstract void setIsExpanded(@Nullable Boolean expanded);

    public abstract void setIsFocused(@Nullable Boolean focused);

    public abstract void setIsActive(@Nullable Boolean active);

    public abstract void setIsEnabled(@Nullable Boolean enabled);

    public abstract void setMaxLength(@Nullable Integer maxLength);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    /**
     * Returns the stored field directly, so the result is null when nothing has been assigned.
     */
    @Nullable
    public Boolean getVisible() {
        return this.mVisible;
    }

    @Nullable
    public Input getInput() {
        return this.mInput;
    }

    @Nullable
    public Boolean getIsActive() {
        return this.mActive;
    }

    @Nullable
    public Boolean getIsExpanded() {
        return mExpanded;
    }

    @Nullable
    public Boolean getIsFocused() {
        return mFocused;
    }

    @Nullable
    public Boolean getIsEnabled() {
        return mEnabled;
    }

    @Nullable
    public Boolean getIsSearchEnabled() {
        return mSearchEnabled;
    }

    /**
     * Convenience overload that passes DataBindingUtil's default component, so any binding
     * adapters that component supplies apply to this layout.
     */
    @NonNull
    public static ParamsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload lets a caller supply a specific component. Both overloads end up
     * inflating here.
     */
    @Deprecated
    @NonNull
    public static ParamsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates ResourceIds2.params_search into root, attaching it only when
        // attachToRoot is true, and returns that layout's binding. The cast throws
        // ClassCastException if the layout's binding is not a ParamsSearchBinding.
        return (ParamsSearchBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.params_search, root, attachToRoot, component);
    }

    @Nullable
    public Boolean getClearVisible() {
        return mClearVisible;
    }

    @Nullable
    public Integer getMaxLength() {
        return mMaxLength;
    }

    /**
     * Returns the LiveData wrapper itself, not its current value. Call getValue on it to get the
     * ThemeColors, which may be null.
     */
    @Nullable
    public LiveData<ThemeColors> getData() {
        return mData;
    }
}
