/*
 * Abstract binding for a layout with a SignatureView pad, container layouts, an icon, a floating
 * action button and a nested ThemedToolbarBinding3, plus a SignaturePadState variable and a
 * ThemeColors LiveData. The constructor only stores the views, and subclasses implement both
 * setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;

import app.photo.picker.SignaturePadState;
import app.state.ThemeColors;

public abstract class SignatureBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ImageView iconView;

  public final ConstraintLayout signatureContainer;

  public final SignatureView signaturePad;

  public final FloatingActionButton fab;

  public final ThemedToolbarBinding3 toolbar;

  /**
   * setSignature accepts null, so any code that reads mSignature has to handle null.
   */
  @Bindable protected SignaturePadState mSignature;

  /**
   * LiveData so ThemeColors changes can trigger rebinds after setPendingData.
   */
  @Bindable protected LiveData<ThemeColors> mPendingData;

  /**
   * Stores the views as given. toolbar is a nested binding, so its variables are set on it and not
   * on this one.
   */
  protected SignatureBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView iconView, ConstraintLayout signatureContainer, SignatureView signaturePad, FloatingActionButton fab, ThemedToolbarBinding3 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.signatureContainer = signatureContainer;
    this.signaturePad = signaturePad;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  public abstract void setSignature(@Nullable SignaturePadState signature);

  public abstract void setPendingData(@Nullable LiveData<ThemeColors> pendingData);

}
