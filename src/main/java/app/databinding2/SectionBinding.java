/*
 * Declares the views of a parameter section (a card with a title, a container and a RecyclerView)
 * and its three bindable inputs: theme colours and a visibility flag, each held in a LiveData, and
 * the Section model. A concrete subclass implements the setters. Callers get an instance through
 * inflate, which uses R.layout.parameter_section.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

public abstract class SectionBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * The RecyclerView is only exposed here, and no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected LiveData<ThemeColors> liveItem;

  @Bindable
  protected LiveData<Boolean> liveVisibility;

  @Bindable
  protected Section section;

  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, RecyclerView recyclerView,
      com.zennetec.sdk.mam.ui.views.TextView titleView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.container = container;
  }

  public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);

  public abstract void setLiveVisibility(@Nullable LiveData<Boolean> liveVisibility);

  public abstract void setSection(@Nullable Section section);

  @Nullable
  public Section getSection() {
    return section;
  }

  /**
   * Takes DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.parameter_section. When attachToRoot is true and root is non-null the view
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionBinding>inflateInternal(inflater, R.layout.parameter_section, root, attachToRoot, component);
  }

    @Nullable
    public LiveData<Boolean> getLiveVisibility() {
        return liveVisibility;
    }
}
