/*
 * Hosts one WebPageFragment in a window flagged by SecureWindowObserver. onCreate applies the
 * flag, sets the layout, reuses a fragment already registered under its tag or builds one from the
 * intent's URL model and title extras. It then shows snackbars from the SnackbarAlertGrouper on
 * the layout root. Subclasses can change the fragment through createFragment and the extra
 * getters.
 */
package com.zennetec.mobilesky.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.attachment.WebPageFragment;
import app.ui2.PinLockActivity;
import app.core2.SecureWindowObserver;
import res.Layouts;
import app.res.ViewIds;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ReportNavigator;

import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.general.UrlModel;

public class WebViewActivity extends PinLockActivity implements WebPageFragment.ActionBarHost {
    SecureWindowObserver webViewModelFactory;
    ReportNavigator webNavigator;
    SnackbarAlertGrouper messenger;
    protected WebPageFragment fragment;

    private void showMessage(ViewDataBinding binding, CustomSnackbar snackbar) {
        if (snackbar != null) {
            messenger.show(snackbar, binding.getRoot());
        }
    }

    @Override
    public ActionBar getToolbar() {
        return getSupportActionBar();
    }

    /**
     * Called only when no fragment is registered under the tag, so a recreated activity keeps its
     * restored fragment.
     */
    protected WebPageFragment createFragment() {
        return WebPageFragment.create(getUrlModelExtra(), getTitleExtra());
    }

    protected String getTitleExtra() {
        return getIntent().getStringExtra("extra_title");
    }

    protected UrlModel getUrlModelExtra() {
        // Returns null when the extra is missing; the value goes to WebPageFragment.create
        // unchanged.
        return (UrlModel) getIntent().getParcelableExtra("extra_url_model");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewModelFactory.applySecureFlag(getWindow());
        ViewDataBinding binding =
            DataBindingUtil.setContentView(
                this, Layouts.activityWebView);
        fragment =
            (WebPageFragment)
                getSupportFragmentManager().findFragmentByTag("velvirex_fragment_tag");
        if (fragment == null) {
            fragment = this.createFragment();
        }
        // Replaces with the same tag it searched for, so the next recreation finds this fragment
        // again.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, fragment, "velvirex_fragment_tag")
            .commit();
        // The lambda captures the local binding; null snackbars are ignored in showMessage.
        messenger.getSnackbarLiveData().observe(this, m -> this.showMessage(binding, m));
    }

    @Override
    public void closeHost() {
        this.finish();
    }
}
