/*
 * Holds an ImageView reference and declares bindable title, ThemeColors model and badge count. The
 * setters are abstract. The getters return the protected fields directly, so they yield null or 0
 * unless a subclass writes those fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  public final ImageView icon;

  @Bindable
  protected String title;

  @Bindable
  protected ThemeColors model;

  @Bindable
  protected int badgeCount;

  protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setTitle(String title);

  public abstract void setModel(ThemeColors model);

  public abstract void setBadgeCount(int badgeCount);

    public String getTitle() {
        return title;
    }

    public ThemeColors getModel() {
        return model;
    }

    public int getBadgeCount() {
        return badgeCount;
    }
}
