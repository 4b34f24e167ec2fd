/*
 * Abstract binding base that only holds a title text view and its ConstraintLayout container. A
 * subclass constructor passes both in, along with the count of observed local fields.
 */
package app.databinding2;

import android.view.View;

public abstract class TextLayoutBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView titleView
      , androidx.constraintlayout.widget.ConstraintLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
  }
}
