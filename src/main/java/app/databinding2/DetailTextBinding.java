/*
 * Base binding holding a title string, a subtitle string and a ThemeColors model as bindable
 * values. Subclasses implement the setters, and the plain getters return the protected fields as
 * they are, null until assigned.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class DetailTextBinding extends ViewDataBinding {
  @Bindable
  protected String titleText;
  @Bindable
  protected ThemeColors itemModel;
  @Bindable
  protected String subtitleText;

  /**
   * No view fields are kept here, so only the standard arguments are forwarded.
   */
  protected DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitleText(String titleText);

  public abstract void setItemModel(ThemeColors itemModel);

  public abstract void setSubtitleText(String subtitleText);

    public String getTitleText() {
        return titleText;
    }

    public ThemeColors getItemModel() {
        return itemModel;
    }

    public String getSubtitleText() {
        return subtitleText;
    }
}
