/*
 * Abstract binding base for the report_form layout. It holds the layout's views, two nested
 * bindings of included layouts and six bindable values: a loading LiveData, the input, a
 * presenter, the item, a theme colors LiveData and an enabled flag. A subclass implements the
 * abstract setters; this class only stores view references, reads values back and inflates the
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ReportFormBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout; its views are reached through it rather than
     * directly.
     */
    @NonNull
    public final ImageInputBinding header;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    @NonNull
    public final android.widget.FrameLayout frame;
    /**
     * Another nested binding of an included layout.
     */
    @NonNull
    public final InputCardBinding inputFormContainer;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label3;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.cardview.widget.CardView shimmerView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container7;
  @Bindable
  protected LiveData<Boolean> mLoading;
  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput;
  @Bindable
  protected app.parameter.ui.ShimmerAffectedInputBinder mPresenter;
  /**
   * The item is stored in mItem3 and has no getter in this class.
   */
  @Bindable
  protected app.parameter.inject.ParameterView mItem3;
  @Bindable
  protected LiveData<app.state.ThemeColors> mScreenData;
  /**
   * Read back by getEnabled, whose name does not match the field.
   */
  @Bindable
  protected Boolean mEnabled3;

    protected ReportFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageInputBinding header
        , androidx.appcompat.widget.AppCompatImageView icon2
        , android.widget.FrameLayout frame
        , InputCardBinding inputFormContainer
        , com.zennetec.sdk.mam.ui.views.TextView label3
        , android.widget.ImageView image
        , androidx.cardview.widget.CardView shimmerView
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
        , androidx.constraintlayout.widget.ConstraintLayout container7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.icon2 = icon2;
        this.frame = frame;
        this.inputFormContainer = inputFormContainer;
        this.label3 = label3;
        this.image = image;
        this.shimmerView = shimmerView;
        this.subtitle = subtitle;
        this.container7 = container7;
    }

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

  public abstract void setInput(@Nullable Input input2);

  public abstract void setPresenter(@Nullable app.parameter.ui.ShimmerAffectedInputBinder presenter);

  public abstract void setItem(@Nullable app.parameter.inject.ParameterView item3);

  public abstract void setScreenData(@Nullable LiveData<app.state.ThemeColors> screenData);

  public abstract void setEnabled(@Nullable Boolean enabled3);

    @NonNull
    public static ReportFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default data binding component before delegating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument to inflateInternal replaces an explicit cast; if the layout maps to
        // another binding type, the return still throws ClassCastException.
        return androidx.databinding.ViewDataBinding.<ReportFormBinding>inflateInternal(inflater, res.LayoutIds.report_form, root, attachToRoot, component);
    }

    @Nullable
    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input getInput() {
        return mInput;
    }

    @Nullable
    public app.parameter.ui.ShimmerAffectedInputBinder getPresenter() {
        return mPresenter;
    }

    @Nullable
    public LiveData<app.state.ThemeColors> getScreenData() {
        return mScreenData;
    }

    /**
     * Returns mEnabled3, which is null until setEnabled has been called.
     */
    @Nullable
    public Boolean getEnabled() {
        return mEnabled3;
    }
}
