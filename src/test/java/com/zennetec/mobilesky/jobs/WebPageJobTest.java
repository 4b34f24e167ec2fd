package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.webkit.WebView;

import com.zennetec.mobilesky.host.ServiceWorkerOnHost;
import com.zennetec.mobilesky.ui.WebViewActivity;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.attachment.WebPageFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 27: a link the app opens in its own browser screen shows the instance's page in the web
 * page screen's web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceWorkerOnHost.class)
public class WebPageJobTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    @Test
    public void linkOpensInTheInAppBrowser() throws Exception {
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            instance.select();
            String page = instance.url() + "/kb_view.do?sys_kb_id=kb-27";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                    .putExtra("extra_url_model", new UrlModel(page))
                    .putExtra("extra_title", "Knowledge");
            WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            WebPageFragment fragment = (WebPageFragment) browser.getSupportFragmentManager().findFragmentByTag("velvirex_fragment_tag");
            assertTrue(runUntil(() -> fragment.getView() != null));
            WebView webView = JobTestSupport.find(fragment.requireView(), WebView.class);
            assertTrue(String.valueOf(shadowOf(webView).getLastLoadedUrl()),
                    runUntil(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("/kb_view.do?sys_kb_id=kb-27")));
        }
    }
}
