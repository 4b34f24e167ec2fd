/*
 * Declares the abstract binding for the barcode card layout. It holds nine views as final public
 * fields, set once by the constructor, so callers reach the widgets directly. It also holds two
 * bindable variables, a scanner view model and a LiveData of theme colors, which concrete
 * subclasses store and react to through setBarcode and setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.barcode.QrScannerFragmentViewModel;

import app.state.ThemeColors;

public abstract class BarcodeCardBinding extends ViewDataBinding {
  public final AppCompatImageView bottomIcon;

  public final ConstraintLayout container;

  public final AppCompatImageView imageView;

  public final AppCompatImageView leftIcon;

  public final FrameLayout sgProgress;

  public final AppCompatImageView sfClose;

  public final AppCompatImageView sgImage;

  public final AppCompatImageView rightIcon;

  public final AppCompatImageView topIcon;

  @Bindable
  protected QrScannerFragmentViewModel mBarcode;

  @Bindable
  protected LiveData<ThemeColors> mItem;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected BarcodeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomIcon, ConstraintLayout container, AppCompatImageView imageView,
      AppCompatImageView leftIcon, FrameLayout sgProgress, AppCompatImageView sfClose,
      AppCompatImageView sgImage, AppCompatImageView rightIcon, AppCompatImageView topIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIcon = bottomIcon;
    this.container = container;
    this.imageView = imageView;
    this.leftIcon = leftIcon;
    this.sgProgress = sgProgress;
    this.sfClose = sfClose;
    this.sgImage = sgImage;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
  }

  public abstract void setItem(LiveData<ThemeColors> item);

  public abstract void setBarcode(QrScannerFragmentViewModel barcode);
}
