/*
 * Declares the views and bindable inputs of a parameter input row, including two nested bindings,
 * header and inputFormContainer, next to the title, description, icon and value views. A concrete
 * subclass implements the abstract setters and applies the values to the views. Callers get an
 * instance from inflate, which uses R.layout.parameter_input. The protected bindable fields start
 * as null and are returned unchanged by the getters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.parameter.inject.ParameterView;
import app.res.R;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.upload.AttachmentSource;

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterInputBinding extends ViewDataBinding {
  /**
   * header and inputFormContainer are bindings rather than views, so their own views and variables
   * are reached through these objects, not through fields on this class.
   */
  @NonNull
  public final ImageInputBinding header;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final ParameterInputDescriptionView descriptionView;

  @NonNull
  public final InputCardBinding inputFormContainer;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView typeIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView valueView;

  /**
   * All bindable inputs are nullable. liveItem and liveVisibility are LiveData holders whose
   * current value lives inside the holder, not in the field.
   */
  @Bindable
  protected LiveData<ThemeColors> liveItem;

  @Bindable
  protected Input input;

  @Bindable
  protected ParameterView viewState;

  @Bindable
  protected FileVault2 sectionState;

  @Bindable
  protected ParameterViewModel inputDescriptor;

  @Bindable
  protected AttachmentSource inputStatus;

  @Bindable
  protected LiveData<Boolean> liveVisibility;

  @Bindable
  protected Boolean expanded;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding, then keeps the
   * views and nested bindings found in the inflated hierarchy.
   */
  protected ParameterInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageInputBinding header, LinearLayout content, ConstraintLayout titleLayout, View topDivider,
      View bottomDivider, View divider, ConstraintLayout descriptionLayout,
      ParameterInputDescriptionView descriptionView, InputCardBinding inputFormContainer,
      AppCompatImageView helpIcon, AppCompatImageView expandIcon, AppCompatImageView statusIcon,
      com.zennetec.sdk.ui.views.NowImageView typeIcon, AppCompatImageView moreIcon,
      ImageView imageView, com.zennetec.sdk.mam.ui.views.TextView titleView,
      com.zennetec.sdk.mam.ui.views.TextView subtitleView,
      com.zennetec.sdk.mam.ui.views.TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.content = content;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.descriptionLayout = descriptionLayout;
    this.descriptionView = descriptionView;
    this.inputFormContainer = inputFormContainer;
    this.helpIcon = helpIcon;
    this.expandIcon = expandIcon;
    this.statusIcon = statusIcon;
    this.typeIcon = typeIcon;
    this.moreIcon = moreIcon;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  /**
   * The setters are abstract, so the layout-specific subclass decides how each value reaches the
   * views and when to rebind.
   */
  public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);

  public abstract void setInput(@Nullable Input input);

  public abstract void setViewState(@Nullable ParameterView viewState);

  public abstract void setSectionState(@Nullable FileVault2 sectionState);

  public abstract void setInputDescriptor(@Nullable ParameterViewModel inputDescriptor);

  public abstract void setLiveVisibility(@Nullable LiveData<Boolean> liveVisibility);

  /**
   * expanded is a boxed Boolean, so null is accepted as well as true and false.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * Takes DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ParameterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.parameter_input. When attachToRoot is true and root is non-null the new view
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ParameterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParameterInputBinding>inflateInternal(inflater, R.layout.parameter_input, root, attachToRoot, component);
  }

    @Nullable
    public LiveData<ThemeColors> getLiveItem() {
        return liveItem;
    }

    @Nullable
    public Input getInput() {
        return input;
    }

    @Nullable
    public ParameterView getViewState() {
        return viewState;
    }

    @Nullable
    public ParameterViewModel getInputDescriptor() {
        return inputDescriptor;
    }

    @Nullable
    public LiveData<Boolean> getLiveVisibility() {
        return liveVisibility;
    }

    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }
}
