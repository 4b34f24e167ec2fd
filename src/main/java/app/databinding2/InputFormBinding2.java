/*
 * Abstract binding base for an input form layout. It holds the form's views, two nested bindings
 * of included layouts, the bindable values (item, loading flag, input, two presenters, enabled
 * flag and theme colors) and static inflate methods for the input_form layout. The setters are
 * abstract, so a subclass stores each value and schedules the rebind; the getters here only read
 * back what was stored.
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

public abstract class InputFormBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageInputBinding header;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View shimmerViewBox;
  /**
   * Protected and marked Bindable so the subclass setter can write it; it is null until setEnabled
   * is called.
   */
  @Bindable
  protected Boolean mEnabled;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.EditText editInputNumberBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.EditText editInputNumberLine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bodyContainer;
    @NonNull
    public final android.widget.FrameLayout shimmerView;
    /**
     * Also a nested binding of an included layout rather than a view.
     */
    @NonNull
    public final InputCardBinding inputFormContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
  @Bindable
  protected app.parameter.inject.ParameterView mItem;
  /**
   * Held as a LiveData, so readers must call getValue for the current flag, and that value may be
   * null.
   */
  @Bindable
  protected LiveData<Boolean> mLoading;
  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput;
  /**
   * Two presenters of the same type are kept apart; mSecondaryPresenter has its own setter and
   * getter.
   */
  @Bindable
  protected app.parameter.ui.ShimmerAffectedInputBinder mPresenter;
  @Bindable
  protected LiveData<app.state.ThemeColors> mScreenData;
  @Bindable
  protected app.parameter.ui.ShimmerAffectedInputBinder mSecondaryPresenter;

    /**
     * The views and nested bindings arrive in the order the subclass located them; the constructor
     * only stores them.
     */
    protected InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageInputBinding header
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View shimmerViewBox
        , com.zennetec.sdk.mam.ui.views.EditText editInputNumberBox
        , androidx.constraintlayout.widget.ConstraintLayout titleContainer
        , com.zennetec.sdk.mam.ui.views.EditText editInputNumberLine
        , androidx.constraintlayout.widget.ConstraintLayout bodyContainer
        , android.widget.FrameLayout shimmerView
        , InputCardBinding inputFormContainer
        , androidx.appcompat.widget.AppCompatImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView label
        , androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , android.view.View topDivider
        , android.view.View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.barrier = barrier;
        this.container = container;
        this.shimmerViewBox = shimmerViewBox;
        this.editInputNumberBox = editInputNumberBox;
        this.titleContainer = titleContainer;
        this.editInputNumberLine = editInputNumberLine;
        this.bodyContainer = bodyContainer;
        this.shimmerView = shimmerView;
        this.inputFormContainer = inputFormContainer;
        this.icon = icon;
        this.label = label;
        this.bottomContainer = bottomContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

  /**
   * The item has no getter here; it can be read only through mItem in a subclass.
   */
  public abstract void setItem(@Nullable app.parameter.inject.ParameterView item);

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    @Nullable
    public Input getInput() {
        return mInput;
    }
  public abstract void setInput(@Nullable Input input);


  public abstract void setPresenter(@Nullable app.parameter.ui.ShimmerAffectedInputBinder presenter);

  public abstract void setSecondaryPresenter(@Nullable app.parameter.ui.ShimmerAffectedInputBinder secondaryPresenter);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setScreenData(@Nullable LiveData<app.state.ThemeColors> screenData);

    /**
     * Supplies the default data binding component, so callers can inflate without passing one.
     */
    @NonNull
    public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates input_form and returns the binding created for it; the cast
        // throws ClassCastException if that binding is not an InputFormBinding2.
        return (InputFormBinding2)ViewDataBinding.inflateInternal(inflater, res.LayoutIds.input_form, root, attachToRoot, component);
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    @Nullable
    public app.parameter.ui.ShimmerAffectedInputBinder getPresenter() {
        return mPresenter;
    }

    @Nullable
    public LiveData<app.state.ThemeColors> getScreenData() {
        return mScreenData;
    }

    @Nullable
    public app.parameter.ui.ShimmerAffectedInputBinder getSecondaryPresenter() {
        return mSecondaryPresenter;
    }
}
