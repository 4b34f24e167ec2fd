package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import app.res.LayoutIds;
import app.state.ThemeColors;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Bound view holder for the themed toolbar layout; the concrete subclass supplies the setters and
 * the rebind logic. Layouts that include the toolbar as a ThemedToolbarBinding (title, subtitle,
 * theme data and a visible flag) get this same binding.
 */
public abstract class ThemedToolbarBinding3 extends ThemedToolbarBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected LiveData<ThemeColors> status;

  // The primary text (a screen's title) is enabled and at full alpha unless the including binding sets the
  // flag, as the post and parameter screens do; a title toolbar that no binding flags was drawn at 0.25.
  @Bindable
  protected boolean loading = true;

  protected ThemedToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, ThemedToolbar toolbar,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount, primaryText, secondaryText, toolbar, container);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
    this.container = container;
  }

  public abstract void setData(@Nullable LiveData<ThemeColors> status);

  public abstract void setLoading(boolean loading);

  @Override
  public void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData) {
    setData(dataLiveData);
  }

  @Override
  public void setVisibleFlag(boolean visibleFlag) {
    setLoading(visibleFlag);
  }

  @NonNull
  public static ThemedToolbarBinding3 bindView(@NonNull View root) {
    Object providedBindingComponent = DataBindingUtil.getDefaultComponent();
    return bindViewWithComponent(root, providedBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ThemedToolbarBinding3 bindViewWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only if root really carries the themed_toolbar layout; any other layout gives
    // a binding of another type and a ClassCastException here.
    return (ThemedToolbarBinding3)bind(component, root, LayoutIds.themed_toolbar);
  }
}
