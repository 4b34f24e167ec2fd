/*
 * Keeps the OAuth login for one environment, named by the AppComponent's account id, using
 * AppAuth. authState holds the main login and is stored in the AccountRepository, while
 * ssoAuthState holds the re-authentication tokens and lives only in memory. The constructor
 * restores the stored state, or creates a fresh one, so authState is set before any other call.
 * Login and re-auth intents come from buildLaunchIntent or getLoginIntent. The redirect Intent is
 * passed to handleAuthResponse or handleReauthResponse, which exchange the code through the cached
 * AuthorizationService. Successful exchanges and all refresh results are written back by
 * saveAuthState, which also tells ServiceNowManager when the session access info changes.
 */
package com.zennetec.sdk.auth;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.util.Pair;

import app.access.AccessState;

import app.mobile.SessionApi;

import app.browser.ConfigSource;
import app.browser.CustomTabsOptions;


import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.sdk.mock.MockHosts;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.core2.AppComponent;
import app.core2.FeatureToggle;
import app.core2.ServiceNowManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import app.account.AuthorizationRequestFactory;

import net.openid.appauth.browser.BrowserDescriptor;

import app.auth3.SessionAccessInfoEntity;
import app.auth3.TokenType;

import state.AuthStateFactory;

import util.AuthService;
import app.upload2.Clock;
import app.upload2.CrashReporter;

public class AuthenticationManager {
    private final String environmentName;
    private final javax.inject.Provider<BrowserDescriptor> serverProvider;
    private final javax.inject.Provider<AuthorizationService> browserProvider;
    private final javax.inject.Provider<AuthorizationServiceConfiguration> defaultConfigProvider;
    private final javax.inject.Provider<AuthorizationServiceConfiguration> reauthConfigProvider;
    private final AuthorizationServiceConfiguration serviceConfig;
    private final javax.inject.Provider<AuthorizationServiceConfiguration> forceConfigProvider;
    private final javax.inject.Provider<AuthorizationServiceConfiguration> forceSsoConfigProvider;
    private final ConfigSource configSource;

    private final ServiceNowManager ServiceNowManager;
    private final AppComponent ChatFactory;

    private final dagger.Lazy<UserRepository> preferencesProvider;
    /**
     * Cached together with serverConfig by getBrowserManager. The browser's package name in
     * serverConfig decides when a new AuthorizationService is needed.
     */
    private AuthorizationService browserManager = null;
    private BrowserDescriptor serverConfig = null;

    /**
     * Main login state, the one written to the account store. It is non-null once the constructor
     * returns, because restoreSavedAccount falls back to resetAuthState.
     */
    private AuthState authState;
    /**
     * Re-authentication state built from serviceConfig. It is updated only by the re-auth path and
     * is never written to the account store. getAccessToken and isTokenExpired read this state,
     * not authState.
     */
    private AuthState ssoAuthState;
    /**
     * Milliseconds of the last successful login. It is restored from the stored login date, or set
     * to the clock's time when no date was stored.
     */
    private long authTimestamp;

    private final RandomUUIDProvider uuidProvider;

    private final FeatureToggle networkMonitor;

    private final SessionApi authService;
    private final CrashReporter crashReporter;

    private final AuthorizationRequestFactory sessionStore;
    /**
     * Either restored from the stored session context or a fresh random UUID. It is replaced on
     * every successful token exchange and mirrored to the crash reporter.
     */
    private String sessionId;
    /**
     * Stored alongside authState in the account's user data; setCsrfToken persists it only when
     * the value changes.
     */
    private String csrfToken = null;

    private final Clock clock;
    private final javax.inject.Provider<CustomTabsOptions> customTabsOptionsProvider;

    private final AccountRepository accountStore;

