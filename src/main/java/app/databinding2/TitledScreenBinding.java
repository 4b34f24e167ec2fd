/*
 * Abstract base for a titled screen binding: it holds seven view references and declares two
 * setters plus three bindable fields that a subclass fills in. Views come in only through the
 * constructor and never change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import app.itemstream.FilterListViewModel;
import app.state.ThemeColors;

public abstract class TitledScreenBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView footerView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView statusView;

  @androidx.annotation.NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;

  @androidx.annotation.NonNull
  public final FrameLayout container6;

  @androidx.annotation.NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected TitledScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zennetec.sdk.mam.ui.views.TextView footerView
      , androidx.constraintlayout.widget.ConstraintLayout contentLayout
      , com.zennetec.sdk.mam.ui.views.TextView statusView
      , com.zennetec.sdk.mam.ui.views.TextView subtitleView
      , FrameLayout container6
      , com.zennetec.sdk.mam.ui.views.TextView titleView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ) {
    // _localFieldCount tells the base ViewDataBinding how many observed fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.container6 = container6;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  /**
   * Both setters take null, and the subclass decides which fields they write and how they mark
   * bindings dirty.
   */
  public abstract void setSearchState(@androidx.annotation.Nullable LiveData<ThemeColors> searchState);

  public abstract void setThemeState(@androidx.annotation.Nullable FilterListViewModel themeState);

  @Bindable protected LiveData<ThemeColors> mScreenState;

  @Bindable protected FilterListViewModel mThemeState;

  @Bindable protected boolean mEnabled;

}
