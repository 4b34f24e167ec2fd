/*
 * Abstract binding for a header item that holds a primary and a secondary TextView, plus a
 * bindable LiveData of theme colors that subclasses apply in setViewState. The static inflate
 * methods inflate the header_item layout through ViewDataBinding.inflateInternal and cast the
 * result to this type.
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

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.LayoutIds;
import app.state.ThemeColors;

public abstract class HeaderItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected LiveData<ThemeColors> viewState;

  protected HeaderItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static HeaderItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the application-wide default DataBindingComponent, which is null unless one has been
    // set. attachToRoot has the same meaning as in LayoutInflater.inflate.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderItemBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (HeaderItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.header_item, root, attachToRoot, component);
  }

  public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);
}
