/*
 * Abstract binding for a card that holds an offline-cloud view, a content area, a divider and a
 * frame. It keeps an SGVItem and a ThemeColors state, which subclasses set through setItem and
 * setState.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

import app.state.ThemeColors;

public abstract class ItemSgvBinding extends ViewDataBinding {
    public final CardView card;
    public final CornerOfflineCloudView offlineCloud;
    public final RelativeLayout content;
    public final View divider;
    public final FrameLayout frame;
    @Bindable
    protected SGVItem item;
    @Bindable
    protected ThemeColors state;


    /**
     * Every view argument is stored as given, and the local field count is passed unchanged to
     * ViewDataBinding.
     */
    protected ItemSgvBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CardView card, CornerOfflineCloudView offlineCloud, RelativeLayout content, View divider, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.offlineCloud = offlineCloud;
        this.content = content;
        this.divider = divider;
        this.frame = frame;
    }


    public abstract void setItem(SGVItem item);


    public abstract void setState(ThemeColors itemState);
}
