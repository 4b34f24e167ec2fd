/*
 * Plain view binding for a footer whose root is a LinearLayout holding one login button. bind
 * looks the button up under the given root and wraps both, and it throws at once when the button
 * is absent.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;

/**
 * The pre-login footer included in the web page layout: the login button, hidden until the
 * pre-login screen shows it.
 */
public final class PreloginFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton loginButton;

  private PreloginFooterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreloginFooterBinding bind(@NonNull View rootView) {
    int id = R.id.login_button;
    // findChildViewById searches only the children of rootView, not rootView itself.
    AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
    if (loginButton == null) {
      // getResourceName gives the full package:type/name form of the id, so the exception message
      // names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new PreloginFooterBinding((LinearLayout) rootView, loginButton);
  }
}
