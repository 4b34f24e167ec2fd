/*
 * Acts as the web view's chrome client: it shows JavaScript alert and confirm boxes as themed
 * dialogs, checks page requests for camera, microphone and location against the app's runtime
 * permissions, and forwards title changes and file chooser requests to the host through
 * WebChromeCallbacks. A media request from the page is kept in pendingPermissionRequest. When app
 * permissions are missing, the host is asked to obtain them, and the stored request stays
 * unanswered until regrantPendingPermissions runs the grant check again. Theme colors are read
 * once, in the constructor, and are used for every dialog afterwards.
 */
package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.navigation3.LocationHelper;
import app.permission.PermissionGroups;
import app.permission.PermissionHelper2;
import app.state.ThemeColors;
import app.util.DialogShowUtils;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import app.res.ResourceIds3;

public class PermissionAwareChromeClient extends WebChromeClient {
    private final Context context;

    /**
     * May be null; title, file chooser and geolocation handling skip the host when it is.
     * onPermissionRequest uses it whenever app permissions are missing, so a host must be set for
     * that path.
     */
    private final WebChromeCallbacks callbacks;

    private final PermissionHelper2 permissionChecker;

    /**
     * Resolved once from the provider at construction; the provider is not read again later.
     */
    private final ThemeColors theme;

    /**
     * Holds the last media request the page made, so regrantPendingPermissions can answer it after
     * the runtime prompt. Each new request replaces it, and nothing here clears it.
     */
    private PermissionRequest pendingPermissionRequest;

    public PermissionAwareChromeClient(Context context, WebChromeCallbacks callbacks,
                                       PermissionHelper2 permissionChecker, Provider<ThemeColors> themeProvider) {
        this.context = context;
        this.callbacks = callbacks;
        this.permissionChecker = permissionChecker;
        theme = themeProvider.get();
    }

    private boolean isCurrentPage(WebView view, String title) {
        String url = view.getUrl();

        if (url != null && title != null) {
            if (url.equals(title)) {
                return true;
            }
            try {
                // The title may also be the URL without its scheme.
                return ("//" + title).equals(Uri.parse(url).getSchemeSpecificPart());
            } catch (Exception _e) {
            }
        }
        return false;
    }

    /**
     * Negative-button handler for confirm dialogs; cancelling the result makes the page's
     * confirm() return false.
     */
    private static void cancelJsResult(JsResult result, DialogInterface dialog, int button) {
        result.cancel();
    }

    private static void addCancelButton(JsResult result, AlertDialog.Builder builder) {
        builder.setNegativeButton(android.R.string.cancel, (dialog, button) -> cancelJsResult(result, dialog, button));
    }

    /**
     * Positive-button handler; confirming makes confirm() return true and lets a waiting alert()
     * resume.
     */
    private static void confirmJsResult(JsResult result, DialogInterface dialog, int button) {
        result.confirm();
    }