    public AuthenticationManager(
            ServiceNowManager ServiceNowManager,
            AppComponent environment,
            javax.inject.Provider<BrowserDescriptor> serverProvider,
            javax.inject.Provider<AuthorizationService> browserProvider,
            dagger.Lazy<UserRepository> preferencesProvider,
            javax.inject.Provider<AuthorizationServiceConfiguration> defaultConfigProvider,
            javax.inject.Provider<AuthorizationServiceConfiguration> reauthConfigProvider,
            javax.inject.Provider<AuthorizationServiceConfiguration> forceConfigProvider,
            javax.inject.Provider<AuthorizationServiceConfiguration> forceSsoConfigProvider,
            AuthorizationServiceConfiguration serviceConfig,
            ConfigSource configSource,
            Clock clock,
            SessionApi authService,
            FeatureToggle networkMonitor,
            CrashReporter crashReporter,
            javax.inject.Provider<CustomTabsOptions> customTabsOptionsProvider,
            AccountRepository accountStore,
            RandomUUIDProvider uuidProvider,
            AuthorizationRequestFactory sessionStore
    ) {
        this.ServiceNowManager = ServiceNowManager;
        this.environmentName = environment.getAccountId();
        this.ChatFactory = environment;
        this.serverProvider = serverProvider;
        this.browserProvider = browserProvider;
        this.preferencesProvider = preferencesProvider;
        this.defaultConfigProvider = defaultConfigProvider;
        this.reauthConfigProvider = reauthConfigProvider;
        this.forceConfigProvider = forceConfigProvider;
        this.forceSsoConfigProvider = forceSsoConfigProvider;
        this.serviceConfig = serviceConfig;
        this.configSource = configSource;
        this.clock = clock;
        this.networkMonitor = networkMonitor;
        // isSessionValid reads networkMonitor and environmentName, so both must be assigned above
        // this line or the call would dereference null.
        this.ssoAuthState = AuthStateFactory.create(serviceConfig, isSessionValid());
        this.authService = authService;
        this.crashReporter = crashReporter;
        this.customTabsOptionsProvider = customTabsOptionsProvider;
        this.accountStore = accountStore;
        this.uuidProvider = uuidProvider;
        this.sessionStore = sessionStore;

        // Must stay last: it reads accountStore, uuidProvider, crashReporter, clock and
        // defaultConfigProvider, and may call resetAuthState, which needs serviceConfig.
        restoreSavedAccount();
    }

