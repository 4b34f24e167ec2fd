/*
 * Abstract binding that holds a card view and an offline-cloud view and leaves setting the
 * ThemeColors state to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;

import app.state.ThemeColors;

public abstract class CloudCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final CornerOfflineCloudView offlineCloud;
    @Bindable
    protected ThemeColors state;


    protected CloudCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialCardView cardView, CornerOfflineCloudView offlineCloud) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.offlineCloud = offlineCloud;
    }


    /**
     * Implementations store the state and decide how it is applied to the two views.
     */
    public abstract void setState(ThemeColors itemState);
}
