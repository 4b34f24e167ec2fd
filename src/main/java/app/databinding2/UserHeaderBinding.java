/*
 * Declares an abstract binding for a user header with a name text view and an IconView. It exposes
 * AlpViewModel and UserModel variables through abstract setters, and a subclass keeps their values
 * in the protected bindable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.homepage.AlpViewModel;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.IconView;

/**
 * User header that displays a name and an icon view.
 */
public abstract class UserHeaderBinding extends ViewDataBinding {
  public abstract void setUserState(AlpViewModel userState);
  public abstract void setUser(UserModel user);
  /**
   * Both views are stored as given, and the field count goes to ViewDataBinding unchanged.
   */
  protected UserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      IconView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarView = avatarView;
  }
  // variables
  @Bindable
  protected AlpViewModel mUserState;
  @Bindable
  protected UserModel mUser;
  // views
  public final TextView nameText;
  public final IconView avatarView;
}
