package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpsServer;
import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: sign-in through the instance's identity provider (AppAuth, a browser on the device). The
 * instance and its provider are a local HTTPS server; the browser is the host that hands the
 * redirect back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private HttpsServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void trustInstanceAndStartFresh() throws Exception {
        JobTestSupport.trustLocalInstance();
        JobTestSupport.endProcess();
    }

    @Before
    public void startInstance() throws Exception {
        server = JobTestSupport.localInstanceServer();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form
                    + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            String answer = path.endsWith("/pre_auth") ? "{\"android\":{\"min_version\":\"12.0.0\"}}"
                    : path.equals("/oauth_token.do") ? "{\"access_token\":\"token-4\",\"refresh_token\":\"refresh-4\",\"token_type\":\"Bearer\",\"expires_in\":1800}"
                    : path.equals("/api/now/sg/properties") ? "{\"serverProperties\":{\"securityProperties\":{\"allowRootedDevice\":true}}}"
                    : "{}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopInstance() throws Exception {
        server.stop(0);
        JobTestSupport.endProcess();
    }

    private String instanceUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The release build's client settings (empty in the manifest here) and a browser on the device. */
    private static void releaseSettingsAndBrowser() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field constants = com.zennetec.sdk.auth.AccountRepository.class.getDeclaredField("constants");
        constants.setAccessible(true);
        Object metadata = constants.get(app.core2.ServiceNowManager.getInstance().getAuthManager());
        for (String[] setting : new String[][] {{"clientId", "mobile"}, {"redirectUrl", "com.zennetec.mobilesky://auth"},
                {"accountType", "com.zennetec.mobilesky.account"}}) {
            java.lang.reflect.Field field = app.core2.AppMetadata.class.getDeclaredField(setting[0]);
            field.setAccessible(true);
            field.set(metadata, setting[1]);
        }
        android.content.pm.PackageInfo browser = new android.content.pm.PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("00")};
        browser.applicationInfo = new android.content.pm.ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(application.getPackageManager());
        packages.installPackage(browser);
        android.content.ComponentName page = new android.content.ComponentName(browser.packageName, "org.example.browser.Page");
        packages.addActivityIfNotPresent(page);
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(page, web);
    }

    /** The next activity the screen started for a result, of the given class (other starts are skipped). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) throws InterruptedException {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        runUntil(() -> {
            for (ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult(); next != null && found[0] == null;
                    next = shadowOf(from).getNextStartedActivityForResult()) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull(type.getName(), found[0]);
        return found[0];
    }

    /**
     * The first start: the user adds the instance, the launcher hands it to login, the login screen
     * opens the identity provider's page in the browser (through AppAuth and the SSO return screen),
     * the browser hands the redirect back, the code is exchanged for tokens, which are stored for the
     * instance, and the app goes on to the tabs with the new session.
     */
    @Test
    public void signInOnTheProviderPageStoresTokensAndOpensTheTabs() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                application.getPackageManager().getLaunchIntentForPackage(application.getPackageName())).setup().get();
        releaseSettingsAndBrowser();
        ShadowActivity.IntentForResult toInstances = startedForResult(launch, EnvironmentManagementActivity.class);
        EnvironmentManagementActivity instances =
                Robolectric.buildActivity(EnvironmentManagementActivity.class, toInstances.intent).setup().get();
        runFor(200);
        Fragment form = instances.getSupportFragmentManager().findFragmentByTag("content");
        find(form.getView(), EditTextWithSuffix.class).setText(instanceUrl());
        runFor(200);
        find(form.getView(), Button.class).performClick();
        runUntil(instances::isFinishing);
        shadowOf(launch).receiveResult(toInstances.intent, shadowOf(instances).getResultCode(), shadowOf(instances).getResultIntent());

        ShadowActivity.IntentForResult toLogin = startedForResult(launch, com.zennetec.sdk.auth.SSOLoginActivity.class);
        com.zennetec.sdk.auth.SSOLoginActivity login =
                Robolectric.buildActivity(com.zennetec.sdk.auth.SSOLoginActivity.class, toLogin.intent).setup().get();
        ShadowActivity.IntentForResult toAppAuth = startedForResult(login, net.openid.appauth.AuthorizationManagementActivity.class);
        org.robolectric.android.controller.ActivityController<net.openid.appauth.AuthorizationManagementActivity> appAuth =
                Robolectric.buildActivity(net.openid.appauth.AuthorizationManagementActivity.class, toAppAuth.intent).setup();
        Intent toReturn = shadowOf(appAuth.get()).getNextStartedActivity();
        appAuth.pause().stop();
        Intent toBrowser = shadowOf(Robolectric.buildActivity(com.zennetec.mobilesky.ui.environments.SSOReturnActivity.class, toReturn)
                .setup().get()).getNextStartedActivity();
        assertEquals("org.example.browser", toBrowser.getPackage());
        android.net.Uri page = toBrowser.getData();
        assertEquals(instanceUrl() + "/oauth_auth.do", page.getScheme() + "://" + page.getEncodedAuthority() + page.getPath());
        assertEquals("mobile", page.getQueryParameter("client_id"));

        // The user signs in on the page; the provider redirects, and the browser hands the address to the app.
        Intent redirect = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(page.getQueryParameter("redirect_uri")
                + "?code=code-4&state=" + page.getQueryParameter("state")));
        Intent response = shadowOf(Robolectric.buildActivity(net.openid.appauth.RedirectUriReceiverActivity.class, redirect)
                .setup().get()).getNextStartedActivity();
        appAuth.newIntent(response).restart().start().resume();
        shadowOf(login).receiveResult(toAppAuth.intent, shadowOf(appAuth.get()).getResultCode(), shadowOf(appAuth.get()).getResultIntent());
        runUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /oauth_token.do code=code-4&grant_type=authorization_code")));
        com.zennetec.sdk.auth.AccountRepository accounts = app.core2.ServiceNowManager.getInstance().getAuthManager();
        android.accounts.Account account = accounts.getAccounts()[0];
        assertEquals(instanceUrl(), account.name);
        assertEquals("token-4", accounts.getUserData(account).getAuthState().getAccessToken());

        shadowOf(launch).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        runUntil(launch::isFinishing);
        assertTrue(requests.contains("GET /api/now/sg/user_client  Bearer token-4"));
        Intent next;
        do {
            next = shadowOf(launch).getNextStartedActivity();
        } while (next != null && !TabsActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        assertNotNull("the tabs open", next);
    }
}
