/*
 * Holds the views of a swipeable list item, together with two bindable fields, a ThemeColors value
 * and an EnvironmentModel, for a subclass to bind. It declares no inflate helper, setter or
 * getter, and its protected constructor stores each of the twelve view arguments unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwipeItemBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final View leftAccent;
    public final View rightAccent;
    public final View iconView;
    public final ConstraintLayout badgeLayout;
    public final AppCompatImageView avatarView;
    /**
     * SwipeLayout comes from the com.daimajia.swipe library.
     */
    public final SwipeLayout swipeLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView hintView;
    public final TextView footerView;
    @Bindable
    protected ThemeColors screenState;
    @Bindable
    protected EnvironmentModel environment;

    protected SwipeItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, View leftAccent, View rightAccent, View iconView, ConstraintLayout badgeLayout, AppCompatImageView avatarView, SwipeLayout swipeLayout, TextView titleView, TextView subtitleView, TextView valueView, TextView hintView, TextView footerView) {
        // localFieldCount is passed through to ViewDataBinding for the fields a subclass observes.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.leftAccent = leftAccent;
        this.rightAccent = rightAccent;
        this.iconView = iconView;
        this.badgeLayout = badgeLayout;
        this.avatarView = avatarView;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.footerView = footerView;
    }
}
