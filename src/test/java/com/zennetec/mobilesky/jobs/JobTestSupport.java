package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: running the main looper while background work finishes, views, keys. */
public final class JobTestSupport {
    /** Runs the main looper (and lets Rx/OkHttp threads work) until the condition holds or 10 s pass. */
    static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /**
     * Robolectric keeps static state between the tests of one JVM, where Android starts a new
     * process: the app's named FirebaseApp and its session manager (with the instance graph and
     * HTTP client it holds) are dropped, so the next test's app start makes them again.
     */
    static void endProcess() throws ReflectiveOperationException {
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        java.lang.reflect.Field session = app.core2.ServiceNowManager.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    /**
     * A process start creates ML Kit's init provider from the manifest (Robolectric doesn't); it
     * initialises ML Kit once per process, and the test JVM is one process for every test.
     */
    static void startMlKit() {
        try {
            com.google.mlkit.common.sdkinternal.MlKitContext.getInstance();
        } catch (IllegalStateException notYetStarted) {
            org.robolectric.Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class,
                    "com.zennetec.mobilesky.mlkitinitprovider");
        }
    }

    /** Runs the main looper for a while, for steps that must settle without an end to wait for. */
    static void runFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view showing the given text, or null. */
    static android.widget.TextView findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen, as drawing it would, so that its rows exist. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Types digits on the hardware keyboard, the way the PIN screens read KEYCODE_0..9. */
    static void typeDigits(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (digit - '0')));
        }
    }

    /** The first fragment of the given type in the manager or its fragments' children, or null. */
    static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The input form's page list. */
    static androidx.recyclerview.widget.RecyclerView formPages(com.zennetec.mobilesky.parameter.ParameterActivity screen) {
        return find(fragment(screen.getSupportFragmentManager(), com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class)
                .requireView(), androidx.recyclerview.widget.RecyclerView.class);
    }

    /**
     * Signs in to the instance and opens an input form with the given pages the way ActionManager opens one
     * (ParameterActivity.buildFormIntent), from a redirection to the session's action "Send" (the tab shell loads
     * the session's menu, which holds the action); the form's write back answers with an alert.
     */
    static com.zennetec.mobilesky.parameter.ParameterActivity openForm(Instance instance, String pages) throws Exception {
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"Screen\",\"Title\":\"Home\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"home\"}}}",
                "{\"DocumentId\":\"home\",\"DocumentName\":\"Home\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"send30\",\"Name\":\"Send\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/writeback", "{\"Alerts\":[{\"Body\":\"Request sent\",\"Type\":\"info\"}],\"DismissScreen\":true}");
        instance.select();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Robolectric.buildActivity(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class,
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.createIntent(app)).setup();
        com.google.gson.Gson gson = core.AppManager.getInstance().getComponent().gson();
        com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel document = gson.fromJson(
                "{\"Id\":\"form-30\",\"Content\":{\"Template\":{\"Type\":\"Parameter\",\"Id\":\"form-30\",\"SubmitLabel\":\"Send\","
                + "\"CancelLabel\":\"Cancel\",\"PrevLabel\":\"Back\",\"NextLabel\":\"Next\",\"ParameterData\":{\"Id\":\"form-30\"},\"Pages\":" + pages + "}}}",
                com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel.class);
        com.zennetec.sdk.rest.models.general.Redirection redirection = gson.fromJson(
                "{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"send30\"}}", com.zennetec.sdk.rest.models.general.Redirection.class);
        com.zennetec.mobilesky.parameter.ParameterActivity screen = org.robolectric.Robolectric.buildActivity(
                com.zennetec.mobilesky.parameter.ParameterActivity.class,
                com.zennetec.mobilesky.parameter.ParameterActivity.buildFormIntent(app, document, redirection)).setup().get();
        if (!runUntil(() -> {
            com.zennetec.mobilesky.parameter.ParameterTemplateFragment form =
                    fragment(screen.getSupportFragmentManager(), com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class);
            if (form == null || form.getView() == null) return false;
            layOut(form.requireView());
            return formPages(screen).getVisibility() == View.VISIBLE && formPages(screen).getChildCount() > 0;
        })) throw new AssertionError("the form shows no page");
        return screen;
    }

    /** Taps the form's submit ("Send") and waits for the form to close with the write back's alerts. */
    static void submitForm(com.zennetec.mobilesky.parameter.ParameterActivity screen) throws InterruptedException {
        findText(fragment(screen.getSupportFragmentManager(), com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class)
                .requireView(), "Send").performClick();
        if (!runUntil(screen::isFinishing)) throw new AssertionError("the form did not close");
    }

    /**
     * Signs in and opens, from the tabs, a record (a Form document) whose top icon runs the given action; the
     * session's menu holds the action "resolve".
     */
    static androidx.fragment.app.Fragment openRecord(Instance instance, String action) throws Exception {
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-16\"}}}",
                "{\"DocumentId\":\"form-16\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"resolve\",\"Name\":\"Resolve\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-16\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-16\",\"Title\":\"INC0010016\",\"TopIcon\":{\"Title\":\"Act\",\"Action\":" + action + "},"
                + "\"FormTemplates\":[{\"Id\":\"cells-16\",\"Template\":{\"Type\":\"Cells\",\"Id\":\"cells-16\",\"Cells\":[]}}]}}}");
        instance.select();
        com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity tabs = org.robolectric.Robolectric.buildActivity(
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class,
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        if (!runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container) instanceof app.docs.DocumentFragment
                && tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container).getView() != null
                && findText(tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container).requireView(), "INC0010016") != null)) {
            throw new AssertionError("the record does not show");
        }
        return tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container);
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static final String PASSWORD = "changeit";
    private static java.io.File keys;

    /**
     * Has the device trust the local instance's certificate, as it trusts a real instance's (made once per test JVM);
     * a test calls it before the app builds its HTTP client.
     */
    static void trustLocalInstance() throws Exception {
        if (keys == null) {
            keys = java.io.File.createTempFile("instance", ".p12");
            keys.delete();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "instance", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                    "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", PASSWORD).start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** A local HTTPS server on a free port, not yet started, that shows the trusted certificate. */
    static com.sun.net.httpserver.HttpsServer localInstanceServer() throws Exception {
        trustLocalInstance();
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.FileInputStream in = new java.io.FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        javax.net.ssl.KeyManagerFactory keyManagers =
                javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        com.sun.net.httpserver.HttpsServer server = com.sun.net.httpserver.HttpsServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
        return server;
    }

    /**
     * A local HTTPS instance the way TabsShellJobTest runs one (the app's HTTP client speaks TLS 1.2
     * only): it answers each path from {@link #answers} (JSON, "{}" otherwise), keeps the requests,
     * and selects itself as the session's instance with a signed-in account.
     */
    static final class Instance implements AutoCloseable {
        final java.util.Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
        final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        /** The request bodies, in the order of {@link #requests}. */
        final java.util.List<String> bodies = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        /** The request headers, in the order of {@link #requests}. */
        final java.util.List<com.sun.net.httpserver.Headers> headers = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        private final com.sun.net.httpserver.HttpsServer server;

        Instance() throws Exception {
            server = localInstanceServer();
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getQuery();
                String sent = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                synchronized (requests) {
                    bodies.add(sent);
                    headers.add(exchange.getRequestHeaders());
                    requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
                }
                byte[] body = answers.getOrDefault(path, "{}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
            android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        }

        /** The body of the form's write back to the action "Send". */
        String sentForm() {
            return bodies.get(requests.indexOf("POST /api/now/sg/writeback?ActionId=send30"));
        }

        String url() {
            return "https://127.0.0.1:" + server.getAddress().getPort();
        }

        /** The user client (the session's menu) with the given tab bar entries and document metadata. */
        void serveUserClient(String tabs, String documentsMetadata) {
            answers.put("/api/now/sg/user_client", "{\"User\":{\"user_sys_id\":\"u1\",\"user_name\":\"abel.tuter\","
                    + "\"user_display_name\":\"Abel Tuter\"},\"SystemProperties\":{\"instanceProperties\":{\"id\":\"i1\"}},\"DocumentsMetadata\":[" + documentsMetadata + "],"
                    + "\"TabBar\":{\"Tabs\":[" + tabs + "]}}");
        }

        /** Signs in (an authorized OAuth state, as a login leaves it) and selects this instance. */
        void select() throws Exception {
            app.core2.ServiceNowManager session = app.core2.ServiceNowManager.getInstance();
            java.lang.reflect.Field constants = com.zennetec.sdk.auth.AccountRepository.class.getDeclaredField("constants");
            constants.setAccessible(true);
            java.lang.reflect.Field type = app.core2.AppMetadata.class.getDeclaredField("accountType");
            type.setAccessible(true);
            type.set(constants.get(session.getAuthManager()), "com.zennetec.mobilesky.account");
            net.openid.appauth.AuthorizationServiceConfiguration config = new net.openid.appauth.AuthorizationServiceConfiguration(
                    android.net.Uri.parse(url() + "/oauth_auth.do"), android.net.Uri.parse(url() + "/oauth_token.do"));
            net.openid.appauth.AuthState state = new net.openid.appauth.AuthState(config);
            net.openid.appauth.TokenRequest request = new net.openid.appauth.TokenRequest.Builder(config, "mobile")
                    .setGrantType(net.openid.appauth.GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build();
            state.update(new net.openid.appauth.TokenResponse.Builder(request).setTokenType("Bearer")
                    .setAccessToken("token").setRefreshToken("refresh")
                    .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000L).build(), null);
            session.getAuthManager().saveUserData(url(),
                    new com.zennetec.sdk.auth.AccountRepository.UserData(state, System.currentTimeMillis(), null, null));
            session.changeEnvironment(url(), "Instance", app.core2.ServerVersion.XANADU,
                    false, false, false, null, false, false, null);
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }
}
