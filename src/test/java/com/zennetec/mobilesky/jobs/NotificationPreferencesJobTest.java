package com.zennetec.mobilesky.jobs;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpsServer;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.injection.services.SettingsNotificationsFragment;

import com.zennetec.sdk.auth.AuthenticationManager;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60: the notification settings screen asks the instance for the user's channels, then (the
 * channel being on and management allowed) for the categories and each category's preferences, and
 * lists the categories that have a writable preference on the channel. Rule: a category whose only
 * preference is read-only on the channel is left out. The instance is a local HTTPS server.
 * Needs the settings screens' view models in the root graph (/work/notes/settings-s7-injectors.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesJobTest {

    private HttpsServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private String channel;

    /** Hosts the screen the way the tab shell does: an activity that can open the instance list. */
    public static class Host extends AppCompatActivity implements environment.EnvironmentLauncherHost {
        @Override
        protected void onCreate(Bundle state) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(state);
            android.widget.FrameLayout content = new android.widget.FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }

        @Override
        public ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType> getEnvironmentLauncher() {
            return null;
        }
    }

    @BeforeClass
    public static void trustInstanceAndStartFresh() throws Exception {
        JobTestSupport.trustLocalInstance();
        JobTestSupport.endProcess();
    }

    private String answer(String path) {
        if (path.startsWith("/api/now/sg/user_client")) {
            return "{\"SystemProperties\":{\"uiProperties\":{\"isNotificationsManagementEnabled\":true}}}";
        }
        if (path.equals("/api/now/v1/notification/preference/channel")) {
            return "{\"result\":{\"enable_notifications\":true,\"channels\":[{\"name\":\"" + channel
                    + "\",\"sys_id\":\"ch1\",\"active\":true,\"readonly\":false}]}}";
        }
        if (path.equals("/api/now/v1/notification/preference/category")) {
            return "{\"result\":{\"categories\":[{\"sys_id\":\"cat1\",\"name\":\"Approvals\"},"
                    + "{\"sys_id\":\"cat2\",\"name\":\"Locked\"}]}}";
        }
        if (path.startsWith("/api/now/v1/notification/preference?category=")) {
            boolean locked = path.endsWith("cat2");
            String category = locked ? "{\"sys_id\":\"cat2\",\"name\":\"Locked\"}" : "{\"sys_id\":\"cat1\",\"name\":\"Approvals\"}";
            return "{\"result\":{\"preferences\":[{\"category\":" + category + ",\"name\":\"Approval requested\","
                    + "\"notification\":{\"sys_id\":\"n1\",\"name\":\"Approval requested\"},\"type\":\"notification\","
                    + "\"records\":[{\"sys_id\":\"r1\",\"channel\":{\"sys_id\":\"ch1\",\"name\":\"" + channel + "\"},"
                    + "\"active\":true,\"readonly\":" + locked + "}]}]}}";
        }
        return "{}";
    }

    @Before
    public void startInstance() throws Exception {
        channel = RuntimeEnvironment.getApplication().getString(com.zennetec.mobilesky.R.string.announcement_val);
        server = JobTestSupport.localInstanceServer();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            requests.add(exchange.getRequestMethod() + " " + path);
            byte[] body = answer(path).getBytes(StandardCharsets.UTF_8);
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

        String instance = "https://127.0.0.1:" + server.getAddress().getPort();
        ServiceNowManager.getInstance().changeEnvironment(instance, "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
        signIn(instance);
    }

    /**
     * The user has signed in: the instance's auth manager holds an OAuth state with an access token
     * that is still valid, as the login screen leaves it. The manifest's SDK settings are empty on
     * this host; the account store needs an account type to keep the state.
     */
    static void signIn(String instance) throws ReflectiveOperationException {
        AuthenticationManager auth = ServiceNowManager.getInstance().getAuthProfile();
        Object metadata = JobTestSupport.field(JobTestSupport.field(auth, "accountStore"), "constants");
        java.lang.reflect.Field type = app.core2.AppMetadata.class.getDeclaredField("accountType");
        type.setAccessible(true);
        type.set(metadata, "com.zennetec.mobilesky.account");
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(
                Uri.parse(instance + "/oauth_auth.do"), Uri.parse(instance + "/oauth_token.do"));
        TokenRequest request = new TokenRequest.Builder(config, "mobile").setGrantType("refresh_token")
                .setRefreshToken("refresh").build();
        AuthState state = new AuthState(config);
        state.update(new TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access")
                .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000L).setRefreshToken("refresh").build(), null);
        java.lang.reflect.Field held = AuthenticationManager.class.getDeclaredField("authState");
        held.setAccessible(true);
        held.set(auth, state);
    }

    @After
    public void stopInstance() throws Exception {
        server.stop(0);
        JobTestSupport.endProcess();
    }

    private static List<?> shown(SettingsNotificationsFragment screen) {
        try {
            return (List<?>) JobTestSupport.field(JobTestSupport.field(screen, "adapter"), "categories");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void categoriesWithAWritablePreferenceOnTheChannelAreListed() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SettingsNotificationsFragment screen = SettingsNotificationsFragment.Companion.newInstance(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, screen).commitNow();

        assertTrue("the categories are asked for and listed: " + requests, runUntil(() -> !shown(screen).isEmpty()));
        assertTrue(requests.toString(), requests.contains("GET /api/now/v1/notification/preference/channel"));
        assertTrue(requests.toString(), requests.contains("GET /api/now/v1/notification/preference/category"));

        assertTrue(requests.toString(), requests.contains("GET /api/now/v1/notification/preference?category=cat2"));
        List<?> shown = shown(screen);
        assertEquals(shown.toString(), 1, shown.stream().filter(item -> item.toString().contains("Approvals")).count());
        assertEquals(shown.toString(), 0, shown.stream().filter(item -> item.toString().contains("Locked")).count());
    }
}
