/*
 * Base binding for an environment editing layout. It holds the search field and the title and
 * subtitle views, declares setters for an EnvironmentModel and a LiveData of ThemeColors, and
 * inflates the environmentEdit layout through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class EnvironmentEditBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText searchField;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected EnvironmentModel mEnvironment;
    @Bindable
    protected LiveData<ThemeColors> mPageModel;

    protected EnvironmentEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            EditText searchField, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setEnvironment(EnvironmentModel environment);

    public abstract void setPageModel(LiveData<ThemeColors> pageModel);

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root
     * view; the component is handed to the created binding.
     */
    @Deprecated
    public static EnvironmentEditBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EnvironmentEditBinding2>inflateInternal(inflater,
                LayoutIds.environmentEdit, null, false, component);
    }

    /**
     * This passes the default component held by DataBindingUtil, which is null unless one was set.
     */
    public static EnvironmentEditBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
