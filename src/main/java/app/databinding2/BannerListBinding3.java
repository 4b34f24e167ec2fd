/*
 * Abstract data-binding base for a screen with a title, a banner, a list and an included toolbar.
 * It keeps those views as final fields and declares two bindable inputs, a LiveData of ThemeColors
 * and an OutboxViewModel. It leaves their setters abstract. The constructor only forwards to
 * ViewDataBinding and stores the views it is handed.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.offline.OutboxViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class BannerListBinding3 extends ViewDataBinding {

    public final TextView titleView;

    public final BannerMessageView bannerView;

    public final ConstraintLayout container;

    public final RecyclerView list;

    public final ThemedToolbarBinding3 toolbar;

    /**
     * getMessages returns this field as it is, so the value is null until something assigns it.
     */
    @Bindable
    protected LiveData<ThemeColors> messageState;

    @Bindable
    protected OutboxViewModel bannerState;

    protected BannerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, BannerMessageView bannerView, ConstraintLayout container,
            RecyclerView list, ThemedToolbarBinding3 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bannerView = bannerView;
        this.container = container;
        this.list = list;
        this.toolbar = toolbar;
    }

    public LiveData<ThemeColors> getMessages() {
        return messageState;
    }

    public OutboxViewModel getBannerState() {
        return bannerState;
    }

    public abstract void setMessages(LiveData<ThemeColors> messages);

    public abstract void setBannerState(OutboxViewModel bannerState);
}
