/*
 * Builds Android intents for dialing, texting, maps, links, sharing, camera capture and picking
 * files. Each builder checks the injected collection policy first and throws MAMBlockedException
 * instead of returning an intent when that use is blocked. createIntent sends an ActionModel by
 * its type to the phone, link or map builder, and startIntent wraps any result in a chooser and
 * launches it. A null result means the input gave nothing usable. Dialing and texting are also
 * allowed while sharing is blocked if the config source allows phone use.
 */
package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.Phone;

import app.browser.CollectionPolicy;
import app.browser.ConfigSource;
import app.res.ResourceIds3;
import app.safeargs.SafeArgsProvider;

import deeplink.IntentFactory2;

import logging.Logger2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class IntentFactory implements IntentFactory2 {

    /**
     * Decides whether sharing and each kind of media or file collection is blocked.
     */
    private final CollectionPolicy mamPolicy;
    /**
     * Only its phone allowance is used here, where it overrides a sharing block for dial, tel and
     * SMS intents.
     */
    private final ConfigSource offlinePolicy;

    public IntentFactory(CollectionPolicy mamPolicy, ConfigSource offlinePolicy){
        this.mamPolicy = mamPolicy;
        this.offlinePolicy = offlinePolicy;
    }

    @Override
    @Nullable
    public Intent intentForUrl(@NonNull String dataResourceLink) {
        return viewUrlIntent(dataResourceLink);
    }

    /**
     * A null action or a type other than phone, link or location returns null. MAMBlockedException
     * from the chosen builder passes straight to the caller.
     */
    public Intent createIntent(@Nullable ActionModel action, boolean requiresOnline)
        throws MAMBlockedException {

        if (action == null) {
            return null;
        }

        // This only logs: requiresOnline never changes which intent is returned.
        if (requiresOnline && !action.isAvailableOffline()) {
            Logger2.debug("Action %s says not available offline, but still allowing it per requirements",
                action.getType().toString());
        }
        switch (action.getType()) {
            case PHONE:
                PhoneActionModel phoneAction = (PhoneActionModel) action;
                Phone phone = phoneAction.getPhone();

                return dialPhoneIntent(phone);

            case LINK:
                LinkActionModel linkAction = (LinkActionModel) action;
                // The link, URL and redirect getters are chained with no null check, so each must
                // be present for a LINK action.
                String url = linkAction.getLink().getUrl().getRedirectURL();
                return viewUrlIntent(url);

            case LOCATION:
                // Missing coordinates stay at 0,0, which sends mapIntent down its address-search
                // branch.
                double latitude = 0;
                double longitude = 0;
                LocationActionModel locationAction = (LocationActionModel) action;

                Location location = locationAction.getLocation();
                // should normally never be null, but guard against it anyway
                if (location == null) {
                    Logger2.error("Null location - there should normally never be a Location action without a location");
                    return null;
                }
                // A missing address becomes empty. With coordinates also at 0,0, mapIntent then
                // builds the coordinate form for 0,0.
                String address = (location.getAddress() != null) ? location.getAddress() : "";
                if (location.getCoordinates() != null) {
                    latitude = location.getCoordinates().getLatitude();
                    longitude = location.getCoordinates().getLongitude();
                }
                return mapIntent(latitude, longitude, address);

            default:
                break;
        }
        return null;
    }

    @Nullable
    public Intent viewUrlIntent(@NonNull String url) {
        // An empty URL yields no intent.
        if (url == null || url.isEmpty()) {
            return null;
        }
        // default to http:// when the url has no scheme
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Nullable
    public Intent dialPhoneIntent(Phone phone) throws MAMBlockedException {
        boolean blocked = mamPolicy.isSharingBlocked();
        // Dialing is refused only when phone use is not allowed and sharing is blocked. When it is
        // allowed, a null phone or an empty number still gives null.
        if(offlinePolicy.isPhoneAllowed() || !blocked) {
            return buildDialIntent(phone);
        }
        throw new MAMBlockedException();
    }

    @Nullable
    public Intent createTelIntent(@NonNull String phone) throws MAMBlockedException {
        boolean blocked = mamPolicy.isSharingBlocked();
        if(offlinePolicy.isPhoneAllowed() || !blocked) {
            // Only strings that already start with tel: give an intent. A bare number or an empty
            // string returns null.
            if (!phone.startsWith("tel:") || TextUtils.isEmpty(phone)) {
                return null;
            } else {
                return new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
            }
        }
        throw new MAMBlockedException();
    }

    @Nullable
    public Intent viewIntent(@NonNull Uri uri) {
        // No policy check applies to a plain view of a URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        return intent;
    }

    public Intent mapIntent(double latitude, double longitude, @Nullable String address) throws MAMBlockedException {
        // Unlike the phone intents, maps have no phone-allowance exception: a sharing block always
        // throws here.
        if(mamPolicy.isSharingBlocked()){
            throw new MAMBlockedException();
        }

        String uri = "";

        // Searches by address only when both coordinates are exactly zero. For example, (0, 0, "1
        // Main St") gives geo:0,0?q=1+Main+St, because URLEncoder turns spaces into +.
        if (latitude == 0.0 && longitude == 0.0 && !TextUtils.isEmpty(address)) {
            try {
                uri = String.format(Locale.US, "geo:0,0?q=%s", URLEncoder.encode(address, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, uri stays empty and an intent with empty data is still
                // returned.
                Logger2.logThrowable(e);
            }
        } else {
            // For example, (12.5, -3.25) gives geo:12.500000,-3.250000?q=12.500000,-3.250000. %f
            // prints six decimals, and Locale.US keeps the decimal point a dot.
            uri = String.format(Locale.US, "geo:%1$f,%2$f?q=%1$f,%2$f", latitude, longitude);
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public Intent videoCaptureIntent(@NonNull Context context, @NonNull File image) throws MAMBlockedException {
        if(mamPolicy.isVideoCollectionBlocked()) {
            throw new MAMBlockedException();
        }

        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        // The capture size limit extra is in bytes, so this caps recordings at about 100 MB.
        intent.putExtra("android.intent.extra.sizeLimit", 100000000);
        // The camera app writes into the app's own file through a FileProvider content URI.
        // getUriForFile fails if this authority does not match a declared provider.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.example.portal.fulfiller.fileprovider", image));

        return intent;
    }

    public Intent createFileIntent(Fragment fragment) throws MAMBlockedException{
        if (mamPolicy.isFileCollectionBlocked()) {
            throw new MAMBlockedException();
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);

        // Multiple selection is turned on only when the fragment supplies safe arguments with
        // gallery_multi_selection set to true. Any other fragment gets single selection.
        SafeArgsProvider safeArgsProvider = fragment instanceof SafeArgsProvider ? (SafeArgsProvider) fragment : null;
        if (safeArgsProvider != null) {
            boolean allowMultipleFileSelect = safeArgsProvider.getSafeArguments().getBoolean("gallery_multi_selection");
            if(allowMultipleFileSelect){
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }

        return intent;
    }

    public Intent createImageIntent(Fragment fragment) throws MAMBlockedException{
        if(mamPolicy.isGalleryCollectionBlocked()) {
            throw new MAMBlockedException();
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        SafeArgsProvider safeArgsProvider = fragment instanceof SafeArgsProvider ? (SafeArgsProvider) fragment : null;
        if (safeArgsProvider != null) {
            boolean allowMultipleFileSelect = safeArgsProvider.getSafeArguments().getBoolean("gallery_multi_selection");
            if(allowMultipleFileSelect){
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }

        return intent;
    }

    public Intent mediaChooserIntent(Fragment fragment) throws MAMBlockedException{
        if(mamPolicy.isGalleryCollectionBlocked()) {
            throw new MAMBlockedException();
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, MediaMimeTypes.mimeTypes)
                .addCategory(Intent.CATEGORY_OPENABLE);
        SafeArgsProvider safeArgsProvider = fragment instanceof SafeArgsProvider ? (SafeArgsProvider) fragment : null;
        if (safeArgsProvider != null) {
            boolean allowMultipleFileSelect = safeArgsProvider.getSafeArguments().getBoolean("gallery_multi_selection");
            if(allowMultipleFileSelect){
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }

        return intent;
    }

    public Intent smsIntent(Phone phone) throws MAMBlockedException {
        boolean blocked = mamPolicy.isSharingBlocked();
        // Uses the same allow rule as dialPhoneIntent.
        if(offlinePolicy.isPhoneAllowed() || !blocked) {
            return buildSmsIntent(phone);
        }
        throw new MAMBlockedException();
    }

    public Intent shareFileIntent(@NonNull String mimeType, @Nullable Uri fileUri) throws MAMBlockedException {
        if(mamPolicy.isSharingBlocked()) {
            throw new MAMBlockedException();
        }

        // The read grant lets the receiving app open a content URI. fileUri may be null, and the
        // intent is then sent with no stream.
        return new Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, fileUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public Intent shareTextIntent(@NonNull String packageName) throws MAMBlockedException {
        if(mamPolicy.isSharingBlocked()) {
            throw new MAMBlockedException();
        }

        // The string argument is sent as the plain-text body of the share.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, packageName);

        return intent;
    }

    @Nullable
    public Intent imageCaptureIntent(Context context, @Nullable File image) throws MAMBlockedException {
        if(mamPolicy.isPhotoCollectionBlocked()){
            throw new MAMBlockedException();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a target file, no output extra is set, and the camera app returns only a small
        // preview bitmap in its result.
        if (image != null) {
            Uri imageUri = FileProvider.getUriForFile(context, "com.example.portal.fulfiller.fileprovider", image);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }

        return intent;
    }

    public Intent viewFileIntent(String type, Uri fileUri, PackageManager packageManager) throws MAMBlockedException {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Drops parameters after a semicolon, so "text/html; charset=utf-8" becomes "text/html"
        // and matches handlers registered for the bare type.
        if (type != null && (type.contains(";"))) {
            type = type.substring(0, type.indexOf(';'));
        }

        intent.setDataAndType(fileUri, type);

        // Returns null when no installed app can open this data and type.
        ComponentName component = intent.resolveActivity(packageManager);
        if (component == null) {
            return null;
        }
        boolean blocked = mamPolicy.isSharingBlocked();
        boolean mdmPackage = component.getPackageName().equals("com.example.portal.fulfiller");
        // While sharing is blocked, only the one allowed package may open the file, and any other
        // resolved handler throws.
        if (blocked && !mdmPackage) {
            throw new MAMBlockedException();
        }
        return intent;
    }

    public void startIntent(Context context, @Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        // The chooser is shown only if at least one app can handle the intent. Otherwise the user
        // gets a toast.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, context.getString(ResourceIds3.intent_chooser_title));
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, ResourceIds3.no_apps_found, Toast.LENGTH_LONG).show();
        }
    }

    static class MediaMimeTypes {
        /**
         * Read by mediaChooserIntent to limit the picker to images and videos.
         */
        static final String[] mimeTypes = new String[]{"image/*", "video/*"};
    }

    /**
     * private methods
     */

    private Intent buildDialIntent(Phone phone) {
        if (phone != null && !TextUtils.isEmpty(phone.getNumber())) {
            // The number is URI-encoded, so "+1 555" becomes tel:%2B1%20555.
            return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone.getNumber())));
        }
        return null;
    }

    private Intent buildSmsIntent(Phone phone) {
        if (phone != null && !TextUtils.isEmpty(phone.getNumber())) {
            // Unlike buildDialIntent, the number is not encoded here, and getSms supplies the
            // message body.
            final Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + phone.getNumber()));
            smsIntent.putExtra(Intent.EXTRA_TEXT, phone.getSms());
            return smsIntent;
        }
        return null;
    }

    /**
     * Checked exception that signals a policy block, so every caller of a gated builder must
     * handle it.
     */
    public static class MAMBlockedException extends Exception {
    }
}
