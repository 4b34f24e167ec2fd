/*
 * Abstract binding for a title block: two labels and a separator inside a constraint layout, plus
 * a Group view. Its @Bindable state is a title string and a LiveData of theme colors. The
 * constructor stores the five views after ViewDataBinding setup, and the abstract setters leave
 * binding logic to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class TitleGroupBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected String title;

  /**
   * No getter is declared, so only this class, its subclasses and the package can read these
   * fields.
   */
  @Bindable
  protected LiveData<ThemeColors> dataLiveData;

  protected TitleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, Group groupView, TextView primaryText, TextView secondaryText,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.groupView = groupView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData);
}
