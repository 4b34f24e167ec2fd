/*
 * Abstract data binding for an input field layout: an EditText with title and subtitle TextViews
 * inside a ConstraintLayout, plus an included ToggleRowBinding2 exposed as toolbar. Callers create
 * it through the static inflate methods. They then supply four bindable values (the theme
 * LiveData, a title string, an Input model and an enabled flag) through abstract setters that a
 * subclass implements.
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

import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class InputFieldBinding2 extends ViewDataBinding {

  @Bindable
  protected LiveData<ThemeColors> mViewState;
  @Bindable
  protected String mTitle;
  @Bindable
  protected Input mInput;
  /**
   * Primitive, so it reads false until setEnabled is called.
   */
  @Bindable
  protected boolean mEnabled;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText editText;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final ToggleRowBinding2 toolbar;

  protected InputFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.EditText editText,
      com.zennetec.sdk.mam.ui.views.TextView titleView,
      com.zennetec.sdk.mam.ui.views.TextView subtitleView,
      androidx.constraintlayout.widget.ConstraintLayout container, ToggleRowBinding2 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);

  public abstract void setTitle(@Nullable String title);

  public abstract void setInput(@Nullable Input input);

  public abstract void setEnabled(boolean enabled);

  /**
   * Uses the app-wide default DataBindingComponent from DataBindingUtil and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static InputFieldBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_input_field through inflateInternal; with attachToRoot false the root only
   * supplies layout parameters, and the result is typed by this method's return type.
   */
  @NonNull
  @Deprecated
  public static InputFieldBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_input_field, root, attachToRoot, component);
  }
}
