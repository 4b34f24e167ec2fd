/*
 * Declares the views of a toolbar block: a ThemedToolbar with a title and a subtitle inside a
 * ConstraintLayout parent. It also holds two bindable inputs, a theme colors LiveData and an
 * enabled flag. A subclass supplies both setters and the logic that applies them to the views.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ToolbarBinding3 extends ViewDataBinding {
  public final ConstraintLayout parent;
  public final ThemedToolbar topBar;
  public final TextView topBarTitle;
  public final TextView topBarSubtitle;
  @Bindable
  protected LiveData<ThemeColors> mLiveData;
  @Bindable
  protected Boolean mEnabled;

  protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView topBarTitle, TextView topBarSubtitle, ThemedToolbar topBar,
        ConstraintLayout parent) {
    // The constructor takes the two text views first and the parent last, an order every subclass
    // must follow when passing views.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarTitle = topBarTitle;
    this.topBarSubtitle = topBarSubtitle;
    this.topBar = topBar;
    this.parent = parent;
  }

  public abstract void setLiveData(LiveData<ThemeColors> LiveData);

  public abstract void setEnabled(Boolean Enabled);
}
