/*
 * Presents a web page as a modal activity. start packs the URL, optional title, optional dismiss
 * callback and close-button style into intent extras, then launches this activity for a result
 * from the calling fragment. createFragment reads those extras back to build the page fragment.
 * Once a page fragment attaches, its refreshing and loading live values decide whether this
 * activity intercepts Back. Back, the Home menu item and closeFromHome all end in the fragment's
 * modal dismissal.
 */
package com.zennetec.mobilesky.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import app.attachment.WebPageFragment;

import app.ui.DrawableIds;

import com.zennetec.velvirex.ModalVelvirexPlugin;
import com.zennetec.sdk.rest.models.general.UrlModel;

public class ModalWebViewActivity  extends WebViewActivity {
    ModalVelvirexPlugin.ModalParameters.CloseButtonStyle closeButtonStyle = ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CLOSE;

    private ModalVelvirexPlugin.ModalParameters.CloseButtonStyle getCloseButtonStyle() {
        // Returns null when the launching intent carried no style under this key.
        Object style = getIntent().getSerializableExtra("closeButtonStyle");
        return (ModalVelvirexPlugin.ModalParameters.CloseButtonStyle) style;
    }

    private int getCloseButtonTextResId() {
        // Only CANCEL and CLOSE map to closeButton; any other style, or a missing (null) one,
        // keeps the default resource.
        int resId = DrawableIds.defaultButton;

        if(getCloseButtonStyle() == ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CANCEL || getCloseButtonStyle() == ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CLOSE) {
            resId =  DrawableIds.closeButton;
        }

        return resId;
    }

    public static void start(Fragment fragment, ModalVelvirexPlugin.ModalParameters params, String callback) {
        String url = params.getUrl();
        // Without a URL nothing is launched, so the calling fragment receives no result.
        if (url == null) {
            return;
        }

        Context context = fragment.getContext();
        Intent intent = new Intent(context, ModalWebViewActivity.class);

        String title = params.getTitle();
        // The title and callback extras are written only when non-null, so the receiving getters
        // return null when they are absent.
        if (title != null) {
            intent.putExtra("extra_title", title);
        }

        if (callback != null) {
            intent.putExtra("extra_dismiss_velvirex_callback", callback);
        }

        // Both branches store the same kind of value under the same key: a UrlModel built from the
        // raw string.
        if (!(Uri.parse(url).isRelative())) {
            intent.putExtra("extra_url_model", new UrlModel(url));
        } else {
            intent.putExtra("extra_url_model", new UrlModel(url) );
        }
        intent.putExtra("closeButtonStyle", params.getCloseButtonStyle());

        // Starting through the fragment delivers the result for request code 72 to that fragment's
        // onActivityResult rather than to its host activity.
        fragment.startActivityForResult(intent, 72);
    }

    @Override
    protected WebPageFragment createFragment() {
        // Every value is read back from the intent written by start; the close-button resource id
        // comes from getCloseButtonTextResId.
        return WebPageFragment.createWithUpIcon(getUrlModelExtra(), getTitleExtra(), getDismissVelvirexCallback(), getCloseButtonTextResId());
    }

    protected String getDismissVelvirexCallback() {
        return getIntent().getStringExtra("extra_dismiss_velvirex_callback");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set window size for this modal dialog presentation
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The listener subscribes to the page fragment's live data once the fragment attaches, and
        // onDestroy removes it before calling super.
        getSupportFragmentManager().addFragmentOnAttachListener(fragmentAttachListener);

        // The callback is constructed disabled, so Back keeps its default handling until a live
        // value enables it.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().removeFragmentOnAttachListener(fragmentAttachListener);
        super.onDestroy();
    }

    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Only a false answer from the fragment closes the modal; otherwise the press is
            // consumed here with no further action.
            boolean didGoBack = fragment.isAvailable();
            if (!didGoBack) {
                closeModal();
            }
        }
    };

    private void onFullScreenChanged(Boolean enable) {
        // The net effect is that the callback is enabled whenever refreshing or loading is true.
        // This handler receives refreshing updates and ORs in the current loading value, and
        // onNavigationChanged does the reverse. Example: refreshing false and loading true gives
        // enabled true.
        backPressedCallback.setEnabled(enable || fragment.getLoadingLive().getValue());
    }

    private void onNavigationChanged(Boolean enable) {
        backPressedCallback.setEnabled(enable || fragment.getRefreshingLive().getValue());
    }

    private void onFragmentAttached(FragmentManager fragmentManager, Fragment childFragment) {
        if (childFragment instanceof WebPageFragment) {
            // Both observers watch the activity's own fragment field, not childFragment, and are
            // bound to this activity's lifecycle.
            fragment.getRefreshingLive().observe(this, this::onFullScreenChanged);
            fragment.getLoadingLive().observe(this, this::onNavigationChanged);
        }
    }

    FragmentOnAttachListener fragmentAttachListener = this::onFragmentAttached;

    /**
     * Called by onOptionsItemSelected when the Home button is selected.
     * Subclasses may override it; by default the modal is closed.
     */
    protected void closeFromHome() {
        closeModal();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here; every other item returns false without a call to super.
        if (item.getItemId() == android.R.id.home) {
            closeFromHome();
            return true;
        }
        return false;
    }

    private void closeModal() {
        // Every close path, including Back and Home, ends in this single call on the fragment.
        fragment.dismissVelvirexModal();
    }

}
