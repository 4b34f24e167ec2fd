/*
 * Runs the sign-in flow for one environment and reports the outcome as an activity result. Success
 * gives RESULT_OK (-1); fallback or authorization failure gives RESULT_CANCELED (0), and
 * authorization errors carry an AuthorizationException under key_error_code. onCreate resolves or
 * creates the target environment, injects itself from its graph and picks one of three paths:
 * re-authentication, device registration followed by login, or login directly. Each path launches
 * another activity for result under request code 100 (login), 200 (re-auth) or 300 (device
 * registration), and onActivityResult passes the returned data to AuthenticationManager, whose
 * callbacks end this activity. Login results are parked in pendingIntent until the activity is
 * started.
 */
package com.zennetec.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.zennetec.torvivex.ui.DeviceRegistrationActivity;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import net.openid.appauth.AuthorizationException;

import org.parceler.Parcels;

import app.account.SsoReturnHandler;
import app.auth.IntentReceiver;
import app.core2.AppComponent;
import app.core2.ServiceNowManager;
import app.core2.StringIds;
import app.logging.Logger2;
import app.progress.dialog.ProgressDialogFragment;

public class SSOLoginActivity extends AppCompatActivity {
    /**
     * Taken from the resolved environment in onCreate. It stays null if onCreate finishes early.
     */
    AuthenticationManager authHelper;
    ServiceNowManager environmentManager;
    /**
     * Static; each instance sets it in onCreate from whether its intent carries an environment.
     */
    private static boolean pendingEnvironmentLogin = false;
    /**
     * Told about every auth intent before that intent is checked or launched.
     */
    IntentReceiver telemetry;
    /**
     * Result data from the login activity, waiting to be handed to authHelper. It is cleared after
     * the hand-off so each result is processed at most once.
     */
    private Intent pendingIntent = null;

