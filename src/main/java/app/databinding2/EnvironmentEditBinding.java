/*
 * Abstract binding for the environment_edit layout. It holds the input field and label views plus
 * bindable query, theme-data and model values, and leaves the setters and rebind logic to a
 * concrete subclass. inflate builds the layout through inflateInternal with the default binding
 * component.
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

import app.res.LayoutIds;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.utils.ActionEditText;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class EnvironmentEditBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditText input;

  @NonNull
  public final TextView label;

  /**
   * The subclass's rebind logic reads these fields; getQuery and getData return the query and data
   * last stored.
   */
  @Bindable
  protected String query;

  @Bindable
  protected LiveData<ThemeColors> data;

  @Bindable
  protected EnvironmentModel model;

  protected EnvironmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditText input, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.label = label;
  }

  public abstract void setQuery(@Nullable String query);

  public abstract void setData(@Nullable LiveData<ThemeColors> data);

  @NonNull
  public static EnvironmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    Object providedBindingComponent = DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, providedBindingComponent);
  }

  @Deprecated
  @NonNull
  public static EnvironmentEditBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached to any view
    // group, so the caller has to add it.
    return (EnvironmentEditBinding)inflateInternal(inflater, LayoutIds.environment_edit, null, false, component);
  }

    @Nullable
    public String getQuery() {
        return query;
    }

    @Nullable
    public LiveData<ThemeColors> getData() {
        return data;
    }
}
