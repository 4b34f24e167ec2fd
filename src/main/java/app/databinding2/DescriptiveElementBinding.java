/*
 * Declares the views of a rich-text parameter row and the eleven bindable values behind them. The
 * views are an icon, a shimmer card, label and caption texts, a web view, a body area, and row,
 * footer and action containers. The values are parameter state, shimmer style, the descriptive
 * element, theme colors as a LiveData, five Boolean flags, a count and a title. inflate loads the
 * layout through the default binding component. Only state, style and the enabled flag have
 * getters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.R;
import app.state.ThemeColors;

/**
 * Binding for item_parameter_rich_text; the concrete subclass provides every setter and the
 * rebinding logic.
 */
public abstract class DescriptiveElementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView shimmerView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout actions;

  /**
   * Returned by getState, and null until it is assigned.
   */
  @Bindable
  protected ParameterView mState;

  @Bindable
  protected ShimmerAffectedInputBinder mStyle;

  @Bindable
  protected DescriptiveElement mElement;

  /**
   * Held as a LiveData rather than a plain value, and it has no getter in this class.
   */
  @Bindable
  protected LiveData <ThemeColors> mItem;

  /**
   * The flags are boxed Booleans, so null is a state of its own, separate from false. Only
   * mEnabled has a getter.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Boolean mRequired;

  /**
   * A boxed Integer, so it is null rather than 0 until it is assigned.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected String mTitle;

  /**
   * Nine views are stored by position. row, footer and actions are all LinearLayouts, and label
   * and caption are both TextViews, so the order of the arguments alone decides which field gets
   * which view.
   */
  protected DescriptiveElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView icon, @NonNull CardView shimmerView, @NonNull LinearLayout row,
      @NonNull TextView label, @NonNull TextView caption, @NonNull LinearLayout footer,
      @NonNull ConstraintLayout body, @NonNull WebView webView, @NonNull LinearLayout actions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.shimmerView = shimmerView;
    this.row = row;
    this.label = label;
    this.caption = caption;
    this.footer = footer;
    this.body = body;
    this.webView = webView;
    this.actions = actions;
  }

  public abstract void setState(@Nullable ParameterView state);

  public abstract void setStyle(@Nullable ShimmerAffectedInputBinder style);

  public abstract void setElement(@Nullable DescriptiveElement element);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setRequired(@Nullable Boolean required);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setTitle(@Nullable String title);

  public abstract void setItem(@Nullable LiveData <ThemeColors> item);

  /**
   * Passes DataBindingUtil.getDefaultComponent(), which is null unless the app registered one. A
   * null root means the inflated view is not attached anywhere.
   */
  @NonNull
  public static DescriptiveElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * It is deprecated, yet inflate still calls it. The layout id is fixed, and inflateInternal
   * returns the binding ViewDataBinding maps for that layout, typed as this class.
   */
  @Deprecated
  @NonNull
  public static DescriptiveElementBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_parameter_rich_text, whose root yields ItemParameterRichTextBinding.
    return inflateInternal(inflater, R.layout.item_parameter_rich_text, root, attachToRoot, component);
  }

    /**
     * Each of the three getters returns its stored field, which is null until it is assigned.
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
    public Boolean getEnabled() {
        return mEnabled;
    }
}