    /**
     * Base intent for this activity. Extras from bundle are added last, so a bundle key named
     * force_login or returnActivity would replace the values set above.
     */
    private static Intent buildIntent(Context context, boolean forceLogin, Bundle bundle, Class<? extends AppCompatActivity> returnActivity) {
        Intent intent = new Intent(context, SSOLoginActivity.class);
        intent.putExtra("force_login", forceLogin);
        if (returnActivity != null) {
            intent.putExtra("returnActivity", returnActivity.getName());
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Reads the return activity's class by name through reflection. A missing extra yields null; a
     * name that cannot be loaded logs an error and also yields null.
     */
    private Class<? extends AppCompatActivity> getReturnActivity() {
        String stringExtra = getIntent().getStringExtra("returnActivity");
        if (stringExtra != null) {
            try {
                return (Class<? extends AppCompatActivity>) Class.forName(stringExtra);
            } catch (ClassNotFoundException | ClassCastException e) {
                logging.Logger.e("Return Activity not the correct type");
            }
        }
        return null;
    }

    private boolean isForceLogin() {
        return getIntent().getBooleanExtra("force_login", false);
    }

    private boolean isReAuthLogin() {
        return getIntent().getBooleanExtra("re_auth_login", false);
    }

    /**
     * Shows a short toast and opens the help intent only if some activity can handle it. It then
     * finishes with RESULT_CANCELED and no data.
     */
    private void launchAuthFallback() {
        Toast.makeText(this, StringIds.auth_fallback_message, 0).show();
        Intent buildHelpIntent = this.authHelper.buildHelpIntent();
        if (buildHelpIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(buildHelpIntent);
        }
        setResult(0);
        finish();
    }

    /**
     * Hands pending login result data to handleAuthResponse, with callbacks for success, error,
     * fallback and progress plus the static environment-login flag. It does nothing when no data
     * is pending, which is the usual case when onResume calls it.
     */
    private void launchPendingAuthIntent() {
        Intent intent = this.pendingIntent;
        if (intent != null) {
            this.authHelper.handleAuthResponse(intent, new AuthenticationManager.TokensAvailableCallback() {

                @Override // com.zennetec.sdk.auth.AuthenticationManager.TokensAvailableCallback
                public void onTokenAvailable() {
                    SSOLoginActivity.this.finishWithSuccess();
                }
            }, new AuthenticationManager.AuthorizationFailedCallback() {

                @Override // com.zennetec.sdk.auth.AuthenticationManager.AuthorizationFailedCallback
                public void onAuthorizationError(AuthorizationException authorizationException) {
                    SSOLoginActivity.this.onAuthorizationError(authorizationException);
                }
            }, new AuthenticationManager.FallbackCallback() {

                @Override // com.zennetec.sdk.auth.AuthenticationManager.FallbackCallback
                public void onFallbackRequested() {
                    SSOLoginActivity.this.onFallbackRequested();
                }
            }, new AuthenticationManager.ProgressDialogCallback() {

                @Override // com.zennetec.sdk.auth.AuthenticationManager.ProgressDialogCallback
                public final void showProgressDialog() {
                    SSOLoginActivity.this.showMessageDialog();
                }
            }, pendingEnvironmentLogin);
            // Cleared after the hand-off so the next onResume does not process the same result
            // again.
            this.pendingIntent = null;
        }
    }

    /**
     * Re-auth counterpart that uses handleReauthResponse, which takes no progress callback and no
     * environment flag.
     */
    private void launchPendingAuthIntentSimple() {
        Intent intent = this.pendingIntent;
        if (intent != null) {
            this.authHelper.handleReauthResponse(intent, new AuthenticationManager.TokensAvailableCallback() {

                @Override // com.zennetec.sdk.auth.AuthenticationManager.TokensAvailableCallback
                public void onTokenAvailable() {
                    SSOLoginActivity.this.finishWithSuccess();
                }
            }, new AuthenticationManager.AuthorizationFailedCallback() {

                @Override // com.zennetec.sdk.auth.AuthenticationManager.AuthorizationFailedCallback
                public void onAuthorizationError(AuthorizationException authorizationException) {
                    SSOLoginActivity.this.onAuthorizationError(authorizationException);
                }
            }, new AuthenticationManager.FallbackCallback() {

                @Override // com.zennetec.sdk.auth.AuthenticationManager.FallbackCallback
                public void onFallbackRequested() {
                    SSOLoginActivity.this.onFallbackRequested();
                }
            });
            this.pendingIntent = null;
        }
    }

    /**
     * Logging only: reports which package the nested authIntent extra targets, or {null} when that
     * package is empty. Nothing is logged when the intent has no extras at all.
     */
    private void logAuthIntentPackage(Intent intent) {
        String message;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (!extras.containsKey("authIntent")) {
                Logger2.log("No AuthIntent! This should never happen");
                return;
            }
            Intent authIntent = (Intent) extras.getParcelable("authIntent");
            if (authIntent == null) {
                message = "Invalid AuthIntent! This should never happen";
            } else {
                String packageName = authIntent.getPackage();
                message = "About to launch AppAuth with AuthIntent package: " + (TextUtils.isEmpty(packageName) ? "{null}" : packageName);
            }
            Logger2.log(message);
        }
    }

    private void showMessageDialog() {
        ProgressDialogFragment.newInstance(getString(StringIds.progress_dialog_message), false).show(this);
    }

    /**
     * Order matters here. Telemetry and the return-activity handoff see the intent before any
     * check. An intent that is null, or that no installed activity can handle, then goes to the
     * fallback instead of being launched.
     */
    private void startAuthActivity(Intent intent, int requestCode) {
        this.telemetry.onReceive(this, intent);
        startReturnActivity(intent);
        if (intent == null || intent.resolveActivity(getPackageManager()) == null) {
            launchAuthFallback();
            return;
        }
        logAuthIntentPackage(intent);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A null account id finishes without setting a result. Otherwise registration starts under
     * request code 300, and onActivityResult continues to login only if it returns RESULT_OK.
     */
    private void startDeviceRegistration(String accountId) {
        if (accountId == null) {
            logging.Logger.e("Null environment");
            finish();
            return;
        }
        DeviceRegistrationActivity.start(this, accountId, getIntent().getBooleanExtra("allow_skip_device_registration", false), 300);
    }

    /**
     * Builds the login intent from the caller's flags and starts it under code 100. If no login is
     * needed the activity succeeds at once; for example, an authorized user without force_login
     * finishes with RESULT_OK and sees no UI.
     */
    private void startLoginFlow() {
        if (needsLogin()) {
            boolean booleanExtra = getIntent().getBooleanExtra("force_local_login", false);
            String stringExtra = getIntent().getStringExtra("force_sso_id");
            boolean booleanExtra2 = getIntent().getBooleanExtra("is_mobile_hop_login", false);
            startAuthActivity(this.authHelper.buildLaunchIntent(booleanExtra, stringExtra, booleanExtra2, getIntent().getBooleanExtra("is_read_write_mode", false)), 100);
            return;
        }
        finishWithSuccess();
    }

    /**
     * When a return activity was requested, the auth intent is registered for it with
     * SsoReturnHandler.
     */
    private void startReturnActivity(Intent intent) {
        Class<? extends AppCompatActivity> returnActivity = getReturnActivity();
        if (returnActivity != null) {
            SsoReturnHandler.putAuthIntent(this, intent, returnActivity);
        }
    }

    /**
     * The login intent is obtained before the expiry check but launched, under code 200, only when
     * the token has expired. A token that has not expired ends with success.
     */
    private void startSsoFlow() {
        Intent loginIntent = this.authHelper.getLoginIntent();
        if (this.authHelper.isTokenExpired()) {
            startAuthActivity(loginIntent, 200);
        } else {
            finishWithSuccess();
        }
    }

    /**
     * Public entry point for a full login. forceLogin fills both force_login and
     * force_local_login, so the one flag both forces login in needsLogin and becomes the first
     * buildLaunchIntent argument.
     */
    public static Intent createLoginIntent(Context context, boolean forceLogin, String ssoId, boolean forceDeviceRegistration, boolean allowSkipDeviceRegistration, boolean isMobileHopLogin, boolean isReadWriteMode, Class<? extends AppCompatActivity> returnActivity) {
        Intent buildIntent = buildIntent(context, forceLogin, null, returnActivity);
        buildIntent.putExtra("force_local_login", forceLogin);
        buildIntent.putExtra("force_sso_id", ssoId);
        buildIntent.putExtra("force_device_registration", forceDeviceRegistration);
        buildIntent.putExtra("allow_skip_device_registration", allowSkipDeviceRegistration);
        buildIntent.putExtra("is_mobile_hop_login", isMobileHopLogin);
        buildIntent.putExtra("is_read_write_mode", isReadWriteMode);
        return buildIntent;
    }

    /**
     * Starts this activity with only re_auth_login set, which sends onCreate straight to
     * startSsoFlow in the current environment.
     */
    public static void startReAuthLogin(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SSOLoginActivity.class);
        intent.putExtra("re_auth_login", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The environment is parceled under key_environment_url. onCreate uses it to pick or create
     * the environment, and sets pendingEnvironmentLogin from its presence.
     */
    public static void startEnvironmentLogin(Activity activity, EnvironmentModel environmentModel, boolean forceLogin, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_environment_url", Parcels.wrap(environmentModel));
        activity.startActivityForResult(buildIntent(activity, forceLogin, bundle, null), requestCode);
    }

    public void onAuthorizationError(AuthorizationException authorizationException) {
        Intent intent = new Intent();
        // A fresh exception is built from the type, code, error, description and cause, with a
        // null error URI, and is returned with RESULT_CANCELED.
        intent.putExtra("key_error_code", new AuthorizationException(authorizationException.type, authorizationException.code, authorizationException.error, authorizationException.errorDescription, null, authorizationException.getCause()));
        setResult(0, intent);
        finish();
    }

    public void finishWithSuccess() {
        setResult(-1);
        finish();
    }

    public void onFallbackRequested() {
        launchAuthFallback();
    }

    protected boolean needsLogin() {
        // Login is needed when the intent forces it or when the helper reports no authorization.
        return isForceLogin() || !this.authHelper.isAuthorized();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Device registration result: success continues to login, and anything else finishes
        // without setting a result.
        if (requestCode == 300) {
            if (resultCode == -1) {
                startLoginFlow();
            } else {
                finish();
            }
        } else if (requestCode == 100) {
            // Login result data is parked here. If the activity is not yet started, onResume
            // delivers it later.
            this.pendingIntent = data;
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                launchPendingAuthIntent();
            }
        } else if (requestCode == 200) {
            // Re-auth result data is handed off at once, whatever the lifecycle state.
            this.pendingIntent = data;
            launchPendingAuthIntentSimple();
        } else {
            // Request codes this activity did not issue fall through to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pendingEnvironmentLogin = getIntent().hasExtra("key_environment_url");
        EnvironmentModel environmentModel = (EnvironmentModel) Parcels.unwrap(getIntent().getParcelableExtra("key_environment_url"));
        this.environmentManager = ServiceNowManager.getInstance();
        AppComponent environment = this.environmentManager.getEnvironment();
        // A passed environment model is used only when it differs from the current environment,
        // comparing its URL against the current account id. createEnvironment is then called with
        // all three flags false.
        if (environmentModel != null && (environment == null || !environmentModel.getUrl().equals(environment.getAccountId()))) {
            environment = this.environmentManager.createEnvironment(environmentModel, false, false, false);
        }
        // With no environment there is no authentication helper to use. The activity therefore
        // ends before injection and without setting a result.
        if (environment == null) {
            Logger2.logException(new NullPointerException(), "no target environment found in SSOLoginActivity. Finished activity to avoid crash.");
            finish();
            return;
        }
        environment.getGraph().injectSsoLogin(this);
        this.authHelper = environment.getAuthenticationManager();
        // Exactly one path runs. Re-auth takes precedence over forced device registration, which
        // takes precedence over plain login.
        if (isReAuthLogin()) {
            startSsoFlow();
        } else if (getIntent().getBooleanExtra("force_device_registration", false)) {
            startDeviceRegistration(environment.getAccountId());
        } else {
            startLoginFlow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Delivers a login result that arrived while the activity was not started; this is a no-op
        // when nothing is pending.
        launchPendingAuthIntent();
    }
}
