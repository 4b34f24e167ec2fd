/*
 * Base binding for the parameter list screen, exposing a banner message view, a container layout,
 * a linear layout, a recycler view, a floating action button, an included toolbar binding and a
 * frame layout for adding entries. Two bindable variables, theme colors as a LiveData and a
 * ParamsViewModel2, live in protected fields and are set through abstract setters that concrete
 * subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;

import app.state.ThemeColors;

public abstract class AbstractParamsBinding extends ViewDataBinding {
  @NonNull
  public final BannerMessageView banner;

  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  /**
   * Holds the view model passed to setParams; it is null until that setter runs, so any binding
   * expression that reads it must allow for null.
   */
  @Bindable
  protected ParamsViewModel2 mParams;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ThemedToolbarBinding3 includedBinding;

  @NonNull
  public final android.widget.FrameLayout showAddEntry;

  protected AbstractParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, ConstraintLayout container, LinearLayout linearLayout,
      RecyclerView recyclerView, FloatingActionButton fab, ThemedToolbarBinding3 includedBinding,
      android.widget.FrameLayout showAddEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.fab = fab;
    this.includedBinding = includedBinding;
    this.showAddEntry = showAddEntry;
  }

  public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

  public abstract void setParams(@Nullable ParamsViewModel2 params);
}
