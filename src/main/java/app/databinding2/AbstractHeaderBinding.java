/*
 * Base binding for the header list layout: a content area with a header row binding, two dividers,
 * primary and secondary texts, a recycler view, a progress view and an included toolbar binding.
 * Callers create it through the static inflate methods, which inflate the header list layout and
 * return the concrete binding, typed as this base class. The theme colors LiveData is supplied
 * afterwards through setLiveData.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.Layouts;
import app.state.ThemeColors;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ThemedToolbarBinding3 includedBinding;

  @NonNull
  public final ChoiceItemBinding includedHeader;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View topDivider;

  protected AbstractHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ChoiceItemBinding includedHeader, View bottomDivider,
      View topDivider, TextView primaryText, TextView secondaryText, RecyclerView recyclerView,
      ProgressView progressView, ThemedToolbarBinding3 includedBinding,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.progressView = progressView;
    this.includedBinding = includedBinding;
    this.includedHeader = includedHeader;
    this.bottomDivider = bottomDivider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.topDivider = topDivider;
  }

  public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

  /**
   * Uses the DataBindingUtil default component, so binding adapters resolve the same way as for
   * other layouts inflated without an explicit component.
   */
  @NonNull
  public static AbstractHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // casts the resulting binding to this type; with a null root the inflated view gets no parent
    // layout params.
    return inflateInternal(inflater, Layouts.header_list, root, attachToRoot, component);
  }
}
