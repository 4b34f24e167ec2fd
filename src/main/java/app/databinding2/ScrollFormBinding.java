/*
 * Exposes the views of a scrollable form: a close button, a title, a subtitle, and a LinearLayout
 * that holds the form fields inside a ScrollView. It declares a ThemeColors object as its one
 * bindable input. The constructor only stores the views it receives after the super call, and the
 * abstract setTheme decides how the colors are applied.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ScrollFormBinding extends ViewDataBinding {
  @Bindable
  protected ThemeColors theme;

  public final AppCompatImageButton closeButton;

  public final LinearLayout form;

  public final ScrollView scroll;

  public final TextView title;

  public final TextView subtitle;

  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, LinearLayout form, ScrollView scroll, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.form = form;
    this.scroll = scroll;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setTheme(ThemeColors theme);
}
