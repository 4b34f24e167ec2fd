package com.zennetec.mobilesky.tabs;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import app.core2.ServiceNowManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: with a signed-in session on an instance, the tabs screen opens, asks the instance for its
 * user client (the tab menu) with the session's token, and shows the tabs. The instance is a local
 * HTTPS server (the app's HTTP client speaks TLS 1.2 only); the script storage opens on the host's
 * SQLite (SqlDatabaseOnHost).
 */
@RunWith(RobolectricTestRunner.class)
public class TabsShellJobTest {

    private static final String PASSWORD = "changeit";
    private static File keys;
    private HttpsServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void trustInstance() throws Exception {
        keys = File.createTempFile("instance", ".p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "instance", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", PASSWORD).start();
        assertEquals(0, keytool.waitFor());
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Before
    public void startInstance() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopInstance() throws Exception {
        server.stop(0);
        java.lang.reflect.Field session = ServiceNowManager.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    private String instanceUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void runFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * The device holds a signed-in account for the instance, as a login leaves it: an authorized
     * OAuth state with a valid access token. The account type is the release build's (the
     * manifest's setting is empty here).
     */
    private static void signIn(String url) throws Exception {
        ServiceNowManager session = ServiceNowManager.getInstance();
        java.lang.reflect.Field constants = com.zennetec.sdk.auth.AccountRepository.class.getDeclaredField("constants");
        constants.setAccessible(true);
        java.lang.reflect.Field type = app.core2.AppMetadata.class.getDeclaredField("accountType");
        type.setAccessible(true);
        type.set(constants.get(session.getAuthManager()), "com.zennetec.mobilesky.account");
        net.openid.appauth.AuthorizationServiceConfiguration config = new net.openid.appauth.AuthorizationServiceConfiguration(
                android.net.Uri.parse(url + "/oauth_auth.do"), android.net.Uri.parse(url + "/oauth_token.do"));
        net.openid.appauth.AuthState state = new net.openid.appauth.AuthState(config);
        net.openid.appauth.TokenRequest request = new net.openid.appauth.TokenRequest.Builder(config, "mobile")
                .setGrantType(net.openid.appauth.GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh-10").build();
        state.update(new net.openid.appauth.TokenResponse.Builder(request).setTokenType("Bearer")
                .setAccessToken("token-10").setRefreshToken("refresh-10")
                .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000L).build(), null);
        session.getAuthManager().saveUserData(url,
                new com.zennetec.sdk.auth.AccountRepository.UserData(state, System.currentTimeMillis(), null, null));
    }

    /**
     * The instance's user client carries no tab bar, so the shell shows its fallback tabs
     * (Notifications, Settings) and opens the first.
     */
    @Test
    public void signedInSessionOpensTheTabsWithTheInstanceMenu() throws Exception {
        signIn(instanceUrl());
        ServiceNowManager.getInstance().changeEnvironment(instanceUrl(), "Instance 10", app.core2.ServerVersion.XANADU,
                false, false, false, null, false, false, null);
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        runFor(2000);

        assertTrue(requests.contains("GET /api/now/sg/user_client Bearer token-10"));
        com.google.android.material.bottomnavigation.BottomNavigationView navigation =
                find(tabs.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class);
        assertEquals(2, navigation.getMenu().size());
        assertEquals(tabs.getString(com.zennetec.mobilesky.R.string.tab_title_notifications),
                navigation.getMenu().getItem(0).getTitle().toString());
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container)
                instanceof app.domain.NotificationsFragment);
    }

    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
