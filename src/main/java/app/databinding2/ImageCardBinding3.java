/*
 * Holds typed references to a container, a card and the image inside it. It has no bindable
 * variables, so it only gives callers direct access to these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  protected ImageCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CardView card, AppCompatImageView image) {
    // The base class records the binding component, root view and local field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.image = image;
  }
}