    public String getAccessToken() {
        return ssoAuthState.getAccessToken();
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Handles the login redirect. authState is updated with whatever the Intent carries. Without a
     * response, the failure handler is called only when an exception exists; otherwise the failure
     * is just logged. With a response, the progress dialog is shown and the code is exchanged, and
     * the result arrives in handleTokenResult.
     */
    void handleAuthResponse(
            Intent data,
            TokensAvailableCallback accessTokenConsumer,
            AuthorizationFailedCallback failureHandler,
            FallbackCallback authLaunchFailureHandler,
            ProgressDialogCallback userInfoFeatureRunnable,
            boolean shouldRefreshUserInfo) {
        AuthorizationResponse resp = AuthorizationResponse.fromIntent(data);
        AuthorizationException exception = AuthorizationException.fromIntent(data);
        // The update is skipped when the Intent carried neither a response nor an exception, so an
        // empty result leaves authState untouched.
        if (resp != null || exception != null) {
            authState.update(resp, exception);
        }

        if (resp == null) {
            if (failureHandler != null && exception != null) {
                Logger2.log(exception.toJsonString());
                failureHandler.onAuthorizationError(exception);
            } else {
                Logger2.log("SSO auth **FAIL** {error:authorizationException}");
            }
            return;
        }

        Logger2.log("SSO auth **SUCCESS**");
        AuthorizationService mBrowserManager = this.getBrowserManager();
        // With no usable browser the code cannot be exchanged, so the caller is asked to fall back
        // instead.
        if (mBrowserManager == null) {
            authLaunchFailureHandler.onFallbackRequested();
            return;
        }

        // By authorizing we have signed in and created the authState.
        userInfoFeatureRunnable.showProgressDialog();
        AuthorizationService.TokenResponseCallback handler =
                createTokenCallback(accessTokenConsumer, failureHandler, shouldRefreshUserInfo);
        mBrowserManager.performTokenRequest(resp.createTokenExchangeRequest(), handler);
    }

    /**
     * Same flow as handleAuthResponse, but it updates ssoAuthState, shows no progress dialog and
     * fetches no user. The token result goes to handleReauthResult.
     */
    void handleReauthResponse(Intent data, TokensAvailableCallback successHandler,
                              AuthorizationFailedCallback failureHandler,
                              FallbackCallback authLaunchFailureHandler) {
        // parse the response or failure from the reauth response
        Pair<AuthorizationResponse, AuthorizationException> reauthResp = parseAuthResponse(data);
        AuthorizationResponse resp = reauthResp.first;
        AuthorizationException exception = reauthResp.second;
        if (resp != null || exception != null) {
            ssoAuthState.update(resp, exception);
        }
        if (resp == null) {
            if (failureHandler != null && exception != null) {
                Logger2.log(exception.toJsonString());
                failureHandler.onAuthorizationError(exception);
            } else {
                Logger2.log("SSO re-auth **FAIL** {error:authorizationException}");
            }
            return;
        }
        AuthorizationService mBrowserManager = this.getBrowserManager();
        if (mBrowserManager == null) {
            authLaunchFailureHandler.onFallbackRequested();
            return;
        }
        AuthorizationService.TokenResponseCallback handler = createRevokeCallback(successHandler, failureHandler);
        mBrowserManager.performTokenRequest(resp.createTokenExchangeRequest(), handler);
    }

    public boolean isAuthorized() {
        return authState.isAuthorized();
    }

    /**
     * Checks ssoAuthState. With expiry at 100000 ms and a clock at 94000 ms, 100000 <= 94000 +
     * 6000 holds, so it counts as expired. At 93999 ms the token is still valid. A missing
     * expiration time is treated as expired.
     */
    public boolean isTokenExpired() {
        // Let the token expire 6 seconds before
        if (ssoAuthState.getAccessTokenExpirationTime() == null) {
            return true;
        }
        return ssoAuthState.getAccessTokenExpirationTime() <= clock.currentTimeMillis() + 6000;
    }

    /**
     * A null on either side means no change. If the enabled values differ, the info has changed.
     * If both are enabled, only the hashes decide: (true, "a") against (true, "b") is a change.
     * Two disabled entries never count as changed, whatever their hashes.
     */
    protected boolean sessionInfoChanged(SessionAccessInfoEntity sessionAccessInfo,
                                         SessionAccessInfoEntity cachedSessionAccessInfo
    ) {
        if (sessionAccessInfo == null || cachedSessionAccessInfo == null) {
            return false;
        }
        if (sessionAccessInfo.getSessionAccessEnabled() != cachedSessionAccessInfo.getSessionAccessEnabled()) {
            return true;
        }
        if (sessionAccessInfo.getSessionAccessEnabled() != null
                && cachedSessionAccessInfo.getSessionAccessEnabled() != null
                && sessionAccessInfo.getSessionAccessEnabled() && cachedSessionAccessInfo.getSessionAccessEnabled()) {
            return !Objects.equals(sessionAccessInfo.getSessionAccessHash(), cachedSessionAccessInfo.getSessionAccessHash());
        }
        return false;
    }

    /**
     * clearAll auth state, wipe out the stored auth state,
     */
    public void logout() {
        // The exception is only a record sent to the crash reporter; nothing is thrown. Memory is
        // reset before the stored account is removed. No token is revoked here; revokeAndClear
        // does that before calling this.
        crashReporter.logException(new Exception("Resetting auth state due to AuthenticationManager::logout() being called"), "");
        resetAuthState();
        removeAccount();
        timber.log.Timber.d("Logged out");
    }

    /**
     * A missing auth flow yields an error Completable rather than an exception, so the failure
     * reaches the subscriber.
     */
    public io.reactivex.rxjava3.core.Completable revokeSession() {
        final var prefs = ChatFactory.getAuthFlow();
        if (prefs != null) {
            return prefs.revokeSession()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        }

        return io.reactivex.rxjava3.core.Completable.error(new IllegalStateException("REST client is not available"));
    }

    /**
     * Runs the SessionApi logout call for the given session id on the io scheduler; nothing local
     * is changed.
     */
    public io.reactivex.rxjava3.core.Completable validateSession(final String sessionId) {
        return authService.logout(sessionId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Acts only for a mocked environment: it stores the current authState as a new token and then
     * asks ServiceNowManager to start a login.
     */
    public void checkAccountRemoved() {
        if (MockHosts.INSTANCE.shouldMock(environmentName)) {
            saveAuthState(TokenType.NEW_TOKEN);
            ServiceNowManager.triggerLogin();
        }
    }

    public void refreshAccessToken(AuthState.AuthStateAction callback) {
        AuthorizationService mBrowserManager = this.getBrowserManager();
        // Reports failure through the callback instead of throwing, with no tokens. The
        // getRefreshToken() check guards a state that has nothing to refresh with.
        if (authState == null || mBrowserManager == null || authState.getRefreshToken() == null) {
            callback.execute(null, null, AuthorizationException.TokenRequestErrors.OTHER);
            return;
        }
        // The result passes through handleRevokeResult, which stores authState as a refreshed
        // token before the caller's callback runs, even when the refresh failed.
        authState.performActionWithFreshTokens(mBrowserManager,
                (accessToken, refreshToken, error) -> handleRevokeResult(
                        callback,
                        accessToken,
                        refreshToken,
                        error
                )
        );
    }

    /**
     * Caches the browser manager and the matched browser, and rebuilds the browser manager only when
     * the matched browser's package changes. No current browser maps to the package "", which forces
     * a rebuild and stores that null browser.
     */
    AuthorizationService getBrowserManager() {
        if (browserManager == null || serverConfig == null) {
            serverConfig = serverProvider.get();
            browserManager = browserProvider.get();
        } else {
            String accountId = serverConfig.packageName;
            BrowserDescriptor currentServer = serverProvider.get();
            // A null current browser maps to "", which never equals a stored package name, so the
            // service is rebuilt.
            String currentAccountId = Optional.ofNullable(currentServer).map(AuthenticationManager::accountId).orElse("");

            if (!currentAccountId.equals(accountId)) {
                browserManager = browserProvider.get();
                serverConfig = currentServer;
            }
        }
        return browserManager;
    }

    /**
     * Work starts only on subscription. Any exception while building the refresh request from
     * authState becomes an error signal. The token response is handled by handleRefreshResult,
     * which stores the state before emitting.
     */
    public Single<String> getAccessTokenObservable() {

        return Single
                .create(emitter -> {
                    TokenRequest request;
                    try {
                        request = authState.createTokenRefreshRequest();
                    } catch (Exception ex) {
                        emitter.onError(ex);
                        return;
                    }
                    final AuthorizationService browserManager = getBrowserManager();
                    if (browserManager == null) {
                        emitter.onError(new IllegalStateException("No browsers available"));
                        return;
                    }
                    browserManager.performTokenRequest(request, createRefreshCallback(emitter));
                });
    }

    /**
     * Deletes only the stored account for this environment; authState and ssoAuthState in memory
     * are left as they are.
     */
    public void removeAccount() {
        timber.log.Timber.i("Removing account");
        accountStore.removeAccount(environmentName);
    }

    /**
     * Both states are replaced with fresh ones: authState from the default configuration and
     * ssoAuthState from serviceConfig. Nothing is written to the account store here.
     */
    public void resetAuthState() {
        timber.log.Timber.i("Resetting authState");
        authState = AuthStateFactory.create(defaultConfigProvider.get(),
                isSessionValid());
        ssoAuthState = AuthStateFactory.create(serviceConfig, isSessionValid());
    }

    public void resetSsoState() {
        ssoAuthState = AuthStateFactory.create(serviceConfig, isSessionValid());
    }

    public void restoreSavedAccount() {
        timber.log.Timber.d("Restoring saved auth state data.");
        final var accounts = accountStore.getAccounts();

        // The first account whose name equals environmentName is used. If none matches, the loop
        // leaves authState as it was.
        for (final var account : accounts) {
            if (!TextUtils.equals(environmentName, account.name)) {
                continue;
            }
            timber.log.Timber.d("We have account for this environment.");
            final AccountRepository.UserData authData = accountStore.getUserData(account);

            var sessionContext = authData.getSessionContext();
            if (sessionContext == null) {
                // A newly made id is passed to the crash reporter; an id restored from storage is
                // not passed on here.
                sessionId = uuidProvider.get().toString();
                crashReporter.setSessionContext(sessionId);
            } else {
                sessionId = authData.getSessionContext();
            }

            if (authData.getAuthState() != null) {
                authState = authData.getAuthState();
                authTimestamp = authData.getLoginDate() != null ? authData.getLoginDate() : clock.currentTimeMillis();
                timber.log.Timber.d("Auth state restored successfully");
            }
            if (authData.getCsrfToken() != null) {
                csrfToken = authData.getCsrfToken();
            }
            break;
        }
        // Covers both a missing account and an account stored without an auth state, so authState
        // is never left null after construction.
        if (authState == null) {
            crashReporter.logException(new Exception("Resetting auth state due to AuthenticationManager::restoreSavedAccount() exiting with a null authState"), "");
            resetAuthState();
            Logger2.log("No saved auth state for this environment. New auth state was created.");
        }
    }

    public io.reactivex.rxjava3.core.Completable refreshBeforeCall(final io.reactivex.rxjava3.core.Completable apiCall) {
        // Tokens are captured now, before apiCall runs. refreshToken holds authState's access
        // token, token holds its refresh token, and sToken holds ssoAuthState's access token.
        // Revocation targets the tokens held at this moment even if they change later.
        final var refreshToken = authState.getAccessToken();
        final var token = authState.getRefreshToken();
        final var sToken = ssoAuthState.getAccessToken();
        // Revocation and logout happen only after apiCall completes and a further 5 seconds pass.
        // An error from apiCall skips them.
        return apiCall
                .andThen(io.reactivex.rxjava3.core.Completable.timer(5, TimeUnit.SECONDS))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnComplete(() -> revokeTokens(refreshToken, token, sToken));
    }

    private void revokeTokens(String refreshToken, String authToken, String sToken) {
        revokeAndClear(refreshToken, authToken, sToken);
    }

    private static void onRevokeSuccess() {
        timber.log.Timber.d("Successfully revoked OAuth token");
    }

    private static void onRevokeFailure(Throwable e) {
        timber.log.Timber.e("Failed to revoke OAuth token");
    }

    /**
     * Each non-null token is revoked independently, in the order authToken, refreshToken, sToken.
     * logout runs right away, without waiting for any revocation to finish.
     */
    private void revokeAndClear(
            String refreshToken,
            String authToken,
            String sToken
    ) {
        final var sessionApi = ChatFactory.getSessionApi();

        if (authToken != null) {
            revokeToken(sessionApi, authToken);
        }

        if (refreshToken != null) {
            revokeToken(sessionApi, refreshToken);
        }

        if (sToken != null) {
            revokeToken(sessionApi, sToken);
        }

        logout();
    }

    /**
     * The subscription is not kept, so revocation cannot be cancelled and its outcome is only
     * logged. A null sessionApi or token is skipped without error.
     */
    @SuppressLint("CheckResult")
    private void revokeToken(SessionApi sessionApi, String token) {
        if (sessionApi == null || token == null) {
            return;
        }
        sessionApi.revokeToken(token)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(
                        AuthenticationManager::onRevokeSuccess,
                        AuthenticationManager::onRevokeFailure
                );
    }

    /**
     * Returns null when no browser is available, so callers of getLoginIntent and
     * buildLaunchIntent must handle null. A non-empty loginHint is sent as the "force_sso_id"
     * parameter. The Custom Tabs options are applied to every launch.
     */
    private Intent buildAuthIntent(AuthorizationServiceConfiguration authConfig, String loginHint) {
        AuthorizationService mBrowserManager = getBrowserManager();
        if (mBrowserManager == null || mBrowserManager.getBrowserDescriptor() == null) {
            Logger2.log("No browsers available for launching auth");
            return null;
        }
        AuthorizationRequest.Builder builder = sessionStore.buildAuthorizationRequest(authConfig);

        if (!TextUtils.isEmpty(loginHint)) {
            final HashMap<String, String> authParams = new HashMap<>();
            authParams.put("force_sso_id", loginHint);
            builder.setAdditionalParameters(authParams);
        }

        CustomTabsIntent.Builder customTabsIntentBuilder = mBrowserManager.createCustomTabsIntentBuilder();
        customTabsOptionsProvider.get().applyTo(customTabsIntentBuilder);
        return mBrowserManager.getAuthorizationRequestIntent(
                builder.build(),
                customTabsIntentBuilder.build());
    }

    /**
     * The state is stored as a refreshed token before the callback runs, whether or not error is
     * set.
     */
    private void handleRevokeResult(
            AuthState.AuthStateAction callback,
            String accessToken,
            String refreshToken,
            AuthorizationException error) {
        saveAuthState(TokenType.REFRESH_TOKEN);
        callback.execute(accessToken, refreshToken, error);
    }

    /**
     * With shouldRefreshUserInfo the callback waits until the user is fetched and saved. Otherwise
     * it runs at once, and a null callback is allowed.
     */
    private void runOrRefresh(boolean shouldRefreshUserInfo, TokensAvailableCallback runnable) {
        if (shouldRefreshUserInfo) {
            fetchUserThenRun(runnable);
        } else if (runnable != null) {
            runnable.onTokenAvailable();
        }
    }

    private static String accountId(BrowserDescriptor o) {
        return o.packageName;
    }

    /**
     * Without an auth flow the callback runs at once. Otherwise the current user is fetched on the
     * io scheduler and saved, and then the callback runs. A fetch error is only logged, so the
     * callback never runs in that case.
     */
    @SuppressLint("CheckResult")
    private void fetchUserThenRun(TokensAvailableCallback runnable) {
        final var prefs = ChatFactory.getAuthFlow();
        if (prefs == null) {
            if (runnable != null) {
                runnable.onTokenAvailable();
            }
            return;
        }

        prefs.getCurrentUser()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSuccess(userModel -> fetchUserModel(runnable, userModel))
                .subscribe(
                        AuthenticationManager::onUserFetched,
                        logging.Logger2::e
                );
    }

    private void handleTokenResult(
            AuthorizationFailedCallback failureHandler,
            boolean shouldFetchUser,
            TokensAvailableCallback userInfoFeatureRunnable,
            TokenResponse tokenResponse,
            AuthorizationException exception) {
        // The update happens even on failure, so authState records the exception. Nothing is
        // stored on the failure path.
        authState.update(tokenResponse, exception);

        if (tokenResponse == null) {
            if (failureHandler != null && exception != null) {
                Logger2.log("SSO token **FAIL** token exception");
                failureHandler.onAuthorizationError(exception);
            } else {
                Logger2.log("SSO token **FAIL** {error:authorizationException}");
            }
            return;
        }

        // Each successful exchange starts a new session: a new timestamp from
        // System.currentTimeMillis() and a new random session id. Both are written by
        // saveAuthState before the success callback runs.
        authTimestamp = System.currentTimeMillis();
        sessionId = UUID.randomUUID().toString();
        crashReporter.setSessionContext(sessionId);
        saveAuthState(TokenType.NEW_TOKEN);
        Logger2.log("SSO token **SUCCESS**");
        runOrRefresh(shouldFetchUser, userInfoFeatureRunnable);
    }

    /**
     * The state is stored before anything is emitted, whatever the outcome. A response with an
     * access token emits that token; otherwise an exception becomes the error.
     */
    private void handleRefreshResult(SingleEmitter<String> emitter,
                                     TokenResponse tokenResponse,
                                     AuthorizationException exception) {
        authState.update(tokenResponse, exception);
        saveAuthState(TokenType.REFRESH_TOKEN);
        if (tokenResponse != null) {
            String token = tokenResponse.accessToken;
            if (token != null) {
                emitter.onSuccess(token);
                return;
            }
        }
        if (exception != null) {
            emitter.onError(exception);
        }
    }

    /**
     * Updates only ssoAuthState, which is not stored. successHandler is called without a null
     * check, so callers must pass one.
     */
    private void handleReauthResult(AuthorizationFailedCallback failureHandler,
                                    TokensAvailableCallback successHandler,
                                    TokenResponse tokenResponse,
                                    AuthorizationException exception) {
        ssoAuthState.update(tokenResponse, exception);
        if (tokenResponse == null) {
            if (failureHandler != null && exception != null) {
                failureHandler.onAuthorizationError(exception);
            } else {
                Logger2.log("SSO re-auth token **FAIL** {error:authorizationException}");
            }
            return;
        }
        Logger2.log("SSO re-auth token **SUCCESS**");
        successHandler.onTokenAvailable();
    }

    Intent getLoginIntent() {
        return buildAuthIntent(serviceConfig, null);
    }

    /**
     * Marking the state as needing a refresh makes isAuthStateMissing true, so the next
     * getValidAccessToken refreshes instead of returning the cached token.
     */
    public void expireAuthState() {
        // authState may be null
        if (authState != null) {
            authState.setNeedsTokenRefresh(true);
        }
    }

    /**
     * When no stored account exists but authState still reports isAuthorized(), the in-memory state
     * is recorded and reset so it cannot outlive its account.
     */
    public boolean hasStoredAccount() {
        final var accounts = accountStore.getAccounts();

        for (final var account : accounts) {
            if (TextUtils.equals(environmentName, account.name)) {
                return true;
            }
        }
        // authState may be null
        if (authState != null && authState.isAuthorized()) {
            // The state's own recorded exception is reported when there is one; otherwise a
            // generic record is sent.
            AuthorizationException exception = authState.getAuthorizationException();
            if (exception != null) {
                crashReporter.logException(exception, "");
            } else {
                crashReporter.logException(new Exception("Resetting auth state due to authState.isAuthorized() returning false without a logged exception"), "");
            }
            resetAuthState();
        }
        return false;
    }

    /**
     * A null response, a missing "session_access_info" entry or JSON that fails to parse all give
     * the default entity (false, null). Parsing uses ServiceNowManager's Gson.
     */
    protected SessionAccessInfoEntity toSessionAccessInfo(TokenResponse tokenResponse) {
        timber.log.Timber.d("#ZTA#toSessionAccessInfoEntity#tokenResponse = %s", tokenResponse);
        if (tokenResponse == null) {
            return new SessionAccessInfoEntity(false, null);
        }

        final Map<String, String> additionalParams = tokenResponse.additionalParameters;
        timber.log.Timber.d("#ZTA#toSessionAccessInfoEntity#additionalParams = %s", additionalParams);
        if (additionalParams.containsKey("session_access_info")) {
            final String sessionAccessInfo = additionalParams.get("session_access_info");
            try {
                return ServiceNowManager.getGson().fromJson(sessionAccessInfo, SessionAccessInfoEntity.class);
            } catch (Exception e) {
                timber.log.Timber.e(e, "#ZTA#Failed to parse session access info");
            }
        }
        return new SessionAccessInfoEntity(false, null);
    }

    private void saveAuthState(TokenType type) {
        // The stored state must be read before it is overwritten below; otherwise the comparison
        // would see the new state and find no change.
        AuthState existingAuthState = null;
        final var accounts = accountStore.getAccounts();
        var existing = (Account) null;

        for (final var account : accounts) {
            if (TextUtils.equals(account.name, environmentName)) {
                AccountRepository.UserData existingUserData = accountStore.getUserData(account);
                existingAuthState = existingUserData.getAuthState();
                existing = account;
                break;
            }
        }

        // The whole user data is rewritten from the current fields each time, so sessionId,
        // authTimestamp and csrfToken are saved along with authState.
        final var userData = new AccountRepository.UserData(authState, authTimestamp, sessionId, csrfToken);

        if (existing != null) {
            accountStore.updateUserData(existing, userData);
        } else {
            accountStore.saveUserData(environmentName, userData);
        }

        // A CSRF-only save, or a state without an access token, skips the session access check.
        if (type != TokenType.NEW_CSRF_TOKEN && authState != null && authState.getAccessToken() != null) {
            final SessionAccessInfoEntity newAccessInfo = toSessionAccessInfo(authState.getLastTokenResponse());

            SessionAccessInfoEntity oldAccessInfo = null;
            if (existingAuthState != null) {
                oldAccessInfo = toSessionAccessInfo(existingAuthState.getLastTokenResponse());
            }

            // ServiceNowManager is notified on the first save for the account, or when
            // sessionInfoChanged reports a difference. For example, stored hash "a" against new
            // hash "b", both enabled, triggers restoreState; an equal hash does not.
            if (existingAuthState == null || sessionInfoChanged(newAccessInfo, oldAccessInfo)) {
                final AccessState accessState = AccessState.from(newAccessInfo);
                ServiceNowManager.restoreState(ChatFactory, accessState, type);
            }
        }
    }

    /**
     * These adapters turn AppAuth token callbacks into calls on the result handlers. The revoke
     * adapter feeds handleReauthResult, which works on ssoAuthState.
     */
    AuthorizationService.TokenResponseCallback createRefreshCallback(SingleEmitter<String> emitter) {
        return (tokenResponse, exception) -> handleRefreshResult(emitter, tokenResponse, exception);
    }

    AuthorizationService.TokenResponseCallback createRevokeCallback(TokensAvailableCallback success, AuthorizationFailedCallback error) {
        return (tokenResponse, exception) -> handleReauthResult(error, success, tokenResponse, exception);
    }

    AuthorizationService.TokenResponseCallback createTokenCallback(TokensAvailableCallback success, AuthorizationFailedCallback error, boolean fetchUserModel) {
        return (tokenResponse, exception) -> handleTokenResult(error, fetchUserModel, success, tokenResponse, exception);
    }

    /**
     * Either part of the pair may be null, and both are null when the Intent carries no
     * authorization result.
     */
    Pair<AuthorizationResponse, AuthorizationException> parseAuthResponse(Intent data) {
        AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
        AuthorizationException exception = AuthorizationException.fromIntent(data);
        return new Pair<>(response, exception);
    }

    /**
     * Returns authState's access token, or null when there is no authState.
     */
    public String getRefreshToken() {
        return authState != null ? authState.getAccessToken() : null;
    }

    /**
     * An equal value causes no write. NEW_CSRF_TOKEN makes saveAuthState skip the session access
     * comparison.
     */
    public void setCsrfToken(String csrfToken) {
        if (!Objects.equals(csrfToken, this.csrfToken)) {
            this.csrfToken = csrfToken;
            saveAuthState(TokenType.NEW_CSRF_TOKEN);
        }
    }

    /**
     * A missing state, or one whose getNeedsTokenRefresh() is true, triggers a refresh on the
     * Schedulers.io() scheduler. Otherwise authState.getAccessToken() is emitted as is.
     */
    public Single<String> getValidAccessToken() {
        if (isAuthStateMissing()) {
            return getAccessTokenObservable()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        }
        return Single.just(authState.getAccessToken());
    }

    /**
     * With resumeLogin set, reauth picks the force-SSO configuration over the force configuration.
     * Otherwise promptFor picks the re-auth configuration over the default one. For example,
     * (false, hint, false, true) ignores reauth and uses the default configuration.
     */
    Intent buildLaunchIntent(boolean promptFor, String loginHintUsername, boolean resumeLogin, boolean reauth) {
        if (resumeLogin) {
            return buildAuthIntent(reauth ? forceSsoConfigProvider.get() : forceConfigProvider.get(), loginHintUsername);
        }
        return promptFor ? buildAuthIntent(reauthConfigProvider.get(), loginHintUsername) :
                buildAuthIntent(defaultConfigProvider.get(), loginHintUsername);
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    Intent buildHelpIntent() {
        return AuthService.createIntent(configSource.getHelpUrl());
    }

    /**
     * True when the feature toggle is on or this environment is mocked. The value is passed to
     * AuthStateFactory whenever a state is created.
     */
    public boolean isSessionValid() {
        return networkMonitor.isEnabled() || MockHosts.INSTANCE.shouldMock(environmentName);
    }

    public long getAuthTimestamp() {
        return authTimestamp;
    }

    /**
     * Runs from the user fetch's success step. With no preferencesProvider the user is not saved
     * and the callback never runs.
     */
    private void fetchUserModel(TokensAvailableCallback runnable, UserModel userModel) throws Throwable {
        if (preferencesProvider != null) {
            preferencesProvider.get().saveUser(userModel);
            runnable.onTokenAvailable();
        }
    }

    private static void onUserFetched(UserModel it) throws Throwable {
    }

    /**
     * True both with no state and after expireAuthState has flagged the state for a refresh.
     */
    public boolean isAuthStateMissing() {
        return (authState == null) || authState.getNeedsTokenRefresh();
    }

    /**
     * Callbacks supplied by the caller of the response handlers. TokensAvailableCallback runs only
     * after the new tokens are stored, and after the user is saved when a fetch was requested.
     */
    public interface TokensAvailableCallback {
        void onTokenAvailable();
    }

    public interface AuthorizationFailedCallback {
        void onAuthorizationError(AuthorizationException authorizationException);
    }

    public interface FallbackCallback {
        void onFallbackRequested();
    }

    public interface ProgressDialogCallback {
        void showProgressDialog();
    }
}
