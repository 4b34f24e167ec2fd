/*
 * Holds a themed toolbar layout's views as public final references set once in the constructor:
 * the toolbar, a ConstraintLayout, a navigation ImageButton, an action Button and a title. A
 * bindable theme-color LiveData is also kept, which a concrete subclass changes through setItems.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ToolbarBinding9 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.zennetec.nowviews.ThemedToolbar toolbar;

  /**
   * This is a ConstraintLayout view field named root; the binding's own root view is the _root
   * passed to ViewDataBinding and is obtained through getRoot.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.ImageButton navButton;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @Bindable
  protected LiveData<ThemeColors> items;

  /**
   * Arguments are positional: toolbar, root, navButton, actionButton, titleText.
   */
  protected ToolbarBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, androidx.constraintlayout.widget.ConstraintLayout root,
      ImageButton navButton, Button actionButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.root = root;
    this.navButton = navButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
