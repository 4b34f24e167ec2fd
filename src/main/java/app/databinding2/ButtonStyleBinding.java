/*
 * Base binding for a layout built around one AppCompatButton, exposed as a public final field. It
 * declares seven bindable style values and an abstract setter for each, which subclasses
 * implement. The values are text size, corner radius, enabled state, fill, stroke, padding and
 * title color. Only enabledState is a boxed Boolean, so it alone can hold null.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonStyleBinding extends ViewDataBinding {
  public final AppCompatButton button;
  @Bindable
  protected int textSize;
  @Bindable
  protected int cornerRadius;
  @Bindable
  protected Boolean enabledState;
  @Bindable
  protected int fillColor;
  @Bindable
  protected int strokeColor;
  @Bindable
  protected int paddingValue;
  @Bindable
  protected int titleColor;

  /**
   * Passes the component, root view and number of observed local fields to ViewDataBinding, then
   * keeps the button for direct access.
   */
  protected ButtonStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setTextSize(int textSize);

  public abstract void setCornerRadius(int cornerRadius);

  public abstract void setEnabledState(Boolean enabledState);

  public abstract void setFillColor(int fillColor);

  public abstract void setStrokeColor(int strokeColor);

  public abstract void setPaddingValue(int paddingValue);

  public abstract void setTitleColor(int titleColor);
}
