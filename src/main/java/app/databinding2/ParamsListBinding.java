/*
 * Holds typed references to the views of a parameter list screen, together with two bindable
 * inputs: a ListParamViewModel and a LiveData<ThemeColors>. A subclass implements the setters for
 * both inputs. The constructor stores each view once in a public final field, so every field stays
 * tied to the view passed at construction. The local field count goes to ViewDataBinding, which
 * uses it for the slots a subclass observes.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.counter.ListParamViewModel;
import app.state.ThemeColors;

public abstract class ParamsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ParamsSearchView searchView;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ThemedToolbar toolbar;

  /**
   * Protected, with no getter here, so only a subclass's setParams or package code assigns and
   * reads it.
   */
  @Bindable
  protected ListParamViewModel params;

  @Bindable
  protected LiveData<ThemeColors> themeData;

  /**
   * Two parameters are stored under different names: floatingButton becomes submitButton, and
   * counterText becomes toolbarTitle. Callers pass views by position, so the argument order, not
   * the field names, decides which view lands where.
   */
  protected ParamsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, View divider,
      RecyclerView recyclerView, TextView emptyText, ParamsSearchView searchView,
      CheckBox selectAllCheckBox, FloatingActionButton floatingButton, TextView counterText,
      ThemedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.searchView = searchView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.submitButton = floatingButton;
    this.toolbarTitle = counterText;
    this.toolbar = toolbar;
  }

  public abstract void setParams(@Nullable ListParamViewModel params);

  /**
   * Takes the LiveData itself rather than a ThemeColors value, so an implementation can follow
   * later value changes.
   */
  public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);
}
