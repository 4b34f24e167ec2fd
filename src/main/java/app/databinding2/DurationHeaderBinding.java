/*
 * Abstract binding base for a chart header row. It holds the card, shape image, arrow and three
 * text views. It declares four bindable inputs (a title string, a ChartEntryLabel item, a Boolean
 * dark-theme flag and ThemeColors), whose setters are left to subclasses.
 */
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

public abstract class DurationHeaderBinding extends ViewDataBinding {

	@Bindable protected String title;
	public final FrameLayout ChartHeaderCard;
	public final ImageView accessibleShape;
	public final AppCompatImageView arrow;
	public final TextView nameLabel;
	public final TextView total;
	@Bindable protected ChartEntryLabel item;
	public final TextView statusLabel;
	/**
	 * Boxed, so it can also be null.
	 */
	@Bindable protected Boolean darkTheme;
	@Bindable protected ThemeColors theme;

	/**
	 * Parameters are stored under different field names: container becomes ChartHeaderCard, icon
	 * becomes accessibleShape, badge becomes arrow, and valueLabel becomes total.
	 */
	protected DurationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView icon, AppCompatImageView badge, TextView nameLabel, TextView valueLabel, TextView statusLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ChartHeaderCard = container;
		this.accessibleShape = icon;
		this.arrow = badge;
		this.nameLabel = nameLabel;
		this.total = valueLabel;
		this.statusLabel = statusLabel;
	}

	public abstract void setDarkTheme(Boolean darkTheme);

	public abstract void setItem(ChartEntryLabel item);

	public abstract void setTheme(ThemeColors theme);

	public abstract void setTitle(String title);
}