    /**
     * Called from the show listener, once the dialog's views exist. It recolors the message text
     * and the window background from the theme.
     */
    private void styleDialog(AlertDialog dialog, Window window, DialogInterface dialogInterface) {
        View messageView = dialog.findViewById(android.R.id.message);
        if (messageView instanceof TextView) {
            ((TextView) messageView).setTextColor(theme.getMessageTextColor());
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(theme.getDialogBackgroundColor()));
        }
    }

    /**
     * Builds, shows and returns the dialog for a JavaScript alert or confirm. OK always confirms
     * the result, and additionalButtonSetup can add more buttons before the dialog is created.
     * Because the dialog cannot be cancelled, only a button press settles the result once it is
     * shown.
     */
    private AlertDialog createDialog(String message, JsResult result, Consumer<AlertDialog.Builder> additionalButtonSetup) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok,
                (dialogInterface, button) -> confirmJsResult(result, dialogInterface, button)).setCancelable(false);
        if (additionalButtonSetup != null) {
            additionalButtonSetup.accept(builder);
        }
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setTextDirection(5);
        }
        dialog.setOnShowListener((dialogInterface) -> styleDialog(dialog, window, dialogInterface));
        // This helper may decline to show the dialog, so the code below checks isShowing instead
        // of assuming the dialog is up.
        DialogShowUtils.showIfNotFinishing(dialog);
        if (!dialog.isShowing()) {
            // No button can settle the result, so it is cancelled here.
            result.cancel();
            return dialog;
        }
        // Buttons exist only after the dialog is shown, so this styling runs after the isShowing
        // check above has returned for a dialog that was not shown.
        dialog.getButton(-1).setTextColor(theme.getPositiveButtonTextColor());
        return dialog;
    }

    /**
     * Grants only the requested media resources whose app runtime permissions are already held.
     * For example, a request for audio and video with only the camera permissions held is granted
     * video capture alone, and a request with neither held is denied. A null request or a null
     * resource list is left unanswered.
     */
    public void grantRequestedPermissions(PermissionRequest request) {
        if (request != null && request.getResources() != null) {
            final List<String> permissions = new ArrayList<>();
            if (requestsAudio(request) && permissionChecker.checkPermissions(PermissionGroups.recordAudioPermissions())) {
                permissions.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
            }
            if (requestsVideo(request) && permissionChecker.checkPermissions(PermissionGroups.cameraPermissions())) {
                permissions.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
            }
            if (!permissions.isEmpty()) {
                request.grant(permissions.toArray(new String[permissions.size()]));
            } else {
                request.deny();
            }
        }
    }

    /**
     * Runs the grant decision again on the request stored by onPermissionRequest. If no request
     * has arrived yet, the null guard in grantRequestedPermissions makes this do nothing.
     */
    public void regrantPendingPermissions() {
        grantRequestedPermissions(pendingPermissionRequest);
    }

    /**
     * False for a null request or a null resource list; otherwise true when any requested resource
     * is audio capture.
     */
    public boolean requestsAudio(PermissionRequest request) {
        if (request != null && request.getResources() != null) {
            return Arrays.stream(request.getResources()).anyMatch(PermissionRequest.RESOURCE_AUDIO_CAPTURE::equals);
        }
        return false;
    }

    /**
     * Same check as requestsAudio, for video capture.
     */
    public boolean requestsVideo(PermissionRequest request) {
        if (request != null && request.getResources() != null) {
            return Arrays.stream(request.getResources()).anyMatch(PermissionRequest.RESOURCE_VIDEO_CAPTURE::equals);
        }
        return false;
    }

    /**
     * When location permissions are held, the origin is granted at once and the third argument,
     * false, means the grant is not kept. Otherwise, if a host exists, the host gets the callback
     * and a runtime prompt starts. The context is cast to Activity on that path, so it needs an
     * Activity context. With no host, the callback is never invoked.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (this.permissionChecker.checkPermissions(LocationHelper.getLocationPermissionList())) {
            callback.invoke(origin, true, false);
        } else if (this.callbacks != null) {
            this.callbacks.requestGeolocationPermission(origin, callback);
            this.permissionChecker.requestPermissions((Activity)this.context, this.context.getString(ResourceIds3.resId2132017236), LocationHelper.getLocationPermissionList(), 999);
            // The stored callback lets the host answer after the runtime prompt.
        }
    }

    /**
     * Returning true tells the web view that this client shows the alert, and the page waits until
     * OK settles the result.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        createDialog(message, result, null);
        return true;
    }

    /**
     * Adds a Cancel button beside OK. The null check covers a dialog whose buttons were never
     * created because it was not shown.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        final AlertDialog dialog = createDialog(message, result, builder -> addCancelButton(result, builder));
        if (dialog.getButton(-2) != null) {
            dialog.getButton(-2).setTextColor(theme.getNegativeButtonTextColor());
        }
        return true;
    }

    /**
     * Stores the request, then gathers the whole permission group for each requested media type
     * whose app permissions are not all held. Example: the page asks for audio and video, the
     * microphone is held and the camera is not, so only the camera group is gathered and the
     * camera-only explanation is chosen. With nothing missing, the request is answered straight
     * away by grantRequestedPermissions.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        pendingPermissionRequest = request;
        final List<String> permissions = new ArrayList<>();
        if (requestsAudio(request) && !permissionChecker.checkPermissions(PermissionGroups.recordAudioPermissions())) {
            permissions.addAll(Arrays.asList(PermissionGroups.recordAudioPermissions()));
        }
        if (requestsVideo(request) && !permissionChecker.checkPermissions(PermissionGroups.cameraPermissions())) {
            permissions.addAll(Arrays.asList(PermissionGroups.cameraPermissions()));
        }
        final String explanation;
        // Each group is added whole or not at all, so containsAll tells which groups are missing,
        // and the combined message is checked first.
        if (permissions.containsAll(Arrays.asList(PermissionGroups.cameraPermissions())) && permissions.containsAll(Arrays.asList(PermissionGroups.recordAudioPermissions()))) {
            explanation = context.getString(ResourceIds3.resId2132018703);
        } else if (permissions.containsAll(Arrays.asList(PermissionGroups.recordAudioPermissions()))) {
            explanation = context.getString(ResourceIds3.resId2132018702);
        } else if (permissions.containsAll(Arrays.asList(PermissionGroups.cameraPermissions()))) {
            explanation = context.getString(ResourceIds3.resId2132018699);
        } else {
            explanation = "";
        }
        if (!permissions.isEmpty()) {
            callbacks.requestMediaPermissions(permissions.toArray(new String[permissions.size()]), explanation);
        } else {
            grantRequestedPermissions(request);
        }
    }

    /**
     * Titles that only repeat the URL are not forwarded, so the host keeps its current title.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (callbacks != null && !isCurrentPage(view, title)) {
            callbacks.notifyTitleChanged(title);
        }
    }

    /**
     * Without a host, returning false tells the web view that no chooser started. When the host
     * returns true, the web view expects filePathCallback to be invoked later.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        if (callbacks != null) {
            return callbacks.startFileChooser(filePathCallback, fileChooserParams);
        }
        return false;
    }

    /**
     * Host-side hooks. After requestMediaPermissions, the page's request stays pending in this
     * client until regrantPendingPermissions is called.
     */
    public interface WebChromeCallbacks {
        void notifyTitleChanged(String title);

        boolean startFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void requestMediaPermissions(String[] permissions, String explanation);

        void requestGeolocationPermission(String origin, GeolocationPermissions.Callback callback);
    }
}
