/*
 * Abstract binding base for a PIN entry layout. It holds the final views (title, subtitle, icon,
 * guideline, container, PIN display, keyboard and cancel button), set once by the constructor. It
 * also declares two bindable variables, a LiveData of ThemeColors and a BasePinViewModel, whose
 * setters are left to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class CreatePinBinding extends ViewDataBinding {

	public final TextView title;
	@Bindable protected LiveData<ThemeColors> state;
	public final Guideline guideline;
	public final AppCompatImageView icon;
	public final ConstraintLayout container;
	@Bindable protected BasePinViewModel fragment;
	public final PinKeyboardView keyboard;
	public final PinView pinView;
	public final TextView subtitle;
	public final TextView cancelButton;

	protected CreatePinBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, Guideline guideline, AppCompatImageView icon, ConstraintLayout container, PinKeyboardView keyboard, PinView pinView, TextView subtitle, TextView cancelButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.guideline = guideline;
		this.icon = icon;
		this.container = container;
		this.keyboard = keyboard;
		this.pinView = pinView;
		this.subtitle = subtitle;
		this.cancelButton = cancelButton;
	}

	public abstract void setState(LiveData<ThemeColors> state);

	public abstract void setFragment(BasePinViewModel fragment);
}
