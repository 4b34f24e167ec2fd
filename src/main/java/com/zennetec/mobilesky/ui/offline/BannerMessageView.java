/*
 * A toolbar-styled banner that shows or hides itself according to a BannerState pushed in by
 * OfflineBannerPresenter. During init, Dagger fills presenter, sessionName and offlineMode, and
 * the layout is inflated. The view attaches itself to the presenter when it joins a window and
 * detaches when it leaves. showState picks the text and icon visibility for each state subtype,
 * shows the banner, then hands the same state to an optional OfflineStateListener. In
 * layout-editor previews, injection, inflation and presenter wiring are all skipped.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter.BannerState;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.nowchat.utilities.IntExtensionsKt;
import com.zennetec.sdk.mam.ui.views.TextView;

import core.AttrIds;
import core.LayoutIds;
import core.StringIds;
import app.res.ViewIds;
import app.core3.OfflineStateListener;

public class BannerMessageView extends ConstraintLayout {
    private TextView bannerTitleView;
    private ImageView bannerImageIcon;
    private OfflineStateListener stateChangeListener;
    private Resources resources;
    private String bannerText;

    OfflineBannerPresenter presenter;
    String sessionName;
    boolean offlineMode;

    public BannerMessageView(Context context, AttributeSet attrs) {
        // The third argument is the default style attribute, so the toolbar style supplies any
        // attributes the XML leaves unset.
        super(context, attrs, AttrIds.styleToolbar);
        init(context);
    }

    private void init(Context context) {
        resources = context.getResources();
        // In previews init returns here, leaving the child views and presenter unset, which is why
        // the window hooks repeat the same check.
        if(isInEditMode()) return;
        SkyNowApp application = (SkyNowApp) context.getApplicationContext();
        // This fills presenter, sessionName and offlineMode, and must run here, before
        // onAttachedToWindow dereferences presenter.
        application.getAppComponent().inject(this);
        inflate(context, LayoutIds.bannerMessage, this);
        bannerTitleView = findViewById(ViewIds.bannerTitle);
        bannerImageIcon = findViewById(ViewIds.bannerIcon);
        // The offline title is resolved once and reused each time an Offline state arrives.
        bannerText = resources.getString(StringIds.offline_banner_title);
        // Adds two dp of padding at top and bottom, converted to pixels for the current density.
        setPadding(0, IntExtensionsKt.getDpToPx(2), 0, IntExtensionsKt.getDpToPx(2));
    }

    public void showState(BannerState state) {
        // Standard hides the banner and returns before the listener call, so listeners hear only
        // about states that show the banner.
        if(state instanceof BannerState.Standard) {
            setVisibility(View.GONE);
            return;
        } else if (state instanceof BannerState.Offline) {
            bannerTitleView.setText(bannerText);
            bannerImageIcon.setVisibility(View.VISIBLE);
        } else if (state instanceof BannerState.Impersonating) {
            bannerTitleView.setText(resources.getString(StringIds.conversation_impersonation_banner_template,
                    ((BannerState.Impersonating) state).getUserDisplayName()));
            bannerImageIcon.setVisibility(View.GONE);
        } else if (state instanceof BannerState.MobileHop) {
            // MobileHop text is built from the injected sessionName and offlineMode as they are at
            // call time, not from the state object.
            String bannerStatus = UrlUtils2.buildStatusMessage(true, offlineMode, sessionName, resources);
            bannerTitleView.setText(bannerStatus);
            bannerImageIcon.setVisibility(View.GONE);
        }
        // A subtype that matches none of the branches also lands here, showing the banner with
        // whatever text and icon it last had.
        setVisibility(VISIBLE);
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state);
        }
    }

    public ImageView getBannerImageIcon() {
        return bannerImageIcon;
    }

    public TextView getBannerTitleView() {
        return(bannerTitleView);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(isInEditMode()) return;
        presenter.attach(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(isInEditMode()) return;
        presenter.detach();
    }

    public void setBannerMessageViewStateChangeListener(OfflineStateListener listener) {
        this.stateChangeListener = listener;
    }
}
