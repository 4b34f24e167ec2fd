package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;
import app.visualization.ChartEntryLabel;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base for a header row showing a name, a value and a status. Four bindable variables feed it, and
 * concrete subclasses provide their setters.
 */
public abstract class DurationHeaderBinding extends ViewDataBinding {

	@Bindable protected String title;
	public final FrameLayout container;
	public final ImageView icon;
	public final AppCompatImageView badge;
	public final TextView nameLabel;
	public final TextView valueLabel;
	@Bindable protected ChartEntryLabel user;
	public final TextView statusLabel;
	@Bindable protected Boolean enabled;
	@Bindable protected ThemeColors item;

	protected DurationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView icon, AppCompatImageView badge, TextView nameLabel, TextView valueLabel, TextView statusLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.icon = icon;
		this.badge = badge;
		this.nameLabel = nameLabel;
		this.valueLabel = valueLabel;
		this.statusLabel = statusLabel;
	}

	/**
	 * Boxed Boolean, so null is a possible value distinct from false. Binding expressions usually
	 * unbox a null to false.
	 */
	public abstract void setEnabled(Boolean enabled);

	public abstract void setUser(ChartEntryLabel user);

	public abstract void setItem(ThemeColors item);

	public abstract void setTitle(String title);
}
