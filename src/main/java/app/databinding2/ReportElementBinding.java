/*
 * Declares a report element's views and six bindable values. Two of the view fields, header and
 * inputFormContainer, are bindings of included layouts rather than plain views. The values are
 * parameter state, shimmer style, the Input model, expansion as LiveData<Boolean>, an enabled flag
 * and theme colors as LiveData. The setters are abstract for a concrete subclass. inflate loads
 * report_element through the default component, and every bindable field has a getter returning
 * the stored value.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.R;
import app.state.ThemeColors;

public abstract class ReportElementBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout. Its views are reached through its own fields, not
   * through this class.
   */
  @NonNull
  public final ImageInputBinding header;

  @NonNull
  public final ConstraintLayout body;

  /**
   * An invisible ConstraintLayout positioning helper. It is referenced by constraints and shows
   * nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final InputCardBinding inputFormContainer;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView label;

  @NonNull
  public final CardView shimmerView;

  @NonNull
  public final TextView caption;

  @Bindable
  protected ParameterView mState;

  @Bindable
  protected ShimmerAffectedInputBinder mStyle;

  @Bindable
  protected Input mInput;

  /**
   * Expansion is held as a LiveData<Boolean>, whereas mEnabled is a plain Boolean. Each getter
   * returns its field in that form.
   */
  @Bindable
  protected LiveData <Boolean> mExpanded;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected LiveData <ThemeColors> mItem;

  /**
   * icon and badge are both AppCompatImageViews, and label and caption are both TextViews, so the
   * position of each argument alone decides which field it fills.
   */
  protected ReportElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageInputBinding header, @NonNull ConstraintLayout body,
      @NonNull Guideline guideline, @NonNull AppCompatImageView icon, @NonNull FrameLayout frame,
      @NonNull InputCardBinding inputFormContainer, @NonNull AppCompatImageView badge,
      @NonNull TextView label, @NonNull CardView shimmerView, @NonNull TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
    this.guideline = guideline;
    this.icon = icon;
    this.frame = frame;
    this.inputFormContainer = inputFormContainer;
    this.badge = badge;
    this.label = label;
    this.shimmerView = shimmerView;
    this.caption = caption;
  }

  public abstract void setState(@Nullable ParameterView state);

  public abstract void setStyle(@Nullable ShimmerAffectedInputBinder style);

  public abstract void setInput(@Nullable Input input);

  public abstract void setExpanded(@Nullable LiveData <Boolean> expanded);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setItem(@Nullable LiveData <ThemeColors> item);

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app registered one. A
   * null root leaves the view unattached.
   */
  @NonNull
  public static ReportElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * It is deprecated but still the path inflate takes. It fixes the layout to
   * R.layout.report_element and passes the caller's component through.
   */
  @Deprecated
  @NonNull
  public static ReportElementBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.report_element, root, attachToRoot, component);
  }

    /**
     * This getter and the five below it return their fields unchanged. Each is null until it is
     * assigned.
     */
    @Nullable
    public ParameterView getState() {
        return mState;
    }

    @Nullable
    public ShimmerAffectedInputBinder getStyle() {
        return mStyle;
    }

    @Nullable
    public Input getInput() {
        return mInput;
    }

    @Nullable
    public LiveData <Boolean> getExpanded() {
        return mExpanded;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public LiveData <ThemeColors> getItem() {
        return mItem;
    }
}
