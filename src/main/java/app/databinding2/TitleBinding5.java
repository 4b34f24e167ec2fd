/*
 * Holds a typed reference to a single title text view and declares a title string and theme colors
 * as bindable variables. Callers inflate it, set values through abstract setters that a subclass
 * implements, and read them back through getters that return the fields as they stand.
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

import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitleBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ThemeColors mItem;

  protected TitleBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * Delegates with the default binding component, so this is the overload to call.
   */
  @NonNull
  public static TitleBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal loads the title item layout. The cast relies on that layout producing a
    // TitleBinding5 subtype.
    return (TitleBinding5) ViewDataBinding.inflateInternal(inflater, LayoutIds.title_item, parent, attachToParent, component);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setItem(@Nullable ThemeColors item);

    /**
     * Null until a title is assigned.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
